package com.google.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.intro.login.fragment.viewmodel.LoginPhoneViewModel
import com.dordarix.dordarix.features.intro.viewModel.AcceptTermViewModel
import com.dordarix.dordarix.features.login.fragment.viewmodel.LoginViewModel
import com.dordarix.dordarix.features.login.screen.LoginActivity
import com.dordarix.model.rp.RpBase
import com.dordarix.model.rq.RqLoginSocial
import com.dordarix.model.rq.RqPhoneAuth
import com.dordarix.model.rq.RqPhoneAuthCheck
import com.dordarix.model.rq.RqPhoneLogin
import com.dordarix.model.rq.RqSignUp
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.net.URLEncoder
import javax.inject.Provider

typealias tk0 = KakaoAdAnalyticsUtils


/** A one-off event the login view models post. */
typealias SingleLiveValue<T> = SingleLiveEvent<T>

/** The LiveData of the sign-in flow's view models; [call] posts a value. */
open class vw4<T> : MutableLiveData<T>() {
    fun call(value: T) = postValue(value)
}

/** The device the app runs on; the login view model is handed it and asks nothing of it. */
class DeviceInfoProvider

/** The app's permission checks; the login view model is handed it and asks nothing of it. */
class PermissionChecker

/** The sign-up repository; the login view model is handed it and asks nothing of it. */
class SignUpRepository(val dataSource: UO0)

/** The terms repository; the login view model is handed it and asks nothing of it. */
class TermsRepository(val dataSource: UO0)

/** How a text is put into a request: URL-encoded. */
object EncodingUtil {
    fun encode(text: String): String = URLEncoder.encode(text.trim(), "UTF-8")
}

/** An API call's failure: the server's refusal with its code, or no answer. */
sealed class ApiError(val message: String) {
    class ServerError(val code: String?, message: String) : ApiError(message)
    class NetworkError(message: String) : ApiError(message)
}

/** API calls as flows ([apiFlow]) and their failures as [ApiError]s ([parseError]). */
object NetworkFlow {
    fun <T> apiFlow(block: suspend () -> T): Flow<T> = BM1.b(block)

    fun parseError(throwable: Throwable): ApiError = when (val error = BM1.c(throwable)) {
        is yM1.b -> ApiError.ServerError(error.b, error.a)
        is yM1.c -> ApiError.NetworkError(error.a)
        else -> ApiError.ServerError(null, error.a)
    }
}

/** Makes the API's Retrofit services, as the login view model asks for them. */
class ApiFactory(private val dataSource: UO0) {
    /** The play API (the login and profile calls are all on it). */
    fun createApi(authorized: Boolean, version: Int, json: Boolean): Any = dataSource.b.a()
}

/** The API provider of the login repositories: [retrofitProvider] gives the [ApiFactory]. */
class ApiProvider(dataSource: UO0) {
    val retrofitProvider: Provider<ApiFactory> = ApiFactory(dataSource).let { Provider { it } }
}

/** The steps of the sign-up by phone: ask a code, check it, then sign up. */
enum class PB0 { FIRST_STEP, SECOND_STEP, SIGN_UP }

/** The login screen's state: the step, the phone, the last message and whether a call runs. */
data class OB0(val a: PB0, val b: String, val c: String, val d: Boolean) : Uu1

/** The login screen's events: [a] runs a step, [b] signs in with the typed code. */
sealed class iB0 : qT {
    class a(val a: PB0) : iB0()
    object b : iB0()
}

/** Where a sign-in ended: signed in, a new member signed up, or the sign-up refused. */
sealed class FB0 {
    object Success : FB0()
    object SignedUp : FB0()
    class SignUpFailed(val message: String) : FB0()
}

/** The LiveData of the login view model's outcome. */
open class ft1<T> : SingleLiveEvent<T>()

/**
 * Base of the login view model (`li()`): the phone and code the screen typed, and the steps the view
 * model runs: the sign-up code asked ([requestFirstStep]) and checked ([requestSecondStep]), the
 * sign-up, the sign-in with the code ([submitLogin]) and the sign-in with the stored session
 * ([tryAutoLogin]). The tokens the server gives are kept in the token store.
 */
abstract class LoginSteps : UntypedLi() {
    var phoneNumber = ""
    var certificationCode = ""
    var username = ""
    var realname = ""
    var marketing = false
    val message = SingleLiveEvent<String>()

    private val api get() = AppGraph.get(UO0::class.java).b.a()
    private val state get() = e.c.value as OB0
    private val outcome get() = (this as LoginViewModel).loginState

    private suspend fun call(block: suspend () -> RpBase?): RpBase? {
        g { state.copy(d = true) }
        return try {
            block()
        } catch (e: Exception) {
            message.value = BM1.c(e).a
            null
        } finally {
            g { state.copy(d = false) }
        }
    }

    private fun keep(access: String?, expiredAt: Long?, refresh: String?) {
        AppGraph.get(NBToken::class.java).d(access, expiredAt ?: 0, refresh)
    }

