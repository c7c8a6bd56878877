/*
 * Lets the user pick products from a payment and cancel them. The payment details arrive as an
 * intent extra. They are bound to the layout and fed into a ProductAdapter shown in a
 * RecyclerView. onInitBinding wires, in order, the binding, toolbar, list, event observer, scroll
 * and next-button handlers, and the products. It then disables the next button and starts the view
 * model's product load. A single check-all box drives both the selection in the adapter and
 * whether the next button is usable. A RESULT_OK from request code 1009 is passed back as
 * RESULT_OK and the screen closes.
 */
package com.dordarix.dordarix.features.payment.cancel.screen.container

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.internal.ActivityPaymentCancelBinding
import com.google.internal.CancelEventObserver
import com.google.internal.NextButtonHandler
import com.google.internal.PaymentBindingActivity
import com.google.internal.ProductAdapter
import com.google.internal.ScrollChangeListener
import com.google.internal.SpacingItemDecoration
import com.google.internal.dp
import com.google.internal.setOnClick
import com.dordarix.model.rp.RpPaymentDetails
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.payment.cancel.viewModel.PaymentCancellationViewModel
import kotlinx.coroutines.launch

/** 결제취소 화면 Activity */
class PaymentCancellationActivity : PaymentBindingActivity() {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result or request code leaves this screen open. The result intent carries no
        // extras.
        if (resultCode == Activity.RESULT_OK && requestCode == 1009) {
            val intent = Intent()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Scoped to this activity's ViewModelStore, so it survives configuration changes and is shared
     * with the adapter and the binding.
     */
    private val viewModel by viewModels<PaymentCancellationViewModel>()
    /**
     * The cast is not nullable, so a missing or mismatched "paymentHistory" extra throws the first
     * time this is read.
     */
    private val paymentDetails by lazy { intent.getSerializableExtra("paymentHistory") as RpPaymentDetails }
    private val cancelInfo by lazy<String?> { intent.getStringExtra("cancelInfoStr") }

    /**
     * Built lazily with the view model and the content type. An empty string is used when the
     * content type is absent.
     */
    private val adapter by lazy {
        paymentDetails?.data?.content?.isBuyTypeContent
        val model = viewModel
        paymentDetails?.data?.content?.isBuyTypeContent
        ProductAdapter(
            model,
            paymentDetails?.data?.content?.content_type ?: ""
        )
    }

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding {
        return ActivityPaymentCancelBinding.inflate(layoutInflater)
    }

    override fun onInitBinding() {
        super.onInitBinding()
        (binding as ActivityPaymentCancelBinding).apply {
            // The layout's click bindings call onClick on this activity.
            clickHandler = this@PaymentCancellationActivity
            lifecycleOwner = this@PaymentCancellationActivity
            viewModel = this@PaymentCancellationActivity.viewModel
            // Starts unchecked, which matches the next button being disabled at the end of
            // onInitBinding.
            checkAll.isChecked = false
            executePendingBindings()
        }

        setupToolbar()
        // This first access creates the lazy adapter, which setupProducts then fills.
        setupRecyclerView()
        setupObservers()
        setupUI()
        setupProducts()

        // 초기에는 다음 버튼을 비활성화 상태로 설정
        setNextButtonEnabled(false)

        // Runs in lifecycleScope, so the load is cancelled if the activity is destroyed.
        lifecycleScope.launch { viewModel.loadProducts() }
    }

    /** Toolbar 설정 */
    private fun setupToolbar() {
        setSupportActionBar((binding as ActivityPaymentCancelBinding).appBar.toolbar)
        // The safe call skips the title if the layout has no view with this id.
        findViewById<TextView>(R.id.toolbar_title)?.setText(R.string.toolbar_payment_cancel)
        (binding as ActivityPaymentCancelBinding).appBar.toolbar.setNavigationOnClickListener {
            onSupportNavigateUp()
        }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
        }
    }

    /** 상품 리스트를 관리하는 RecyclerView */
    private fun setupRecyclerView() {
        (binding as ActivityPaymentCancelBinding).recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PaymentCancellationActivity.adapter

            addItemDecoration(
                SpacingItemDecoration(8.dp, 8.dp, 0.dp, 0.dp, 8.dp, 8.dp)
            )
        }
    }

    /** ViewModel 관찰 설정 */
    private fun setupObservers() {
        // Events are observed with this activity as the lifecycle owner.
        viewModel.cancelEvents.observe(
            this,
            CancelEventObserver(0, this),
        )
    }

    /** UI 설정 */
    private fun setupUI() {
        // 스크롤 감지 설정
        (binding as ActivityPaymentCancelBinding).scrollView.setOnScrollChangeListener(ScrollChangeListener(this))

        // 다음 버튼 클릭 리스너 설정
        (binding as ActivityPaymentCancelBinding).nextBtn.setOnClick(NextButtonHandler(this))
    }

    /** 결제 데이터 및 상품 목록 설정 */
    private fun setupProducts() {
        (binding as ActivityPaymentCancelBinding).paymentData = paymentDetails?.data
        // All three levels are checked first, so the !! chain below cannot hit null. If any level
        // is missing, the adapter gets no products here.
        if (paymentDetails != null && paymentDetails?.data != null && paymentDetails?.data?.products != null) {
            adapter.setProducts(paymentDetails!!.data!!.products!!)
        }
    }

    /**
     * 클릭 이벤트 처리
     */
    fun onClick(view: View) {
        // Ids other than these two are ignored.
        when (view.id) {
            R.id.productCheckAll -> {
                onCheckAllChanged()
            }

            R.id.productCheckText -> {
                (binding as ActivityPaymentCancelBinding).checkAll.apply {
                    // The label is not the checkbox itself, so tapping it flips the box in code.
                    // Then it takes the same path as a direct tap on the box.
                    isChecked = !isChecked
                }
                onCheckAllChanged()
            }
        }
    }

    /**
     * '전체 선택' 체크박스가 변경될 때 호출되는 함수
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onCheckAllChanged() {
        adapter.let {
            // The check-all state is copied into both allChecked and the selection object, so
            // every row agrees with the box.
            it.allChecked = (binding as ActivityPaymentCancelBinding).checkAll.isChecked
            it.selection.checked = it.allChecked
        }
        // Every row is redrawn because each item's checkbox may have changed.
        adapter.notifyDataSetChanged()
        // The next button is usable exactly while check-all is checked. For example, unchecking it
        // disables the button again.
        setNextButtonEnabled((binding as ActivityPaymentCancelBinding).checkAll.isChecked)
    }

    /**
     * 다음 버튼의 활성화 상태를 설정하는 함수
     */
    private fun setNextButtonEnabled(enabled: Boolean) {
        val nextButton = (binding as ActivityPaymentCancelBinding).nextBtn
        // Enabled gives the primary background and clicks. Disabled gives the gray background and
        // no clicks.
        if (enabled) {
            nextButton.setBackgroundResource(R.drawable.primary_transparency_radius8_padding10)
            nextButton.isClickable = true
        } else {
            nextButton.setBackgroundResource(R.drawable.gray6_transparency_radius8)
            nextButton.isClickable = false
        }
    }

    /**
     * Like the detail screen, up is routed to the back dispatcher and reported as not handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return false
    }
}
