package com.google.internal

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.splash.screen.container.SplashActivity

/** The splash screen's content: the app's name on a white screen. */
object py {
    val b_3: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize().background(Color.White), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.app_name), fontSize = 32.sp, fontWeight = FontWeight.Bold, color = Color(0xFFFF5A5F))
        }
    }
}

/** A message with one button, the body of the splash's dialogs. */
@Composable
private fun MessageDialog(message: String, button: String, onClick: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().background(Color.White).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        Text(message, fontSize = 16.sp, color = Color.Black)
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(button) }
    }
}

/** The network error dialog: trying again restarts the splash. */
class Xt1(activity: SplashActivity) : (Composer, Int) -> Unit by composerFunction({
    MessageDialog(stringResource(R.string.splash_network_error), stringResource(R.string.common_retry)) {
        activity.v().b_3?.dismiss()
        activity.recreate()
    }
})

/** The maintenance dialog: the app closes. */
class Zt1(activity: SplashActivity) : (Composer, Int) -> Unit by composerFunction({
    MessageDialog(stringResource(R.string.splash_maintenance), stringResource(R.string.common_confirm)) {
        activity.finishAffinity()
    }
})

/** A push message that arrived while the app started; confirming closes the dialog. */
class bu1(activity: SplashActivity, message: String?) : (Composer, Int) -> Unit by composerFunction({
    MessageDialog(message.orEmpty(), stringResource(R.string.common_confirm)) {
        activity.v().b_3?.dismiss()
    }
})

/** The app can't run here (rooted device, unknown installer or signature): the app closes. */
class du1(activity: Activity, reason: String) : (Composer, Int) -> Unit by composerFunction({
    MessageDialog(stringResource(R.string.splash_app_not_available, reason), stringResource(R.string.common_confirm)) {
        activity.finishAffinity()
    }
})

/** The splash dialogs' dismiss requests: a back press or a tap outside leaves them showing. */
object z00 {
    val k: () -> Unit = {}
}

object au1 {
    val h: () -> Unit = {}
}

object cu1 {
    val i: () -> Unit = {}
}

object eu1 {
    val h: () -> Unit = {}
}
