/*
 * Shows the detail screen for one stay room. It reads the search values from the launching Intent
 * and passes them to StayRoomViewModel. It then draws each state the view model emits and reacts
 * to its one-off side effects. On success, rendering fills the title, the name and the
 * RecyclerView sections; on error, it opens the error page and finishes. Side effects open the
 * image viewer, a price-detail or standby bottom sheet, the payment screen, or a login flow that
 * relaunches this screen. Launcher.start and navigateToPayment write the same eight extras under
 * the same keys that the lazy fields read, so all three must stay in step.
 */
package com.dordarix.dordarix.features.productDetail.screen.container.stay.room.screen.container

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.internal.ActivityStayRoomDetailBinding
import com.google.internal.BaseActivity
import com.google.internal.BottomSheetDefine
import com.google.internal.CloseClickListener
import com.google.internal.CommonBottomSheet
import com.google.internal.DateUtils
import com.google.internal.MainPage
import com.google.internal.NavigationUtils
import com.google.internal.PaymentClickAction
import com.google.internal.PriceDetailListener
import com.google.internal.StandbyReservationAction
import com.google.internal.StayRoomOrbitSideEffect
import com.google.internal.StayRoomOrbitState
import com.google.internal.StayRoomSectionAdapter
import com.google.internal.StayRoomViewState
import com.google.internal.ToastHelper
import com.google.internal.setOnSingleClickListener
import com.dordarix.dordarix.features.contentImage.detail.container.DetailImageActivity
import com.dordarix.dordarix.features.main.screen.container.MainActivity
import com.dordarix.dordarix.features.payment.readyToPayment.stay.screen.container.StayReadyToPaymentActivity
import com.dordarix.dordarix.features.productDetail.screen.container.common.ErrorPageActivity
import com.dordarix.dordarix.features.productDetail.screen.container.stay.room.viewmodel.StayRoomViewModel
import java.util.Date

class StayRoomDetailActivity : BaseActivity<ActivityStayRoomDetailBinding>() {

    private val viewModel: StayRoomViewModel by viewModels()
    /**
     * Set to the sheet created in each bottom-sheet branch of handleSideEffect, replacing any
     * earlier one.
     */
    private var currentBottomSheet: CommonBottomSheet? = null

    // 인텐트로 전달된 값들을 lazy로 선언
    private val accommodationId by lazy { intent.getStringExtra("accommodationId") ?: "" }
    /**
     * The key is "roomID", with a capital ID, matching Launcher.start and navigateToPayment.
     */
    private val roomId by lazy { intent.getStringExtra("roomID") ?: "" }
    /**
     * When the extras are absent, the screen falls back to 2 adults and 0 children.
     */
    private val adults by lazy { intent.getIntExtra("adults", 2) }
    private val children by lazy { intent.getIntExtra("children", 0) }
    /**
     * A missing extra, or one that is not a Date, gives null. That null then reaches
     * DateUtils.isToday and the payment intent.
     */
    private val checkInDate by lazy { intent.getSerializableExtra("checkInDate") as? Date }
    private val checkIn by lazy { intent.getStringExtra("checkIn") ?: "" }
    private val checkOut by lazy { intent.getStringExtra("checkOut") ?: "" }
    /**
     * Stays nullable, unlike checkIn and checkOut, which fall back to an empty string.
     */
    private val childrenAges by lazy { intent.getStringExtra("childrenAges") }
    /**
     * Receives the view model so the section items can call back into it.
     */
    private val adapter by lazy { StayRoomSectionAdapter(viewModel) }

    override fun initBinding(layoutInflater: LayoutInflater): ActivityStayRoomDetailBinding {
        return ActivityStayRoomDetailBinding.inflate(layoutInflater)
    }

    override fun onInitBinding() {
        super.onInitBinding()

        // The intent values reach the view model before setObserver attaches render and
        // handleSideEffect below.
        viewModel.onCreate(
            accommodationId = accommodationId,
            roomId = roomId,
            adult = adults,
            children = children,
            checkIn = checkIn,
            checkOut = checkOut,
            childAge = childrenAges,
        )

        with(binding.recyclerView) {
            adapter = this@StayRoomDetailActivity.adapter
            layoutManager = LinearLayoutManager(context)
        }

        setObserver()

        binding.paymentButton.setOnSingleClickListener(PaymentClickAction(this))
        binding.btnClose.setOnClickListener(CloseClickListener(3, this))

        // On back press, goes to the main home page only when the check-in date is today; for any
        // other date this lambda does nothing.
        onBackPressedAction = {
            if (DateUtils.isToday(checkInDate)) {
                MainActivity.HomeLauncher.startPage(this, MainPage.MainPageType.MainPageHomeTypeFragment)
            }
        }
    }

    override fun setObserver() {
        // Sends each state to render and each one-off event to handleSideEffect, scoped to this
        // activity.
        viewModel.observe(this, ::render, ::handleSideEffect)
    }

