package com.google.internal

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.profile.screen.container.ProfileChangeActivity
import com.dordarix.dordarix.features.profile.viewModel.ProfileChangeEmailViewModel
import com.dordarix.dordarix.features.profile.viewModel.ProfileChangeNameViewModel
import com.dordarix.dordarix.features.profile.viewModel.ProfileChangePhoneAuthorizationViewModel
import com.dordarix.dordarix.features.profile.viewModel.ProfileViewModel
import com.dordarix.model.rp.RpUserInfo
import com.dordarix.model.rq.RqChangeProfile
import com.dordarix.model.rq.RqKakaoAccountLink
import com.dordarix.model.rq.RqKakaoAccountUnLink
import com.dordarix.model.rq.RqPhoneAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The rows of the profile screen. */
enum class ProfileItem(val title: String) {
    Name("이름"), Phone("휴대폰 번호"), Email("이메일"), Child("우리 아이"), Location("우리 동네"),
    ShippingAddress("배송지 관리"), Dormancy("회원 탈퇴"), LogOUt("로그아웃"), KaKao("카카오 계정 연결")
}

/** The profile screen's menu rows under the screen's short name. */
typealias G61 = ProfileItem

/** What the profile screen shows: nothing yet, or its rows with their values. */
sealed class ProfileDetail {
    object Empty : ProfileDetail()

    sealed class Content : ProfileDetail() {
        data class Item(val item: ProfileItem, val value: String?) : Content()
    }
}

/** The profile screen's state. */
data class ProfileState(
    val profileDetail: List<ProfileDetail> = emptyList(),
    val isLogin: Boolean = false,
    val deviceId: String = "",
    val loginToken: String = "",
    val userInfo: RpUserInfo? = null,
    val isShowChildren: Boolean = false,
    val isLoading: Boolean = true,
    val isLogout: Boolean = false,
) : UiState {
    constructor(detail: ProfileDetail) : this(listOf(detail))
}

/** The profile screen's events: shown or hidden, and a row tapped. */
sealed class ProfileEvent : UiEvent {
    class VisibilityChanged(val visible: Boolean) : ProfileEvent()
    class ItemClicked(val profileItem: ProfileItem) : ProfileEvent()
}

/** What the profile screen does once: open a row's screen, or the Kakao link. */
sealed class ProfileEffect {
    class OpenItem(val item: ProfileItem) : ProfileEffect()
    object OpenKakao : ProfileEffect()
}

/**
 * Base of the profile view model (`BaseMviViewModel()`): a first state given as a [UiState], the
 * [ProfileState] changed with [setState], one-off effects with [setEffect].
 */
abstract class ProfileMviViewModel : ViewModel() {
    abstract fun initialState(): UiState

    abstract fun onEvent(event: UiEvent)

    private val stateFlow: MutableStateFlow<ProfileState> by lazy { MutableStateFlow(initialState() as ProfileState) }
    val uiState: StateFlow<ProfileState> get() = stateFlow
    val effect = SingleLiveEvent<ProfileEffect>()

    fun setState(reduce: (ProfileState) -> ProfileState) {
        stateFlow.value = reduce(stateFlow.value)
    }

    fun setEffect(effect: ProfileEffect) {
        this.effect.postValue(effect)
    }
}

/** Base of the profile screen (`ca0<K1>`). */
abstract class ca0<B : ViewDataBinding> : NavigationUtils<B>()

/**
 * The profile screen: the user's rows from the server; a tap on a row opens its screen
 * ([onMenuTabAction]), the Kakao row links or unlinks the Kakao account, logout ends the session.
 */
