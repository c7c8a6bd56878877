package com.google.internal

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.shipping.management.screen.container.ShippingAddressManagementActivity
import com.dordarix.dordarix.features.shipping.management.viewModel.ShippingAddressManagementViewModel
import com.dordarix.dordarix.features.shipping.update.screen.ShippingAddressUpdateActivity
import com.dordarix.dordarix.features.shipping.update.viewModel.ShippingAddressUpdateViewModel
import com.dordarix.model.rp.RpShippingAddresses.DataBean.ShippingAddressesBean
import com.dordarix.model.rq.RqShippingAddress
import kotlinx.coroutines.launch

/** The shipping address list's state: [a] the addresses, [b] none yet, [c] a failure, [d] loading. */
sealed class mq1 {
    class a(val a: List<ShippingAddressesBean>) : mq1()
    class b : mq1()
    class c(val a: String?) : mq1()
    object d : mq1()
}

/** What the address form's save led to: [a] saved, [b] refused with a message. */
sealed class xq1 {
    object a : xq1()
    class b(val a: String?) : xq1()
}

private fun ShippingAddressesBean.phoneText(): String =
    phoneNumber?.takeIf { it.isNotEmpty() } ?: receiver_phone.orEmpty()

/** The shipping addresses: tap to choose one, with edit and delete on each. */
class ShippingAddressAdapter(private val listener: Listener, private val isMyPage: Boolean) :
    RecyclerView.Adapter<ShippingAddressAdapter.Holder>() {

    interface Listener {
        fun onAddAddress()
        fun onAddressSelected(bean: ShippingAddressesBean)
        fun onDeleteAddress(bean: ShippingAddressesBean)
        fun onEditAddress(bean: ShippingAddressesBean)
    }

    val items = ArrayList<ShippingAddressesBean>()
    var selected: ShippingAddressesBean? = null
        private set

    fun setItems(list: List<ShippingAddressesBean>, current: ShippingAddressesBean?) {
        items.clear()
        items.addAll(list)
        selected = list.firstOrNull { it.pk == (selected ?: current)?.pk } ?: list.firstOrNull { it.is_default }
        notifyDataSetChanged()
    }

    fun select(bean: ShippingAddressesBean) {
        selected = bean
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long = items[position].pk.toLong()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_shipping_address, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = items[position]
        with(holder) {
            name.text = bean.receiver_name
            badge.visibility = if (bean.is_default) View.VISIBLE else View.GONE
            phone.text = bean.phoneText()
            address.text = listOfNotNull(bean.postal_code?.let { "($it)" }, bean.address).joinToString(" ")
            check.visibility = if (isMyPage) View.GONE else View.VISIBLE
            check.isChecked = bean.pk == selected?.pk
            itemView.setOnClickListener { if (!isMyPage) listener.onAddressSelected(bean) }
            edit.setOnClickListener { listener.onEditAddress(bean) }
            delete.setOnClickListener { listener.onDeleteAddress(bean) }
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.requireViewById(R.id.shipping_name)
        val badge: TextView = view.requireViewById(R.id.shipping_default)
        val phone: TextView = view.requireViewById(R.id.shipping_phone)
        val address: TextView = view.requireViewById(R.id.shipping_address)
        val check: CheckBox = view.requireViewById(R.id.shipping_check)
        val edit: View = view.requireViewById(R.id.shipping_edit)
        val delete: View = view.requireViewById(R.id.shipping_delete)
    }
}

/** Shows the address list's state on its screen. */
class UiStateObserver(private val activity: ShippingAddressManagementActivity) : Observer<mq1> {
    override fun onChanged(value: mq1) {
        val binding = activity.binding as ActivityShippingAddressManagementBinding
        binding.progress.visibility = if (value is mq1.d) View.VISIBLE else View.GONE
        when (value) {
            is mq1.a -> activity.adapter.setItems(value.a, activity.currentAddress())
            is mq1.b -> activity.adapter.setItems(emptyList(), null)
            is mq1.c -> ToastHelper.show(activity, value.a)
            mq1.d -> {}
        }
        binding.emptyText.visibility = if (value is mq1.b) View.VISIBLE else View.GONE
    }
}

/** The address the screen was opened with (the one in use on the order). */
private fun ShippingAddressManagementActivity.currentAddress(): ShippingAddressesBean? =
    intent.getSerializableExtra(ShippingAddressManagementActivity.DELIVERY_MODEL) as? ShippingAddressesBean

/** "Add an address": the empty address form. */
class AddAddressClickAction(private val activity: ShippingAddressManagementActivity) : (View) -> kotlin.Unit {
    override fun invoke(view: View) = ShippingAddressActionListenerOf(activity).onAddAddress()
}

/** The list screen's listener, as its adapter holds it. */
private fun ShippingAddressActionListenerOf(activity: ShippingAddressManagementActivity) =
    com.dordarix.dordarix.features.shipping.management.screen.container.ShippingAddressActionListener(activity)

/** "Confirm": the chosen address goes back to the order; without one nothing is chosen. */
class ConfirmClickAction(private val activity: ShippingAddressManagementActivity) : (View) -> kotlin.Unit {
    override fun invoke(view: View) {
        val chosen = activity.adapter.selected
        if (chosen == null) {
            ToastHelper.show(activity, activity.getString(R.string.shipping_address_choose))
            return
        }
        ShippingAddressManagementActivity.finishWithResult(activity, chosen)
    }
}

/**
 * The back key: the list screen hands back the address now chosen (an edit or delete may have
 * changed it); other screens just close.
 */
class BackCallback(private val index: Int, private val activity: Activity) : OnBackPressedCallback(true) {
    constructor(activity: ShippingAddressManagementActivity) : this(0, activity)

    override fun handleOnBackPressed() {
        val list = activity as? ShippingAddressManagementActivity
        if (list != null) ShippingAddressManagementActivity.finishWithResult(list, list.adapter.selected)
        else activity.finish()
    }
}

/** Confirms the delete of the address [pk], then reloads the list. */
class DeleteCallback(private val activity: ShippingAddressManagementActivity, private val pk: String) : PaymentDialogListener {
    override fun onShow() {}

    override fun cancel() {}

    override fun onPositive() {
        val viewModel = ViewModelProvider(activity)[ShippingAddressManagementViewModel::class.java]
        activity.lifecycleScope.launch {
            BM1.b { (viewModel.repository.a as UO0).b.a().removeShippingAddress(2, pk) }
                .collectCatching(activity) { viewModel.loadShippingAddress() }
        }
    }
}

private suspend fun <T> kotlinx.coroutines.flow.Flow<T>.collectCatching(activity: Activity, onEach: (T) -> kotlin.Unit) {
    try {
        collect { onEach(it) }
    } catch (e: Exception) {
        ToastHelper.show(activity, BM1.c(e).a)
    }
}

/** The address screens' base: a binding screen whose back key runs [d_3] where it is set. */
abstract class Qa0<B : ViewDataBinding> : NavigationUtils<B>() {
    var d_3: (() -> kotlin.Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                d_3?.invoke() ?: finish()
            }
        })
    }
}

