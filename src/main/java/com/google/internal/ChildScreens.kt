package com.google.internal

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.child.list.viewmodel.ChildListViewModel
import com.dordarix.dordarix.features.child.register.common.view.CalendarListView
import com.dordarix.dordarix.features.child.register.screen.container.ChildRegisterActivity
import com.dordarix.dordarix.features.child.register.viewModel.ChildRegisterViewModel
import com.dordarix.model.rp.RpChildList
import com.dordarix.model.rq.RqRegisterChild
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/** Where a child screen was opened from: the sign-up flow or the profile ("my page"). */
enum class UserFlow { SIGN_UP, MY_PAGE }

typealias EN1 = UserFlow

/** What is done to a child: registered, edited or deleted. */
enum class EditType { REGISTER, UPDATE, DELETE }

typealias uR = EditType

/** Loading state of the children list. */
enum class EM1 { LOADING, SUCCESS, FAIL }

/** Base of the children screen: [d_3] is what the back key does. */
abstract class u80<B : ViewDataBinding> : NavigationUtils<B>() {
    var d_3: (() -> Unit)?
        get() = onBackAction
        set(value) {
            onBackAction = value
        }
}

/** Binding of `activity_child`: the frame that holds the children list. */
class a2(root: View) : SimpleDataBinding(root) {
    val childListFrameLayout: FrameLayout = root.requireViewById(R.id.child_list_frame_layout)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = a2(inflater.inflate(R.layout.activity_child, null, false))
    }
}

/** A screen's back or keyboard action by its index: 1 closes the children screen with its slide. */
class Wo(private val activity: Activity, private val index: Int) : () -> kotlin.Unit {
    override fun invoke() {
        when (index) {
            1 -> NavigationUtils.closeActivity(activity)
            // the stay list: the keyboard went down, the search field lets go of the focus
            3 -> (activity as? com.dordarix.dordarix.features.category.stay.screen.container.StayCategoryListActivity)?.binding?.e?.releaseSearchFocus()
        }
    }
}

/** Binding of `fragment_child`: the children list, its empty text and the register button. */
class FragmentChildBinding(root: View) : SimpleDataBinding(root) {
    val list: RecyclerView = root.requireViewById(R.id.child_list)
    val emptyText: TextView = root.requireViewById(R.id.child_empty_text)
    val registerBtn: TextView = root.requireViewById(R.id.child_register_btn)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            FragmentChildBinding(inflater.inflate(R.layout.fragment_child, parent, false))
    }
}

/**
 * The children list (argument "UserFlow"): each child with edit and delete, and the register button.
 * A delete asks first, then removes the child on the server and reloads the list.
 */
class Yt : BaseFragment<FragmentChildBinding>() {
    private val viewModel by viewModels<ChildListViewModel>()
    private val adapter = ChildAdapter { type, child -> viewModel.handleAction(type, child) }
    private val userFlow by lazy { arguments?.getSerializable("UserFlow") as? UserFlow ?: UserFlow.MY_PAGE }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentChildBinding.inflate(inflater, container)

    override fun onInitBinding() {
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.registerBtn.setOnClickListener { viewModel.handleAction(EditType.REGISTER, null) }
    }

    override fun setObserver() {
        viewModel.childrenList.observe(viewLifecycleOwner) {
            adapter.items = it
            binding.emptyText.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.loadStateEvent.observe(viewLifecycleOwner) { state ->
            if (state == EM1.FAIL) binding.emptyText.setText(R.string.child_list_fail)
        }
        viewModel.b_3.observe(viewLifecycleOwner) { ToastHelper.show(requireContext(), it) }
        viewModel.childUpdateEvent.observe(viewLifecycleOwner) {
            ChildRegisterActivity.Companion.Launcher.start(requireContext(), EditType.UPDATE, userFlow, it)
        }
        // the view model posts null as its register event
        viewModel.registerEvent.observe(viewLifecycleOwner) { _: kotlin.Unit? ->
            ChildRegisterActivity.Companion.Launcher.start(requireContext(), EditType.REGISTER, userFlow, null)
        }
        viewModel.childDeleteEvent.observe(viewLifecycleOwner) { child ->
            AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.child_delete_confirm, child.child_name))
                .setNegativeButton(R.string.child_cancel, null)
                .setPositiveButton(R.string.child_delete) { _, _ -> delete(child) }
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getChildrenList()
    }