object c71 {
    @Composable
    fun c(
        activity: ComponentActivity,
        viewModel: ProfileViewModel?,
        modifier: Modifier?,
        onBackAction: () -> kotlin.Unit,
        onMenuTabAction: (ProfileItem) -> kotlin.Unit,
        onLogoutAction: () -> kotlin.Unit,
        errorMessage: (String) -> kotlin.Unit,
    ) {
        val model = viewModel ?: ViewModelProvider(activity, AppGraph.viewModelFactory)[ProfileViewModel::class.java]
        val state by model.uiState.collectAsState()
        DisposableEffect(activity) {
            // the rows are read again each time the screen comes back (after a change screen)
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) model.onEvent(ProfileEvent.VisibilityChanged(true))
                if (event == Lifecycle.Event.ON_PAUSE) model.onEvent(ProfileEvent.VisibilityChanged(false))
            }
            activity.lifecycle.addObserver(observer)
            model.effect.observe(activity) { effect ->
                when (effect) {
                    is ProfileEffect.OpenItem -> onMenuTabAction(effect.item)
                    ProfileEffect.OpenKakao -> AppGraph.get(KakaoManager::class.java).toggleLink(activity, model.uiState.value.userInfo) { message ->
                        errorMessage(message)
                        model.onEvent(ProfileEvent.VisibilityChanged(true))
                    }
                }
            }
            onDispose {
                activity.lifecycle.removeObserver(observer)
                model.effect.removeObservers(activity)
            }
        }
        if (state.isLogout) {
            LaunchedEffect(Unit) { onLogoutAction() }
        }
        Column(modifier ?: Modifier.padding(16.dp)) {
            Text("뒤로", Modifier.clickable { onBackAction() }.padding(vertical = 8.dp))
            Text("내 정보", Modifier.padding(vertical = 8.dp))
            state.profileDetail.filterIsInstance<ProfileDetail.Content.Item>()
                .forEach { row ->
                    Row(
                        Modifier.fillMaxWidth().clickable { model.onEvent(ProfileEvent.ItemClicked(row.item)) }.padding(vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(row.item.title)
                        Text(row.value.orEmpty())
                    }
                }
            if (state.userInfo != null) {
                val linked = state.userInfo?.data?.social?.kakao == true
                Row(
                    Modifier.fillMaxWidth().clickable { model.onEvent(ProfileEvent.ItemClicked(ProfileItem.KaKao)) }.padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(ProfileItem.KaKao.title)
                    Text(if (linked) "연결됨" else "연결하기")
                }
            }
        }
    }
}

/** Base of the profile change screen (`ea0<W3>`): [d] is what the back key does. */
abstract class ea0<B : ViewDataBinding> : NavigationUtils<B>() {
    var d: (() -> kotlin.Unit)?
        get() = onBackAction
        set(value) {
            onBackAction = value
        }
}

/** Binding of `activity_profile_change`: close button, title [d] and the frame [c] of the change form. */
class W3(root: View) : SimpleDataBinding(root) {
    val closeIv: View = root.requireViewById(R.id.closeIv)
    val c: FrameLayout = root.requireViewById(R.id.profile_change_container)
    val d: TextView = root.requireViewById(R.id.profile_change_title)

    /** The screen that handles the close button's tap. */
    fun b(activity: ProfileChangeActivity) {
        closeIv.setOnClickListener { activity.onClick(it) }
    }
}

/** A screen's back action by its index: 4 closes the profile change screen. */
class q1(private val index: Int, private val activity: Activity) : () -> kotlin.Unit {
    override fun invoke() {
        if (index == 4) NavigationUtils.closeActivity(activity)
    }
}

/** Binding of `fragment_profile_change`: the input, its error, a second input with its request button, and save. */
class FragmentProfileChangeBinding(root: View) : SimpleDataBinding(root) {
    val input: EditText = root.requireViewById(R.id.profile_change_input)
    val error: TextView = root.requireViewById(R.id.profile_change_error)
    val request: TextView = root.requireViewById(R.id.profile_change_request)
    val code: EditText = root.requireViewById(R.id.profile_change_code)
    val save: TextView = root.requireViewById(R.id.profile_change_save)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            FragmentProfileChangeBinding(inflater.inflate(R.layout.fragment_profile_change, parent, false))
    }
}

