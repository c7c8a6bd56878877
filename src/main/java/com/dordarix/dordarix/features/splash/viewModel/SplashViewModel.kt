/*
 * Decides where the splash screen goes. On a CheckApp event, a release build first runs a root and
 * installer check; other builds and the Proceed event go straight to the login-state check. A
 * failed check emits an AppNotAvailable effect with the reason. A passed check continues into
 * checkLoginState, which reads the stored token and auto-login flag, may log in through the auth
 * repository, and then emits NavigateToMain. Effects are sent from coroutines in viewModelScope.
 */
package com.dordarix.dordarix.features.splash.viewModel

import android.content.pm.PackageManager
import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.google.internal.AppSettings
import com.google.internal.AuthRepository
import com.google.internal.EventStateViewModel as BaseViewModel
import com.google.internal.BrazeAnalyticsUtils
import com.google.internal.BuildConfigObject
import com.google.internal.HomeRepository
import com.google.internal.NBToken
import com.google.internal.NetworkManager
import com.google.internal.RemoteConfigRepository
import com.google.internal.SharedPreferenceManager
import com.google.internal.SplashEffect
import com.google.internal.SplashEvent
import com.google.internal.SplashState
import com.google.internal.UiState
import com.google.internal.isReleaseBuild
import com.dordarix.dordarix.NBApplication
import kotlinx.coroutines.launch
import java.security.MessageDigest

class SplashViewModel constructor(
    val homeRepository: HomeRepository,
    val authRepository: AuthRepository,
    val remoteConfig: RemoteConfigRepository,
    val networkManager: NetworkManager,
    val appSettings: AppSettings,
    val nBToken: NBToken,
    val buildConfigObject: BuildConfigObject,
    val sharedPreferenceManager: SharedPreferenceManager,
    val brazeAnalyticsUtils: BrazeAnalyticsUtils,
) : BaseViewModel<SplashEvent, UiState>() {

    override fun getInitialState(): UiState {
        // The methods here only send effects and never replace this initial state.
        return SplashState
    }

    override fun handleEvent(event: SplashEvent) {
        when (event) {
            SplashEvent.CheckApp -> {
                // The root and installer checks run only in release builds, so development builds
                // with no store installer still reach the login check.
                if(isReleaseBuild(buildConfigObject)) {
                    checkRootingAndInstaller()
                } else {
                    viewModelScope.launch { checkLoginState() }
                }
            }
            // Proceed skips the integrity check whatever the build type.
            SplashEvent.Proceed -> viewModelScope.launch { checkLoginState() }
        }
    }

    /**
     * Function to check if App is operating normaly
     */
    private fun checkRootingAndInstaller() {
        // The valid branch throws away the signature hash and its label; reaching that branch is
        // enough to continue.
        validationCheckRootingAndInstaller({ message ->
            viewModelScope.launch { sendEvent(SplashEffect.AppNotAvailable(message)) }
        }) { _, _ ->
            checkLoginState()
        }
    }

    /**
     * Reports "Rooting", "Installer" or "Unknown" to [onInvalid], otherwise passes the
     * Base64 SHA1 hash of the app signature to [onValid]
     */
    private fun validationCheckRootingAndInstaller(onInvalid: (String) -> Unit, onValid: (String, String) -> Unit) {
        val context = NBApplication.nbApplicationContext
        try {
            // If su can be started, the device is treated as rooted. On a device without su, exec
            // throws and control moves to the catch block.
            Runtime.getRuntime().exec("su")
            onInvalid("Rooting")
        } catch (e: Exception) {
            // The catch block is the normal path here, because every other check runs only when su
            // could not be started.
            e.printStackTrace()
            // The installer name is null for side-loaded installs, so those end in Installer.
            val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
            // startsWith accepts the Play Store package name and any name that begins with it.
            if (installerPackageName != null && installerPackageName.startsWith("com.android.vending")) {
                try {
                    val packageInfo = context.packageManager
                        .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                    // Only the first signing certificate is hashed; a null or empty array reports
                    // Unknown.
                    val signature = packageInfo.signatures?.firstOrNull()
                    if (signature != null) {
                        val digest = MessageDigest.getInstance("SHA1")
                        digest.update(signature.toByteArray())
                        // Base64.DEFAULT adds line breaks, which the next line strips. A 20-byte
                        // SHA1 digest gives 28 Base64 characters.
                        val hash = Base64.encodeToString(digest.digest(), Base64.DEFAULT)
                        onValid(hash.replace("\n", ""), "Signature")
                    } else {
                        onInvalid("Unknown")
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    onInvalid("Unknown")
                }
            } else {
                onInvalid("Installer")
            }
        }
    }

    /**
     * Function to check user's login state
     */
    fun checkLoginState() {
        // Exactly one branch runs, and each one ends in navigateToMain. Only the auto-login branch
        // waits for a login call before navigating.
        when {
            nBToken.getToken().isEmpty() -> {
                // not logged in state
                nBToken.clear()
                navigateToMain()
            }
            nBToken.isAutoLogin() -> {
                // The login id is preferred; if it is empty, the token is used. For example, id ""
                // with token "abc" logs in with "abc".
                val id = nBToken.getLoginId().ifEmpty { nBToken.getToken() }
                viewModelScope.launch {
                    // Navigation runs after login returns, in the same coroutine; the login result
                    // is not checked here.
                    authRepository.login(id)
                    navigateToMain()
                }
            }
            else -> {
                // A token without auto-login is cleared, so the user starts logged out.
                nBToken.clear()
                navigateToMain()
            }
        }
    }

    /**
     * Function to refresh user Token and navigate to MainActivity
     */
    fun refreshToken() {
        // When auto-login is off, no token check is made and no NavigateToMain effect is sent.
        if(nBToken.isAutoLogin()) {
            viewModelScope.launch {
                authRepository.checkToken(nBToken.getToken())
                navigateToMain()
            }
        }
    }

    /**
     * Function to navigate to MainActivity
     */
    fun navigateToMain() {
        // Each call launches its own coroutine, so two calls send two NavigateToMain effects.
        viewModelScope.launch { sendEvent(SplashEffect.NavigateToMain) }
    }

}
