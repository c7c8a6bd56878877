package com.google.internal

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.intro.screen.container.IntroActivity
import com.dordarix.dordarix.features.intro.screen.passing.screen.PassageActivity
import com.dordarix.dordarix.features.intro.screen.passing.viewmodel.PassageScreenViewModel
import com.dordarix.dordarix.features.intro.screen.passing.viewmodel.PassageViewModel
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.dordarix.model.rp.RpDistrict
import com.dordarix.model.rp.RpUserInfo
import com.dordarix.model.rp.RpUserProfile
import com.google.android.gms.tasks.OnCompleteListener
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.runBlocking

/** The sign-in flow's pages, each a fragment under [fragmentName]. */
enum class ui2(val fragmentName: String) { LOGIN_PHONE("login_phone"), PASSAGE_SCREEN("passage_screen") }

/** How a page comes in. */
enum class ti2 { Default, SlideLeft, SlideRight }

/** A page's request to show another page (null transition: the default slide). */
fun interface ih5 { fun a(fragment: ui2, transitionType: ti2?) }

/** A page's end. */
fun interface mi5 { fun a() }

/** A page of the sign-in flow: [g_2] moves to another page, [h] ends the flow. */
abstract class IntroPage : Fragment() {
    var g_2: ih5? = null
    var h: mi5? = null
}

/** The page of each [ui2]. */
object v73 {
    fun a(page: ui2): IntroPage = when (page) {
        ui2.LOGIN_PHONE -> IntroLoginPage()
        ui2.PASSAGE_SCREEN -> PassagePage()
    }
}

/** Fragment moves of the sign-in flow: [d] shows a page in a container, [g] slides a started screen in. */
object f7 {
    fun d(activity: Activity, manager: FragmentManager, containerId: Int, fragment: Fragment, tag: String, transition: ti2?) {
        manager.beginTransaction().apply {
            when (transition) {
                ti2.SlideLeft -> setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
                ti2.SlideRight -> setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right)
                else -> {}
            }
        }.replace(containerId, fragment, tag).commitAllowingStateLoss()
    }

    fun g(activity: Activity) = activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
}

/** Base of the sign-in flow's screens: [g_2] is the screen's own back handling. */
abstract class zq2<B : ViewDataBinding> : NavigationUtils<B>() {
    var g_2: OnBackPressedCallback? = null
        set(value) {
            field?.remove()
            field = value
            value?.let { onBackPressedDispatcher.addCallback(this, it) }
        }
}

/** Base of the passage screen: its back handling, the settings ([w]) and Braze ([q]). */
abstract class bs2 : zq2<ViewDataBinding>() {
    fun w() = AppGraph.get(SharedPreferenceManager::class.java)
    fun q() = AppGraph.get(BrazeAnalyticsUtils::class.java)
}

/** Binding of `activity_intro`: the page container [b]. */
class n7(root: View) : SimpleDataBinding(root) {
    val b: FrameLayout = root.requireViewById(R.id.intro_container)

    fun b() = executePendingBindings()

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = n7(inflater.inflate(R.layout.activity_intro, null, false))
    }
}

/** Binding of `activity_passage`: the page container [b]. */
class f8(root: View) : SimpleDataBinding(root) {
    val b: FrameLayout = root.requireViewById(R.id.passage_container)
    var model: PassageViewModel? = null
        private set

    fun b(viewModel: PassageViewModel) { model = viewModel }
}

/** The intro's page to show, as its view model posts it. */
class s73(private val activity: IntroActivity) : Observer<ui2> {
    override fun onChanged(value: ui2) = activity.navigateTo(value, ti2.Default)
}

/** The intro's back key: the page before, or the intro closes on its first page. */
class t73(private val activity: IntroActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val stack = activity.getBackStack()
        if (stack.size > 1) activity.navigateTo(stack[stack.size - 2], ti2.SlideRight) else activity.finish()
    }
}

/** The passage's back key: the passage closes. */
class jp5(private val activity: Activity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = activity.finish()
}

/** The push token Firebase gives: kept and registered with Braze, then the member's profile is read. */
class hp5(private val activity: PassageActivity) : OnCompleteListener<String> {
    override fun onComplete(task: com.google.android.gms.tasks.Task<String>) {
        task.takeIf { it.isSuccessful }?.result?.let { token ->
            activity.w().a.d("fcm_token", token)
            activity.w().a.e("fcm_flag", false)
            activity.q().a?.registeredPushToken = token
        }
        ViewModelProvider(activity, AppGraph.viewModelFactory)[PassageViewModel::class.java].fetchUserProfile()
    }
}

/** What a failed profile call asks: its message is shown. */
class ip5(private val activity: Activity) : Observer<String> {
    override fun onChanged(value: String) = ToastHelper.show(activity, value)
}

/** The signed-in member's account: signed in or not ([a]), the user info source [c], event pushes ([f]) and region ([u]). */
class g65(private val token: NBToken, private val settings: SharedPreferenceManager) {
    val c = javax.inject.Provider { UserInfoSource() }
    var u: RpDistrict.DistrictBean? = null
    var info: RpUserInfo.DataBean? = null

    fun a() = token.hasToken()

    fun f(permission: Boolean) = settings.setEventPushPermission(permission)
}

/** The signed-in user's info as a single ([o]). */
class UserInfoSource {
    fun o(): Single<RpUserInfo> = Single.fromCallable { runBlocking { AppGraph.get(FN1::class.java).a() } }
}

/** Keeps the user info read in the account manager. */
class h65(private val manager: g65) : SingleObserver<RpUserInfo> {
    override fun onSubscribe(d: Disposable) {}
    override fun onSuccess(t: RpUserInfo) { manager.info = t.data }
    override fun onError(e: Throwable) {}
}

/** The profile repository of the passage: its account manager [b]. */
class mp5(val b: g65)

/** The API that the passage reads the profile from ([a]). */
class tp5 {
    val a get() = AppGraph.get(UO0::class.java).b.a()
}

/** The profile call as a single ([p]). */
object a45 {
    fun p(api: com.dordarix.network.api.NBAPI): Single<RpUserProfile> = Single.fromCallable { runBlocking { api.getUserProfile(2) } }
}

/** MainActivity's tab the passage ends on, under the passage's name, at the main screen's position. */
class hh4 {
    enum class a(val position: Int) {
        MainPageHomeTypeFragment(MainPageType.MainPageTypeValues.MainPageHomeTypeFragment.position)
    }
}

/** The passage page: the app's picture for a moment, then the flow ends ([h]). */
class PassagePage : IntroPage() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_passage, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = ViewModelProvider(this, AppGraph.viewModelFactory)[PassageScreenViewModel::class.java]
        // the picture's address is the app's outside CDN, which is not called here: it is shown as its name
        view.requireViewById<ImageView>(R.id.passage_image).contentDescription = model.imageUrl.get()
        model.completionEvent.observe(viewLifecycleOwner) { h?.a() }
    }
}

/** The intro's first page for a signed-out user: log in (the login screen, for a result) or browse the app. */
class IntroLoginPage : IntroPage() {
    private val login = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) toMain()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_intro_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<TextView>(R.id.intro_login).setOnClickListener { login.launch(LoginLauncher.intent(requireActivity())) }
        view.requireViewById<TextView>(R.id.intro_browse).setOnClickListener { toMain() }
    }

    private fun toMain() {
        MainActivity.HomeLauncher.startPage(requireActivity(), MainPageType.MainPageTypeValues.MainPageHomeTypeFragment)
        requireActivity().finish()
    }
}