/** Base of the profile change forms: the user's current info is read first, then [show]n. */
abstract class m61 : BaseFragment<FragmentProfileChangeBinding>() {
    protected val api get() = AppGraph.get(ProfileRepository::class.java).dataSource.b.a()

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentProfileChangeBinding.inflate(inflater, container)

    override fun onInitBinding() {
        binding.request.visibility = View.GONE
        binding.code.visibility = View.GONE
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { api.getUserInfo(2) }.onSuccess { show(it) }.onFailure { fail(it) }
        }
    }

    abstract fun show(userInfo: RpUserInfo)

    protected fun fail(error: Throwable) {
        binding.error.text = BM1.c(error).a
    }

    /** Saves [request] on the server; the screen closes with the server's message. */
    protected fun save(request: RqChangeProfile, saved: () -> kotlin.Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { api.changeUserInfo(2, request) }
                .onSuccess {
                    saved()
                    ToastHelper.show(requireContext(), it.message)
                    requireActivity().finish()
                }
                .onFailure { fail(it) }
        }
    }
}

/** What is wrong with a typed e-mail address. */
enum class EmailError { NONE, EMPTY, INVALID }

/** The e-mail check: present and shaped as an address. */
class EmailValidator {
    fun validate(email: String?): EmailError = when {
        email.isNullOrBlank() -> EmailError.EMPTY
        !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> EmailError.INVALID
        else -> EmailError.NONE
    }
}

/** The name check: present, at most 20 letters, and letters only; null when it passes, else the reason. */
class NameValidator {
    fun validate(name: String?): String? = when {
        name.isNullOrBlank() -> "이름을 입력해주세요."
        name.trim().length > 20 -> "이름은 20자 이내로 입력해주세요."
        !name.trim().all { it.isLetter() || it == ' ' } -> "이름은 한글 또는 영문으로 입력해주세요."
        else -> null
    }
}

/** The name form: the typed name is checked, then saved as the user's real name. */
class r61 : m61() {
    private val viewModel by viewModels<ProfileChangeNameViewModel>()

    override fun show(userInfo: RpUserInfo) {
        viewModel.userInfo.value = userInfo
        binding.input.setText(userInfo.data?.realName)
        binding.input.addTextChangedListener(AfterTextChanged { viewModel.nameText.value = it })
        binding.save.setOnClickListener {
            val name = binding.input.text.toString()
            val error = AppGraph.get(NameValidator::class.java).validate(name)
            binding.error.text = error.orEmpty()
            if (error == null) {
                viewModel.nameChanged.value = kotlin.Unit
                save(RqChangeProfile().apply { realname = name.trim() }) { viewModel.nameSaved.value = kotlin.Unit }
            }
        }
    }
}

/** The e-mail form: the typed address is checked as it changes; the API has no call that changes it. */
class h61 : m61() {
    private val viewModel by viewModels<ProfileChangeEmailViewModel>()

    override fun show(userInfo: RpUserInfo) {
        viewModel.userInfo.value = userInfo
        binding.input.setText(userInfo.data?.userEmail)
        binding.save.visibility = View.GONE
        viewModel.emailError.observe(viewLifecycleOwner) {
            binding.error.text = when (it) {
                EmailError.EMPTY -> "이메일을 입력해주세요."
                EmailError.INVALID -> "이메일 형식이 올바르지 않습니다."
                else -> ""
            }
        }
        viewModel.observeEmailChanges()
        binding.input.addTextChangedListener(AfterTextChanged { viewModel.emailText.value = it })
    }
}

/** The phone form: a code is sent to the new number, and the number is saved with that code. */
class y61 : m61() {
    private val viewModel by viewModels<ProfileChangePhoneAuthorizationViewModel>()