/** Binding of `activity_shipping_address_management`. */
class ActivityShippingAddressManagementBinding(root: View) : SimpleDataBinding(root) {
    val toolbarLayout = PaymentToolbarBinding(root.requireViewById(R.id.toolbar_layout))
    val shippingAddressList: RecyclerView = root.requireViewById(R.id.shipping_address_list)
    val addShippingAddress: View = root.requireViewById(R.id.add_shipping_address)
    val confirmButton: TextView = root.requireViewById(R.id.confirm_button)
    val emptyText: View = root.requireViewById(R.id.shipping_empty)
    val progress: View = root.requireViewById(R.id.shipping_progress)
    var viewModel: ShippingAddressManagementViewModel? = null
    var isMyPage: Boolean = false
        set(value) {
            field = value
            confirmButton.visibility = if (value) View.GONE else View.VISIBLE
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityShippingAddressManagementBinding(inflater.inflate(R.layout.activity_shipping_address_management, null, false))
    }
}

/**
 * Binding of `activity_shipping_address_update`: the form's fields follow [ShippingAddressUpdateViewModel]
 * both ways once [c] sets it: road address [f] (name), postal code [d_3] (memo), receiver [h]
 * (address), phone [i], detail [e], default [g] (isSaving); [j] saves, [k] is the toolbar.
 */
class V4(root: View) : SimpleDataBinding(root) {
    @JvmField val k = PaymentToolbarBinding(root.requireViewById(R.id.toolbar_layout))
    @JvmField val f: TextView = root.requireViewById(R.id.shipping_road_address)
    @JvmField val d_3: TextView = root.requireViewById(R.id.shipping_postal_code)
    @JvmField val h: EditText = root.requireViewById(R.id.shipping_receiver)
    @JvmField val i: EditText = root.requireViewById(R.id.shipping_phone_input)
    @JvmField val e: EditText = root.requireViewById(R.id.shipping_detail_address)
    @JvmField val g: CheckBox = root.requireViewById(R.id.shipping_default_check)
    @JvmField val j: TextView = root.requireViewById(R.id.shipping_save)
    var pk: Int = 0
        private set

    fun b(pk: Int) {
        this.pk = pk
    }

    fun c(viewModel: ShippingAddressUpdateViewModel) {
        val owner = lifecycleOwner ?: return
        bindText(f, viewModel.name, owner)
        bindText(d_3, viewModel.memo, owner)
        bindText(h, viewModel.address, owner)
        bindText(i, viewModel.phone, owner)
        bindText(e, viewModel.detailAddress, owner)
        viewModel.isSaving.observe(owner) { if (g.isChecked != it) g.isChecked = it }
        g.setOnCheckedChangeListener { _, checked -> viewModel.isSaving.value = checked }
        viewModel.isValid.observe(owner) { j.isEnabled = true; j.alpha = if (it) 1f else 0.4f }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = V4(inflater.inflate(R.layout.activity_shipping_address_update, null, false))
    }
}