    private fun render(state: StayRoomOrbitState) {
        // Loading draws nothing. Error, and any state not matched by name, open ErrorPageActivity
        // and finish this screen. With REORDER_TO_FRONT, an error page already in the task is
        // brought forward instead of a new one being stacked.
        when (val viewState = state.viewState) {
            StayRoomViewState.Loading -> Unit
            StayRoomViewState.Error -> {
                val intent = Intent(this, ErrorPageActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
                finish()
            }

            is StayRoomViewState.Success -> {
                // Clears the loading indicator before the views are filled.
                NavigationUtils.hideLoading(this)

                with(binding) {
                    setTitle(viewState.title)
                    tvName.text = viewState.name
                }
                // The adapter builds the room sections from this list.
                adapter.setItems(viewState.sectionList)
            }
            else -> {
                val intent = Intent(this, ErrorPageActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
                finish()
            }
        }
    }

    private fun handleSideEffect(event: StayRoomOrbitSideEffect) {
        when (event) {
            is StayRoomOrbitSideEffect.Close -> finish()
            is StayRoomOrbitSideEffect.RequireLogin -> {
                // Runs once login completes. It relaunches this screen through Launcher with the
                // same values, so the view model starts again with the user logged in. Launcher
                // adds CLEAR_TOP, which clears any activities above an existing instance of this
                // screen in the task.
                requestLogin {
                    ToastHelper.show(this, "로그인 되었습니다.")
                    Launcher.start(
                        this,
                        accommodationId = accommodationId,
                        roomId = roomId,
                        adults = adults,
                        children = children,
                        checkInDate = checkInDate,
                        checkIn = checkIn,
                        checkOut = checkOut,
                        childrenAges = childrenAges,
                    )
                }

            }

            is StayRoomOrbitSideEffect.OpenImage -> {
                val intent = Intent(this, DetailImageActivity::class.java)
                intent.putExtra("images", event.images)
                intent.putExtra("position", event.position)

                // FLAG_ACTIVITY_NEW_TASK 플래그로 새 Task에서 실행되도록 설정
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }

            is StayRoomOrbitSideEffect.ShowPriceDetail -> {
                val priceDetail = event.priceDetail
                // A null price detail shows no sheet at all.
                if (priceDetail != null) {
                    val bottomSheet = CommonBottomSheet().apply {
                        type = BottomSheetDefine.PriceDetail
                        this.priceDetail = priceDetail
                        priceDetailListener = PriceDetailListener(this@StayRoomDetailActivity)
                        onClickConfirm = event.onClickConfirm
                    }
                    // currentBottomSheet?.tag is read before the sheet is added to the fragment
                    // manager, while a new fragment's tag is still null.
                    currentBottomSheet = bottomSheet
                    bottomSheet.show(supportFragmentManager, currentBottomSheet?.tag)
                }
            }

            is StayRoomOrbitSideEffect.ShowStandbyReservation -> {
                val bottomSheet = CommonBottomSheet().apply {
                    type = BottomSheetDefine.StandbyReservation
                    standbyReservationListener = StandbyReservationAction(4, this@StayRoomDetailActivity)
                }
                bottomSheet.show(supportFragmentManager, bottomSheet.tag)
                currentBottomSheet = bottomSheet
            }

            is StayRoomOrbitSideEffect.NavigateToPayment -> {
                navigateToPayment()
            }

            is StayRoomOrbitSideEffect.NoAction -> {

            }

            is StayRoomOrbitSideEffect.Loading -> {
                // Turns on the loading indicator; the Success branch of render clears it.
                showLoading()
            }
        }
    }

    // 결제 화면으로 이동하는 함수
    private fun navigateToPayment() {
        // Forwards the same eight search values, under the same keys this screen reads, so the
        // payment screen sees the same room and dates.
        val intent = Intent(this, StayReadyToPaymentActivity::class.java)
        intent.putExtra("accommodationId", accommodationId)
        intent.putExtra("roomID", roomId)
        intent.putExtra("adults", adults)
        intent.putExtra("children", children)
        intent.putExtra("checkInDate", checkInDate)
        intent.putExtra("checkIn", checkIn)
        intent.putExtra("checkOut", checkOut)
        intent.putExtra("childrenAges", childrenAges)

        // With SINGLE_TOP, an instance of the payment screen already at the top of the task is
        // reused instead of being stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    /**
     * The entry point other screens use to open this one. It writes exactly the extras the lazy
     * fields above read.
     */
    object Launcher {
        fun start(
            context: Context,
            accommodationId: String,
            roomId: String,
            adults: Int,
            children: Int,
            checkInDate: Date?,
            checkIn: String,
            checkOut: String,
            childrenAges: String?
        ) {
            val intent = Intent(context, StayRoomDetailActivity::class.java).apply {
                putExtra("accommodationId", accommodationId)
                putExtra("roomID", roomId)
                putExtra("adults", adults)
                putExtra("children", children)
                putExtra("checkInDate", checkInDate)
                putExtra("checkIn", checkIn)
                putExtra("checkOut", checkOut)
                putExtra("childrenAges", childrenAges)
                // With CLEAR_TOP, any activities above an existing instance of this screen in the
                // task are removed when it is started again.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }
    }
}
