/*
 * Runs the checkout screen: it reads the product, option map and class pk from the launching
 * Intent, hands them to ReadyToPaymentViewModel, and shows the page in a RecyclerView whose
 * ReadyToPaymentAdapter is built on that view model. Observers turn the view model's LiveData
 * changes into adapter notifications, rebinding every row, only the first card item or only row 0,
 * and once beforeTransaction delivers order data they start the completion or payment screen.
 * Picks made on other screens come back through onActivityResult by request code, and two remote
 * config fetches refresh the rows when they finish.
 */
package com.dordarix.dordarix.features.payment.readyToPayment.play.screen.container

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.internal.ActivityBackHandler
import com.google.internal.ActivityReadyToPaymentBinding
import com.google.internal.UntypedBindingActivity as BaseActivity
import com.google.internal.KeyboardUtils
import com.google.internal.MarginItemDecoration
import com.google.internal.NumberFormatter
import com.google.internal.PaymentCardViewModel
import com.google.internal.PaymentPageModel
import com.google.internal.PaymentPageState
import com.google.internal.ReadyToPaymentAdapter
import com.google.internal.withAnimation
import com.melvotra.sdk.domain.core.Iamport
import com.dordarix.model.rp.RpContentDetailRenewal
import com.dordarix.model.rp.RpCoupon
import com.dordarix.model.rp.RpShippingAddresses
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.payment.complete.play.screen.container.PaymentCompleteActivity
import com.dordarix.dordarix.features.payment.pg.PaymentPGActivity
import com.dordarix.dordarix.features.payment.readyToPayment.play.viewModel.ReadyToPaymentViewModel

class ReadyToPaymentActivity : BaseActivity() {