    private fun delete(child: RpChildList.DataBean.ChildrenBean) {
        lifecycleScope.launch {
            runCatching { AppGraph.get(du::class.java).deleteChild(child.pk) }
                .onSuccess { viewModel.getChildrenList() }
                .onFailure { if (it is CancellationException) throw it; ToastHelper.show(requireContext(), BM1.c(it).a) }
        }
    }
}

/** The children rows: name and birth month, with edit and delete. */
class ChildAdapter(private val onAction: (EditType, RpChildList.DataBean.ChildrenBean) -> kotlin.Unit) :
    RecyclerView.Adapter<ChildAdapter.Holder>() {
    var items: List<RpChildList.DataBean.ChildrenBean> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.requireViewById(R.id.child_name)
        val birth: TextView = view.requireViewById(R.id.child_birth)
        val edit: View = view.requireViewById(R.id.child_edit)
        val delete: View = view.requireViewById(R.id.child_delete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_child, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val child = items[position]
        holder.name.text = child.child_name
        holder.birth.text = child.child_birth?.take(7)
        holder.edit.setOnClickListener { onAction(EditType.UPDATE, child) }
        holder.delete.setOnClickListener { onAction(EditType.DELETE, child) }
    }
}

/** Binding of `activity_child_register`. */
class ActivityChildRegisterBinding(root: View) : SimpleDataBinding(root) {
    val back: View = root.requireViewById(R.id.back)
    val title: TextView = root.requireViewById(R.id.child_register_title)
    val name: EditText = root.requireViewById(R.id.name)
    val deleteName: View = root.requireViewById(R.id.deleteName)
    val calendar: TextView = root.requireViewById(R.id.calendar)
    val calendarListView: CalendarListView = root.requireViewById(R.id.calendarListView)
    val registerBtn: TextView = root.requireViewById(R.id.registerBtn)

    /** In sign-up the screen says so in its title. */
    fun setIsSignUp(isSignUp: Boolean) {
        title.setText(if (isSignUp) R.string.child_register_title_sign_up else R.string.child_register_title)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityChildRegisterBinding(inflater.inflate(R.layout.activity_child_register, null, false))
    }
}

/** Binding of `layout_child_register_calendar`: the year and month lists. */
class LayoutChildRegisterCalendarBinding(root: View) : SimpleDataBinding(root) {
    val yearRecycler: RecyclerView = root.requireViewById(R.id.yearRecycler)
    val monthRecycler: RecyclerView = root.requireViewById(R.id.monthRecycler)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            LayoutChildRegisterCalendarBinding(inflater.inflate(R.layout.layout_child_register_calendar, parent, attach))
    }
}

/** A list of dates (years or months) to pick one of; the picked one is marked. */
class DateAdapter(private val onPick: (String) -> kotlin.Unit) : RecyclerView.Adapter<DateAdapter.Holder>() {
    private var items: List<String> = emptyList()
    private var selected: String? = null

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setItems(items: ArrayList<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setSelected(date: String) {
        selected = date
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_child_date, parent, false) as TextView)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val date = items[position]
        holder.text.text = date
        holder.text.isSelected = date == selected
        holder.text.setOnClickListener {
            setSelected(date)
            onPick(date)
        }
    }
}

/** The child form's state: the name, the birth (year-month) and whether the name is free. */
data class ChildForm(val name: String = "", val birth: String? = null, val nameCheck: NameCheckState = NameCheckState.NONE)

/** Whether a child's name was checked against the user's other children. */
enum class NameCheckState { NONE, CHECK, OVERLAP }

/** The child register screen's state: its phase, or whether it may submit. */
sealed class ChildRegisterState : Uu1 {
    class Phased(val phase: Phase) : ChildRegisterState()
    class Submit(val submit: Boolean?) : ChildRegisterState()

    enum class Phase { INIT }

    /** The phases under the view model's short names. */
    object Phases {
        val INIT = Phase.INIT
    }

    companion object {
        val c = Phases

        fun a(phase: Phase): ChildRegisterState = Phased(phase)
    }
}

typealias su = ChildRegisterState

/** The child register screen's events: [a] submits the name with the birth year [b] and month [c]. */
sealed class pu : qT {
    class a(val a: String, val b: String, val c: String) : pu()
}

/** What the child register screen is told once: saved, or the server's refusal. */
sealed class ChildRegisterSideEffect {
    object Success : ChildRegisterSideEffect()
    class Error(val message: String) : ChildRegisterSideEffect()
}

/**
 * Base of the child register view model: the form ([form]) that the picked year and month and the
 * typed name fill, and the check that the name is not one of the user's other children's.
 */