    override fun show(userInfo: RpUserInfo) {
        viewModel.userInfo.value = userInfo
        binding.input.setText(userInfo.data?.userPhone)
        binding.request.visibility = View.VISIBLE
        binding.code.visibility = View.VISIBLE
        binding.request.setOnClickListener {
            val phone = binding.input.text.toString()
            viewModel.phoneNumber.value = phone
            viewLifecycleOwner.lifecycleScope.launch {
                runCatching {
                    api.phoneAuth(2, RqPhoneAuth().apply {
                        mode = RqPhoneAuth.Mode.UPDATE.value
                        phone_number = phone
                        user_pk = userInfo.data?.pk
                    })
                }.onSuccess { binding.error.text = it.message.orEmpty() }
                    .onFailure { viewModel.phoneError.value = BM1.c(it).a; fail(it) }
            }
        }
        binding.save.setOnClickListener {
            val code = binding.code.text.toString()
            viewModel.authCode.value = code
            if (code.isBlank()) {
                viewModel.codeError.value = "인증번호를 입력해주세요."
                binding.error.text = viewModel.codeError.value
                return@setOnClickListener
            }
            save(RqChangeProfile().apply {
                user_phone = binding.input.text.toString()
                verification_number = code
            }) { viewModel.authorizationDone.value = kotlin.Unit }
        }
    }
}

/** A text watcher that hands on the text once it changed. */
class AfterTextChanged(private val changed: (String) -> kotlin.Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = changed(s?.toString().orEmpty())
}

/** Base of the e-mail change view model: [observeEmailChanges] checks each typed address into its emailError. */
abstract class EmailChangeViewModel : BaseViewModel() {
    private var watching: androidx.lifecycle.Observer<String>? = null

    fun observeEmailChanges() {
        val model = this as ProfileChangeEmailViewModel
        if (watching != null) return
        val validator = AppGraph.get(EmailValidator::class.java)
        watching = androidx.lifecycle.Observer<String> { model.emailError.value = validator.validate(it) }
            .also { model.emailText.observeForever(it) }
    }

    override fun onCleared() {
        watching?.let { (this as ProfileChangeEmailViewModel).emailText.removeObserver(it) }
    }
}

/**
 * The Kakao account link of the profile: a linked account is unlinked on the server; otherwise the
 * user signs in with Kakao (its SDK's stand-in) and the Kakao user id is linked to the account.
 */
class KakaoManager(private val profileRepository: ProfileRepository) {
    fun toggleLink(activity: ComponentActivity, userInfo: RpUserInfo?, done: (String) -> kotlin.Unit) {
        val data = userInfo?.data ?: return
        val api = profileRepository.dataSource.b.a()
        if (data.social?.kakao == true) {
            activity.lifecycleScope.launch {
                runCatching { api.unLinkKakaoAccount(2, RqKakaoAccountUnLink().apply { user_id = data.pk }) }
                    .onSuccess { done(it.message ?: "카카오 계정 연결이 해제되었습니다.") }
                    .onFailure { done(BM1.c(it).a) }
            }
            return
        }
        KakaoSignIn.signIn(activity) { uid, error ->
            if (uid == null) {
                done(error?.message ?: "카카오 로그인에 실패했습니다.")
                return@signIn
            }
            activity.lifecycleScope.launch {
                runCatching { api.linkKakaoAccount(2, RqKakaoAccountLink().apply { this.uid = uid; phone_number = data.userPhone }) }
                    .onSuccess { done(it.message ?: "카카오 계정이 연결되었습니다.") }
                    .onFailure { done(BM1.c(it).a) }
            }
        }
    }
}

/** Kakao sign-in through the Kakao SDK (its stand-in): the signed-in Kakao user's id, or the error. */
object KakaoSignIn {
    fun signIn(context: android.content.Context, callback: (Long?, Throwable?) -> kotlin.Unit) {
        com.kakao.sdk.user.UserApiClient.instance.loginWithKakaoAccount(context) { token, error ->
            if (token == null) {
                callback(null, error)
                return@loginWithKakaoAccount
            }
            com.kakao.sdk.user.UserApiClient.instance.me { user, meError -> callback(user?.id, meError) }
        }
    }
}