    protected suspend fun requestFirstStep() {
        val rp = call {
            api.phoneAuth(2, RqPhoneAuth().apply { mode = RqPhoneAuth.Mode.SIGNUP.value; phone_number = phoneNumber })
        } ?: return
        message.value = rp.message
        g { OB0(PB0.SECOND_STEP, phoneNumber, rp.message.orEmpty(), false) }
    }

    protected suspend fun requestSecondStep() {
        val rp = call {
            api.phoneAuthCheck(2, RqPhoneAuthCheck().apply { phone_number = phoneNumber; verification_number = certificationCode })
        } ?: return
        message.value = rp.message
        g { OB0(PB0.SIGN_UP, phoneNumber, rp.message.orEmpty(), false) }
    }

    /** Signs the checked phone up under [username]; a refusal ends on the registration failure. */
    fun signUp() = viewModelScope.launch {
        val request = RqSignUp().apply {
            mode = "phone"
            username = this@LoginSteps.username
            realname = this@LoginSteps.realname
            user_phone = phoneNumber
            marketing = if (this@LoginSteps.marketing) "Y" else "N"
        }
        g { state.copy(d = true) }
        runCatching { api.signUpEmail(2, request) }
            .onSuccess { rp ->
                keep(rp.data?.access, rp.data?.expired_at, rp.data?.refresh)
                AppGraph.get(SharedPreferenceManager::class.java).preferences.putBoolean(UserState.REJOIN, rp.data?.isRejoin == true)
                outcome.value = FB0.SignedUp
            }
            .onFailure { outcome.value = FB0.SignUpFailed(BM1.c(it).a) }
        g { state.copy(d = false) }
    }

    protected suspend fun submitLogin() {
        val rp = call {
            api.loginPhone(2, RqPhoneLogin().apply { user_phone = phoneNumber; certification_number = certificationCode })
        } as? com.dordarix.model.rp.RpLogin ?: return
        keep(rp.data?.access, rp.data?.expiredAt, rp.data?.refresh)
        outcome.value = FB0.Success
    }

    /** Signs in with the Kakao account [uid] that the Kakao sign-in gave. */
    fun loginKakao(uid: Long) = viewModelScope.launch {
        val rp = call { api.loginSocial(2, RqLoginSocial().apply { this.uid = uid.toString(); provider = "kakao" }) }
            as? com.dordarix.model.rp.RpLogin ?: return@launch
        keep(rp.data?.access, rp.data?.expiredAt, rp.data?.refresh)
        outcome.value = FB0.Success
    }

    protected suspend fun tryAutoLogin() {
        runCatching { AppGraph.get(FN1::class.java).a() }.onSuccess { if (it.data != null) outcome.value = FB0.Success }
    }
}

/** Base of the login screen: [backCallback] is its own back handling, ahead of the default. */
abstract class LoginBaseActivity<B : ViewDataBinding> : NavigationUtils<B>() {
    var backCallback: OnBackPressedCallback? = null
        set(value) {
            field?.remove()
            field = value
            value?.let { onBackPressedDispatcher.addCallback(this, it) }
        }
}

/** A screen's back handling by its index: 3 closes the login screen, cancelled. */
class IndexedActivityCallback(private val index: Int, private val activity: Activity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (index == 3) {
            activity.setResult(Activity.RESULT_CANCELED)
            NavigationUtils.closeActivity(activity)
        }
    }
}

/** Binding of `activity_login`: the frame of the login form. */
class ActivityLoginBinding(root: View) : SimpleDataBinding(root) {
    val fragment: FrameLayout = root.requireViewById(R.id.fragment)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityLoginBinding(inflater.inflate(R.layout.activity_login, null, false))
    }
}

/** Binding of `fragment_login`. */
class FragmentLoginBinding(root: View) : SimpleDataBinding(root) {
    val phone: EditText = root.requireViewById(R.id.login_phone)
    val requestCode: TextView = root.requireViewById(R.id.login_request_code)
    val code: EditText = root.requireViewById(R.id.login_code)
    val login: TextView = root.requireViewById(R.id.login_submit)
    val message: TextView = root.requireViewById(R.id.login_message)
    val kakao: TextView = root.requireViewById(R.id.login_kakao)
    val signUp: View = root.requireViewById(R.id.login_sign_up)
    val terms: CheckBox = root.requireViewById(R.id.login_terms)
    val marketing: CheckBox = root.requireViewById(R.id.login_marketing)
    val signUpCode: TextView = root.requireViewById(R.id.login_sign_up_code)
    val checkCode: TextView = root.requireViewById(R.id.login_check_code)
    val username: EditText = root.requireViewById(R.id.login_username)
    val realname: EditText = root.requireViewById(R.id.login_realname)
    val join: TextView = root.requireViewById(R.id.login_join)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            FragmentLoginBinding(inflater.inflate(R.layout.fragment_login, parent, false))
    }
}

/**
 * The login form: a code is sent to the typed phone and the user signs in with it; a phone that is
 * no member's goes to the sign-up part (terms, a checked code, an id and a name); Kakao sign-in.
 */
class LoginFragment : BaseFragment<FragmentLoginBinding>() {
    private val phoneViewModel by viewModels<LoginPhoneViewModel>()
    private val loginViewModel by viewModels<LoginViewModel>()
    private val termsViewModel by viewModels<AcceptTermViewModel>()

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentLoginBinding.inflate(inflater, container)

