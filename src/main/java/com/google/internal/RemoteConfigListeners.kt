package com.google.internal

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.dordarix.dordarix.NBApplication
import com.dordarix.dordarix.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Key of the lowest app version that may still run, in the remote config. */
const val FORCE_UPDATE_VERSION_KEY = "force_update_version"

/**
 * After the remote config is fetched: an app older than its force-update version shows [message]
 * with a button to the store; otherwise [proceed] goes on.
 */
class Ac1(
    private val remoteConfig: FirebaseRemoteConfig,
    private val message: String,
    private val proceed: () -> Unit
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        val activity = NBApplication.instance.currentActivity ?: return proceed()
        val installed = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName.orEmpty()
        if (isOlderVersion(installed, remoteConfig.getString(FORCE_UPDATE_VERSION_KEY))) {
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.splash_update) { _, _ ->
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
                    activity.finishAffinity()
                }
                .show()
        } else {
            proceed()
        }
    }
}

/** A failed fetch doesn't hold the app: [proceed] goes on. */
class Bc1(
    private val remoteConfig: FirebaseRemoteConfig,
    private val message: String,
    private val proceed: () -> Unit
) : OnFailureListener {
    override fun onFailure(e: Exception) = proceed()
}

/** Whether dotted version [installed] is below [required] ("4.17.8" < "4.18"); an empty one is never. */
fun isOlderVersion(installed: String, required: String): Boolean {
    if (required.isBlank()) return false
    val a = installed.split('.').map { it.toIntOrNull() ?: 0 }
    val b = required.split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(a.size, b.size)) {
        val x = a.getOrElse(i) { 0 }
        val y = b.getOrElse(i) { 0 }
        if (x != y) return x < y
    }
    return false
}