abstract class ChildRegisterForm<E, S> : li<E, S>() {
    private val formState = MutableStateFlow(ChildForm())
    val form: StateFlow<ChildForm> get() = formState
    private var year: String? = null
    private var month: String? = null

    fun setYear(year: String) {
        this.year = year
        updateBirth()
    }

    fun setMonth(month: String) {
        this.month = month
        updateBirth()
    }

    val pickedYear get() = year
    val pickedMonth get() = month

    private fun updateBirth() {
        val y = year ?: return
        val m = month ?: return
        formState.value = formState.value.copy(birth = "$y-${m.padStart(2, '0')}")
    }

    /** The child being edited, when there is one (the register view model keeps its pk as birthDate). */
    private val editedPk: Int? get() = (this as? ChildRegisterViewModel)?.birthDate?.toIntOrNull()

    /** Checks [name] against the names of the user's other children on the server. */
    fun checkNameOverLap(name: String) {
        formState.value = formState.value.copy(name = name, nameCheck = NameCheckState.NONE)
        if (name.isBlank()) return
        viewModelScope.launch {
            val children = runCatching { AppGraph.get(du::class.java).b.b.a().getChildList(2).data?.children }.getOrNull()
                ?: return@launch
            val overlap = children.any { it.child_name == name.trim() && it.pk != editedPk }
            if (formState.value.name == name) {
                formState.value = formState.value.copy(nameCheck = if (overlap) NameCheckState.OVERLAP else NameCheckState.CHECK)
            }
        }
    }
}

/**
 * The submit of the child form: the state says it is sent, then the child is registered (or, when
 * one is edited, changed) on the server and the screen told the outcome.
 */
class uu(
    private val viewModel: ChildRegisterViewModel,
    private val year: String,
    private val month: String,
    private val event: pu.a,
) : (su) -> su {
    override fun invoke(state: su): su {
        val request = RqRegisterChild(event.a.trim(), "$year-${month.padStart(2, '0')}-01")
        val pk = viewModel.birthDate.takeIf { viewModel.stateHolder == EditType.UPDATE }
        viewModel.viewModelScope.launch {
            val api = AppGraph.get(du::class.java).b.b.a()
            runCatching { if (pk != null) api.editChildList(2, pk, request) else api.registerChildList(2, request) }
                .onSuccess { viewModel.e(ChildRegisterSideEffect.Success) }
                .onFailure {
                    viewModel.g { ChildRegisterState.Submit(false) }
                    viewModel.e(ChildRegisterSideEffect.Error(BM1.c(it).a))
                }
        }
        return ChildRegisterState.Submit(true)
    }
}

private fun registerViewModel(activity: ChildRegisterActivity) =
    ViewModelProvider(activity, AppGraph.viewModelFactory)[ChildRegisterViewModel::class.java]

private fun registerBinding(activity: ChildRegisterActivity) = activity.binding as ActivityChildRegisterBinding

/** The typed name: the clear button shows with text, and the name is checked. */
class ChildNameWatcher(private val activity: ChildRegisterActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val name = s?.toString().orEmpty()
        registerBinding(activity).deleteName.visibility = if (name.isNotEmpty()) View.VISIBLE else View.GONE
        registerViewModel(activity).checkNameOverLap(name)
    }
}

/** Clears the typed name. */
class NameClearListener(private val activity: ChildRegisterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        registerBinding(activity).name.setText("")
    }
}

/** Opens or closes the year and month lists. */
class DateClickListener(private val activity: ChildRegisterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val list = registerBinding(activity).calendarListView
        list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}

/** Closes the screen. */
class BackListener(private val activity: ChildRegisterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavigationUtils.closeActivity(activity)
    }
}

/** Sends the form: the name with the picked year and month. */
class SubmitListener(private val activity: ChildRegisterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = registerViewModel(activity)
        val year = viewModel.pickedYear ?: return
        val month = viewModel.pickedMonth ?: return
        viewModel.f(pu.a(registerBinding(activity).name.text.toString(), year, month))
    }
}

/** Shows the keyboard for [view]. */
class ShowKeyboardRunnable(private val view: View, private val inputMethodManager: InputMethodManager) : Runnable {
    override fun run() {
        view.requestFocus()
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

/** Text colour by resource. */
object ViewColors {
    fun setTextColorRes(view: TextView, colorRes: Int) = view.setTextColorRes(colorRes)
}

/** Background by resource. */
object ViewBackgrounds {
    fun setBackgroundRes(drawableRes: Int, view: View) = view.setBackgroundResource(drawableRes)
}
