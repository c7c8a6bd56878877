/*
 * Loads the user profile and applies it to the account manager. This happens only when the account
 * manager's a() is true. The request is built from a45.p(authProvider.a), subscribed on g57.b and
 * delivered through sk.a(). On success, the push permission is saved and the "event" topic
 * subscription is updated, and the district is stored. On failure, the action string goes to b_4,
 * which PassageActivity observes.
 */
package com.dordarix.dordarix.features.intro.screen.passing.viewmodel

import com.google.firebase.messaging.FirebaseMessaging
import com.google.internal.a45
import com.google.internal.c00
import com.google.internal.g57
import com.google.internal.g65
import com.google.internal.if7
import com.google.internal.mp5
import com.google.internal.mt6
import com.google.internal.sk
import com.google.internal.tp5
import com.google.internal.zi7
import com.dordarix.model.rp.RpUserProfile

class PassageViewModel(
    val profileRepository: mp5,
    private val authProvider: tp5,
    private val dordarixAccountManager: g65,
    val sharedPreferenceManager: if7
) : c00() {
    fun fetchUserProfile() {
        if (dordarixAccountManager.a()) {
            zi7(
                a45.p(authProvider.a)
                    .subscribeOn(g57.b),
                sk.a()
            ).subscribe(object : mt6<RpUserProfile> {
                override fun a(result: RpUserProfile) {
                    // sms and e-mail permission values are read but not stored
                    result.data?.sms_permission
                    result.data?.email_permission
                    // Only a Boolean changes state; a null permission leaves both the saved flag
                    // and the topic subscription untouched.
                    when (val pushPermissionAgreement = result.data?.event_push_permission) {
                        is Boolean -> {
                            // The flag is saved before the topic change so the two agree, for
                            // example true subscribes to "event" and false unsubscribes.
                            dordarixAccountManager.f(pushPermissionAgreement)
                            when (pushPermissionAgreement) {
                                true -> {
                                    FirebaseMessaging.getInstance().subscribeToTopic("event")
                                }

                                else -> {
                                    FirebaseMessaging.getInstance().unsubscribeFromTopic("event")
                                }
                            }
                        }

                        else -> {}
                    }

                    // This runs even when data or district is null, so a previous district is
                    // replaced by null.
                    dordarixAccountManager.u = result.data?.district
                }

                override fun b(
                    op: String?,
                    action: String?,
                    reason: String?,
                    error: Throwable?
                ) {
                    // A null action posts nothing; postValue hands the value to the main thread
                    // whichever thread this callback runs on.
                    action?.let { b_4.postValue(action) }
                }

            })
        }
    }
}