/** Two-way binding of a text view and a text value, as `@={}` would write it. */
internal fun bindText(view: TextView, value: androidx.lifecycle.MutableLiveData<String>, owner: androidx.lifecycle.LifecycleOwner) {
    value.observe(owner) { if (view.text.toString() != it.orEmpty()) view.text = it }
    view.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (value.value != s.toString()) value.value = s.toString()
        }
    })
}

/** The form's toolbar back arrow. */
class Ad1(private val index: Int, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.finish()
}

/** The form's back key: the form closes without saving. */
class zR0(private val index: Int, private val activity: Activity) : () -> kotlin.Unit {
    override fun invoke() = activity.finish()
}

private fun ShippingAddressUpdateActivity.formViewModel() =
    ViewModelProvider(this)[ShippingAddressUpdateViewModel::class.java]

/**
 * "Save": a form with a missing receiver, a phone number that isn't 01x-xxxx-xxxx, or no address is
 * refused with its message; otherwise the address is added (or, opened on one, updated).
 */
class tq1(private val activity: ShippingAddressUpdateActivity) : View.OnClickListener, (View) -> kotlin.Unit {
    override fun onClick(v: View?) = invoke(v ?: activity.binding.root)

    override fun invoke(view: View) {
        val vm = activity.formViewModel()
        val error = when {
            vm.address.value.isNullOrEmpty() -> ShippingAddressUpdateViewModel.ValidationError.NAME
            !ShippingAddressUpdateActivity.isValidPhoneNumber(vm.phone.value) -> ShippingAddressUpdateViewModel.ValidationError.PHONE
            vm.name.value.isNullOrEmpty() -> ShippingAddressUpdateViewModel.ValidationError.ADDRESS
            else -> ShippingAddressUpdateViewModel.ValidationError.SUCCESS
        }
        if (error != ShippingAddressUpdateViewModel.ValidationError.SUCCESS) {
            vm.sideEffect.value = xq1.b(error.message)
            return
        }
        val request = RqShippingAddress(
            vm.name.value.orEmpty(), vm.detailAddress.value.orEmpty(), vm.memo.value.orEmpty(),
            vm.address.value.orEmpty(), vm.phone.value.orEmpty().replace("-", ""), vm.isSaving.value == true,
        )
        val pk = (activity.binding as V4).pk
        val api = (AppGraph.get(K61::class.java).a as UO0).b.a()
        activity.lifecycleScope.launch {
            try {
                BM1.b {
                    if (pk == ShippingAddressUpdateActivity.DEFAULT_PK) api.addShippingAddress(2, request)
                    else api.editShippingAddress(2, pk.toString(), request)
                }.collect { vm.sideEffect.value = xq1.a }
            } catch (e: Exception) {
                vm.sideEffect.value = xq1.b(BM1.c(e).a)
            }
        }
    }
}

/** The save's outcome: saved closes the form with OK (the list reloads), a refusal is shown. */
class sq1(private val activity: ShippingAddressUpdateActivity) : Observer<xq1> {
    override fun onChanged(value: xq1) {
        when (value) {
            xq1.a -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            is xq1.b -> ToastHelper.show(activity, value.a)
        }
    }
}

/** Leaving a field empty marks it. */
private fun markEmpty(view: EditText, hasFocus: Boolean) {
    if (!hasFocus) view.error = if (view.text.isNullOrBlank()) view.context.getString(R.string.shipping_required) else null
}

/** Receiver field: marked when left empty. */
class pq1(private val view: EditText, private val activity: ShippingAddressUpdateActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) = markEmpty(view, hasFocus)
}

/** Phone field: marked when left with a number that isn't a mobile number. */
class qq1(private val view: EditText, private val activity: ShippingAddressUpdateActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            view.error = if (ShippingAddressUpdateActivity.isValidPhoneNumber(view.text.toString())) null
            else ShippingAddressUpdateViewModel.ValidationError.PHONE.message
        }
    }
}

/** Detail address field: marked when left empty. */
class rq1(private val view: EditText, private val activity: ShippingAddressUpdateActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) = markEmpty(view, hasFocus)
}

/** Writes a mobile number with its hyphens as it is typed: 010-1234-5678, 011-123-4567. */
class uq1 : TextWatcher {
    private var editing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        val digits = s.filter { it.isDigit() }.take(11).toString()
        val formatted = when {
            digits.length <= 3 -> digits
            digits.length <= 7 -> digits.substring(0, 3) + "-" + digits.substring(3)
            digits.length <= 10 -> digits.substring(0, 3) + "-" + digits.substring(3, 6) + "-" + digits.substring(6)
            else -> digits.substring(0, 3) + "-" + digits.substring(3, 7) + "-" + digits.substring(7)
        }
        if (formatted != s.toString()) {
            editing = true
            s.replace(0, s.length, formatted)
            editing = false
        }
    }
}

/** Clears the phone field's mark once a valid number is typed. */
class vq1(private val view: EditText, private val activity: ShippingAddressUpdateActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (ShippingAddressUpdateActivity.isValidPhoneNumber(s?.toString())) view.error = null
    }
}
