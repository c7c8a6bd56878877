package com.dordarix.dordarix.features.account

import com.dordarix.model.rq.RqPhoneAuth
import com.dordarix.model.rq.RqPhoneAuthCheck
import com.dordarix.model.rq.RqSignUp
import com.dordarix.standin.StandInTestSupport
import com.google.internal.AppGraph
import com.google.internal.NBToken
import com.google.internal.UO0
import kotlinx.coroutines.runBlocking

/** The account tests' set-up: the API stand-in with the app's graph and network, signed out. */
object AccountTestSupport : StandInTestSupport(fresh = false) {
    /** Signs a new member up with [phone] and signs them in. */
    fun signUp(phone: String, username: String) = runBlocking {
        val api = AppGraph.get(UO0::class.java).b.a()
        api.phoneAuth(2, RqPhoneAuth().apply { mode = RqPhoneAuth.Mode.SIGNUP.value; phone_number = phone })
        api.phoneAuthCheck(2, RqPhoneAuthCheck().apply { phone_number = phone; verification_number = smsCode(phone) })
        val rp = api.signUpEmail(2, RqSignUp().apply { this.username = username; realname = "새회원"; user_phone = phone })
        AppGraph.get(NBToken::class.java).d(rp.data?.access, rp.data?.expired_at ?: 0, rp.data?.refresh)
    }
}