    override fun onInitBinding() = with(binding) {
        signUp.visibility = View.GONE
        requestCode.setOnClickListener {
            phoneViewModel.loginRepository.phoneNumber = phone.text.toString()
            phoneViewModel.getAuthorization()
        }
        login.setOnClickListener {
            loginViewModel.phoneNumber = phone.text.toString()
            loginViewModel.certificationCode = code.text.toString()
            loginViewModel.f(iB0.b)
        }
        val termsChanged = View.OnClickListener {
            termsViewModel.termsState.call(jo5(if (terms.isChecked) 1 else 0, 1))
        }
        terms.setOnClickListener(termsChanged)
        signUpCode.setOnClickListener {
            loginViewModel.phoneNumber = phone.text.toString()
            loginViewModel.f(iB0.a(PB0.FIRST_STEP))
        }
        checkCode.setOnClickListener {
            loginViewModel.certificationCode = code.text.toString()
            loginViewModel.f(iB0.a(PB0.SECOND_STEP))
        }
        join.setOnClickListener {
            val accepted = termsViewModel.termsState.value
            if (accepted == null || accepted.a < accepted.b) {
                message.setText(R.string.login_need_terms)
                return@setOnClickListener
            }
            loginViewModel.username = username.text.toString()
            loginViewModel.realname = realname.text.toString()
            loginViewModel.marketing = marketing.isChecked
            loginViewModel.signUp()
        }
        kakao.setOnClickListener {
            KakaoSignIn.signIn(requireContext()) { uid, error ->
                if (uid != null) loginViewModel.loginKakao(uid) else message.text = error?.message
            }
        }
    }

    override fun setObserver() {
        val owner = viewLifecycleOwner
        phoneViewModel.loginSuccessEvent.observe(owner) {
            binding.message.setText(R.string.login_code_sent)
            binding.signUp.visibility = View.GONE
        }
        phoneViewModel.loginErrorEvent.observe(owner) {
            binding.message.setText(R.string.login_not_member)
            binding.signUp.visibility = View.VISIBLE
        }
        phoneViewModel.errorMessage.observe(owner) { binding.message.text = it }
        phoneViewModel.profileLoadedEvent.observe(owner) { finishSignedIn() }
        phoneViewModel.profileErrorMessage.observe(owner) { finishSignedIn() }
        loginViewModel.message.observe(owner) { binding.message.text = it }
        loginViewModel.loginState.observe(owner) { outcome ->
            when (outcome) {
                FB0.Success -> phoneViewModel.getUserProfile()
                FB0.SignedUp -> {
                    startActivity(Intent().setClassName(requireContext(), WELCOME_PAGE).putExtra("welcomeImage", welcomeImage()))
                    requireActivity().finish()
                }
                is FB0.SignUpFailed -> {
                    binding.message.text = outcome.message
                    startActivity(Intent().setClassName(requireContext(), REGISTRATION_FAILED))
                }
            }
        }
        loginViewModel.autoLogin()
    }

    companion object {
        const val WELCOME_PAGE = "com.dordarix.dordarix.features.intro.welcome.screen.WelcomePageActivity"
        const val REGISTRATION_FAILED = "com.dordarix.dordarix.features.login.screen.RegistrationFailedActivity"
    }

    private fun finishSignedIn() {
        val activity = requireActivity()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}

/** Base of the registration failure screen. */
abstract class RegistrationFailedBaseActivity<B : ViewDataBinding> : NavigationUtils<B>()

/** Binding of `activity_compose` as the registration failure screen names its view. */
class ActivityRegistrationFailedBinding(root: View) : SimpleDataBinding(root) {
    val composeView: ComposeView = root.requireViewById(R.id.compose_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityRegistrationFailedBinding(inflater.inflate(R.layout.activity_compose, null, false))
    }
}

/** The registration failure: what the server said, with skip and the main button. */
@Composable
fun RegistrationFailedScreen(onClickSkip: () -> kotlin.Unit, onClickBtn: () -> kotlin.Unit) {
    Column(Modifier.padding(24.dp)) {
        Text("건너뛰기", Modifier.clickable { onClickSkip() }.padding(vertical = 8.dp))
        Text("회원가입에 실패했어요", Modifier.padding(vertical = 16.dp))
        Text("입력하신 정보로 가입할 수 없어요. 정보를 확인한 뒤 다시 시도해주세요.")
        Text("확인", Modifier.clickable { onClickBtn() }.padding(vertical = 16.dp))
    }
}

/** Login by phone: the screen started for a result ("isStartForResult"). */
object LoginLauncher {
    fun intent(activity: Activity) = Intent(activity, LoginActivity::class.java).putExtra("isStartForResult", true)
}

/** The welcome image handed to the welcome page: the CDN's welcome logo as an image model. */
internal fun welcomeImage(): String = Gson().toJson(
    com.dordarix.model.dordarixModel.ImageModel(light = System.getProperty(NetworkManager.API_URL)?.let { "${it}cdn/images/welcome_logo.png" })
)