    companion object {
        /** Back to the checkout already open (its order kept), as after a payment that failed. */
        fun newIntentBackToReadyToReservation(context: android.content.Context) = Intent(context, ReadyToPaymentActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    /**
     * Public so the layout binding can receive it through setViewModel; it holds the page state,
     * the LiveData observed below and updatePayable.
     */
    val viewModel: ReadyToPaymentViewModel by viewModels()

    /**
     * Only its cardChanged event is used here, to rebind the card row.
     */
    private val cardViewModel: PaymentCardViewModel by viewModels()

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding =
        ActivityReadyToPaymentBinding.inflate(layoutInflater)

    /**
     * Read lazily on first use, which is processPaymentPage in onInitBinding; the non-null cast
     * means the launching Intent must carry a serializable map under PaymentOption.
     */
    private val paymentOption by lazy {
        intent.getSerializableExtra("PaymentOption") as HashMap<String, Int>
    }

    private val contentItem: RpContentDetailRenewal.Data by lazy {
        intent.getSerializableExtra("dordarixProduct") as RpContentDetailRenewal.Data
    }

    /**
     * A missing extra yields 0 rather than failing.
     */
    private val classPk: Int by lazy {
        intent.getIntExtra("dordarixClassPk", 0)
    }

    /**
     * When a view holds focus and a touch lands outside its visible rectangle, the keyboard is
     * hidden and focus cleared, and the touch is still dispatched as usual. For a focused field at
     * (0,200)-(1080,320), a touch at y=500 closes the keyboard while one at y=250 does not.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val focusView = currentFocus
        if (focusView != null) { //터치한 객체의 Rect 좌표를 받아오기 위한 Rect
            val outRect = Rect()

            focusView.getGlobalVisibleRect(outRect) //Touch 이벤트가 발생한 좌표 x,y

            val x = ev!!.x.toInt()
            val y = ev.y.toInt()

            if (!outRect.contains(x, y)) {
                KeyboardUtils.hideKeyboard(this)
                focusView.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,

        ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A result that carries no Intent is ignored for every request code, even with RESULT_OK.
        if (intent == null) return

        when (requestCode) {
            1000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Marks the state as having received a result, then rebinds only the first
                    // CardItem row; indexOfFirst returns -1 when the list has none, and then
                    // nothing is notified.
                    viewModel.state.resultReceived = true
                    ((binding as ActivityReadyToPaymentBinding).recyclerView.adapter as? ReadyToPaymentAdapter)?.let { adapter ->
                        val paymentMethodItemPosition = adapter.items.indexOfFirst {
                            it is PaymentPageModel.Item.CardItem
                        }
                        if (paymentMethodItemPosition != -1) ((binding as ActivityReadyToPaymentBinding).recyclerView.adapter as? ReadyToPaymentAdapter)?.notifyItemChanged(
                            paymentMethodItemPosition)
                    }
                }
            }
            1002 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (intent.hasExtra("selectCoupon")) {
                        val resultCoupon = intent.getSerializableExtra("selectCoupon")
                        // The safe cast passes null to setCoupon when the extra is not an
                        // RpCoupon.
                        viewModel.setCoupon((resultCoupon) as? RpCoupon)
                    }
                }
            }
            // Unlike the other codes, this one is handled whatever the resultCode; the address is
            // stored before updatePayable so the payable amount is computed from the new address.
            1003 -> {
                if (intent.hasExtra("DELIVERY_MODEL")) {
                    val deliveryModel =
                        intent.getSerializableExtra("DELIVERY_MODEL") as RpShippingAddresses.DataBean.ShippingAddressesBean?
                    with(viewModel) {
                        selectedShippingAddress.value = deliveryModel
                        updatePayable()
                    }
                }
            }
        }
    }

    /**
     * Runs inside withAnimation; only backIv is handled, finishing the screen, and clicks on any
     * other id do nothing.
     */
    @SuppressLint("NonConstantResourceId")
    fun onAnimClick(view: View) {
        view.withAnimation {
            when (view.id) {
                R.id.backIv -> {
                    finish()
                }
            }
        }
    }


    override fun onInitBinding() {
        super.onInitBinding()
        // Lets LiveData used in the layout's binding expressions update the views.
        binding.setLifecycleOwner(this)
        with(binding as ActivityReadyToPaymentBinding) {
            setActivity(this@ReadyToPaymentActivity)
            setViewModel(this@ReadyToPaymentActivity.viewModel)
            executePendingBindings()
        }

        // A fresh PaymentPageState replaces the view model's state on each binding init, before
        // the adapter is built and data is requested.
        viewModel.state = PaymentPageState(null)

        // The adapter is created and the observers registered before loadInitialData and
        // processPaymentPage run, so the notifications those calls cause find an adapter to
        // update.
        setUpRecyclerView()

        setupObserver()

        setupBackButton()

        initLayout()

        viewModel.loadInitialData()
        viewModel.processPaymentPage(contentItem, paymentOption, classPk)
        setupRemoteConfig()

        backPressedAction = { finish() }
    }


    private fun setUpRecyclerView() {
        Iamport.init(this)

        with((binding as ActivityReadyToPaymentBinding).recyclerView) {
            // Inside apply the receiver is the Context that LinearLayoutManager needs, while
            // layoutManager, itemAnimator and adapter still resolve to the RecyclerView from the
            // outer with.
            context.apply {
                layoutManager = LinearLayoutManager(this)
                itemAnimator = DefaultItemAnimator()
                adapter = viewModel.let { ReadyToPaymentAdapter(it) }
            }
            // Existing decorations are removed first so that calling this again does not stack a
            // second set of margins.
            while (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(
                MarginItemDecoration(
                    NumberFormatter.dpToPx(4),
                    NumberFormatter.dpToPx(4),
                    NumberFormatter.dpToPx(0),
                    NumberFormatter.dpToPx(0),
                    NumberFormatter.dpToPx(0),
                    NumberFormatter.dpToPx(0)
                )
            )
        }
    }

    private fun setupObserver() {
        val recyclerView = (binding as ActivityReadyToPaymentBinding).recyclerView

        // A card change rebinds just the first CardItem row; with no such row p is -1 and nothing
        // is notified.
        cardViewModel.cardChanged.observe(this) {
            val p = (recyclerView.adapter as? ReadyToPaymentAdapter)?.items?.indexOfFirst { item ->
                item is PaymentPageModel.Item.CardItem
            } ?: -1
            if (p == -1) return@observe
            recyclerView.adapter?.notifyItemChanged(p)
        }

        viewModel.run {
            events.observe(this@ReadyToPaymentActivity) {
            }
            // Shipping address, coupon list and pageRefresh changes each rebind every row from 0
            // to itemCount.
            shippingAddress.observe(this@ReadyToPaymentActivity) {
                recyclerView.adapter?.let { adapter ->
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                }
            }
            paymentMethod.observe(this@ReadyToPaymentActivity) {
                val p = (recyclerView.adapter as? ReadyToPaymentAdapter)?.items?.indexOfFirst { item ->
                    item is PaymentPageModel.Item.CardItem
                } ?: -1
                if (p == -1) return@observe
                recyclerView.adapter?.notifyItemChanged(p)
            }
            couponList.observe(this@ReadyToPaymentActivity) {
                recyclerView.adapter?.let { adapter ->
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                }
            }
            pageRefresh.observe(this@ReadyToPaymentActivity) {
                recyclerView.adapter?.let { adapter ->
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                }
            }

            beforeTransaction.observe(this@ReadyToPaymentActivity) {
                // updatePayable runs on every emission, even one without data, before the null
                // check returns.
                updatePayable()
                // the order is made: the gateway takes the payment, or an order with nothing to pay is complete
                val made = it?.data ?: return@observe
                // isFree counts only when exactly true; false or null goes to PaymentPGActivity,
                // which also gets the reservation number, while PaymentCompleteActivity gets only
                // merchant_uid.
                startActivity(if (made.isFree == true) Intent(this@ReadyToPaymentActivity, PaymentCompleteActivity::class.java).putExtra("merchant_uid", made.merchantUid)
                    else Intent(this@ReadyToPaymentActivity, PaymentPGActivity::class.java).putExtra("merchant_uid", made.merchantUid)
                        .putExtra("reservation_number", made.reservationNumber))
            }

            // Check-in date, point, price, reservation type and uiState changes rebind only
            // position 0, not the rest of the list.
            checkInDate.observe(this@ReadyToPaymentActivity) {
                recyclerView.adapter?.notifyItemChanged(0)
            }
            pointChanged.observe(this@ReadyToPaymentActivity) {
                recyclerView.adapter?.notifyItemChanged(0)
            }
            priceChanged.observe(this@ReadyToPaymentActivity) {
                recyclerView.adapter?.notifyItemChanged(0)
            }
            reservationTypeChanged.observe(this@ReadyToPaymentActivity) {
                recyclerView.adapter?.notifyItemChanged(0)
            }
            uiState.observe(this@ReadyToPaymentActivity) {
                recyclerView.adapter?.notifyItemChanged(0)
            }
            reservationSucceeded.observe(this@ReadyToPaymentActivity) {
            }
            canPay.observe(this@ReadyToPaymentActivity) {}
            reservationError.observe(this@ReadyToPaymentActivity) {
            }
            processing.observe(this@ReadyToPaymentActivity) {
            }
            dismissEvent.observe(this@ReadyToPaymentActivity) {
            }
            toastMessage.observe(this@ReadyToPaymentActivity) {
            }
        }
    }

    private fun setupBackButton() {
        ActivityBackHandler.register(this, appConfig().isDev) { }
    }

    private fun setupRemoteConfig() {
        val isDevType = appConfig().isDev
        // Each fetch picks a dev or production key from string resources by appConfig().isDev; the
        // terms fetch ignores the returned value and just rebinds every row.
        val termsOfSaleStringForRemoteConfig = if (isDevType) {
            getString(R.string.firebase_remote_config_terms_of_use_dev)
        } else {
            getString(R.string.firebase_remote_config_terms_of_use)
        }
        configRemoteConfig(isDev = isDevType,
            remoteConfigKey = termsOfSaleStringForRemoteConfig,
            completeCallback = {
                val recyclerView = (binding as ActivityReadyToPaymentBinding).recyclerView
                recyclerView.adapter?.notifyItemRangeChanged(0,
                    recyclerView.adapter?.itemCount ?: 0)
            })

        val isDev = appConfig().isDev
        val remoteConfigKey = if (isDev) {
            getString(R.string.firebase_remote_config_pay_promotion_info_dev)
        } else {
            getString(R.string.firebase_remote_config_pay_promotion_info)
        }
        // The promotion value is posted to pageRefresh, whose observer in setupObserver rebinds
        // every row; postValue also works when the callback is not on the main thread.
        configRemoteConfig(isDev = isDev,
            remoteConfigKey = remoteConfigKey,
            completeCallback = { result ->
                viewModel.pageRefresh.postValue(result)
            })
    }

    // Fetches the remote config and reports the value for the key on both completion and failure
    private fun configRemoteConfig(
        isDev: Boolean,
        remoteConfigKey: String,
        completeCallback: (String) -> Unit,
    ) {
        // The minimum fetch interval is 60 seconds in dev and 3600 otherwise, so within an hour of
        // the last fetch a non-dev build keeps serving cached values.
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(if (isDev) 60L else 3600L)
                .build()
        )
        // With defaults set, getString returns the activated value or the in-app default, which is
        // why the failure listener still has a value to report.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Listeners tied to the activity are removed when it stops, so a fetch finishing after
        // that calls neither callback.
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener(this) { completeCallback(remoteConfig.getString(remoteConfigKey)) }
            .addOnFailureListener(this) { completeCallback(remoteConfig.getString(remoteConfigKey)) }
    }
}
