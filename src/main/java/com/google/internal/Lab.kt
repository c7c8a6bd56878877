/*
 * Loads the lab list through the LabRepository from AppGraph and stores the result in
 * LabViewModel's rpEvents, whose observer then redraws the column. load runs once when the binding
 * is set up and again on each labReselectEvent from the activity's MainViewModel. Every row is a
 * plain TextView built in code. Tapping an article logs an analytics event and then opens it
 * through HomeLinks.
 */
package com.google.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.lab.viewmodel.LabViewModel
import com.dordarix.dordarix.features.main.viewModel.MainViewModel
import com.dordarix.model.rp.RpEvents
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/** Binding of `fragment_lab`: one column. */
class LabBinding(root: View) : SimpleDataBinding(root) {
    val content: LinearLayout = root.requireViewById(R.id.labContent)
}

/** The lab tab: the play-info articles running now, then the earlier ones; an article opens its page. */
class LabFragment : BaseFragment<LabBinding>() {
    val viewModel: LabViewModel by viewModels()
    /**
     * Scoped to the activity, so this fragment shares one MainViewModel with its host.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        LabBinding(inflater.inflate(R.layout.fragment_lab, container, false))

    override fun onInitBinding() = load()

    override fun setObserver() {
        viewModel.rpEvents.observe(viewLifecycleOwner, ::render)
        mainViewModel.labReselectEvent.observe(viewLifecycleOwner) { _: Unit? -> load() }
    }

    fun load() {
        val repository = AppGraph.get(LabRepository::class.java)
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycle scope, so leaving the screen cancels the call. A
            // CancellationException is rethrown rather than shown as an error, and any other
            // failure is turned into a message for lC.e.
            runCatching { repository.dataSource.b.a().getLabList(2, yb0.LAB.code, "events", 0, PAGE_SIZE) }
                .onSuccess { viewModel.count++; viewModel.rpEvents.value = it }
                .onFailure { if (it is CancellationException) throw it; lC.e(requireContext(), BM1.c(it).a) }
        }
    }

    private fun render(events: RpEvents) {
        val column = binding.content
        // Cleared first so each new value replaces the rows instead of adding to them.
        column.removeAllViews()
        val now = events.data?.events.orEmpty()
        val past = events.data?.pastEvents.orEmpty()
        if (now.isEmpty()) column.addView(line(getString(R.string.lab_empty), null))
        now.forEachIndexed { i, e -> column.addView(line(e.title.orEmpty()) { open(e, i) }) }
        if (past.isNotEmpty()) column.addView(line(getString(R.string.lab_past), null))
        // Past articles are numbered after the current ones: with 3 running now, the second past
        // article is number 4.
        past.forEachIndexed { i, e -> column.addView(line(e.title.orEmpty()) { open(e, now.size + i) }) }
    }

    private fun open(event: RpEvents.Data.Event, number: Int) {
        viewModel.analytics.logEvent("amp_click_playinfo_banner", mapOf("EventPk" to event.pk, "EventName" to event.eventName, "EventNumber" to number, "Position" to "lab"))
        HomeLinks.openEvent(requireContext(), event)
    }

    private fun line(text: String, onClick: (() -> Unit)?) = TextView(requireContext()).apply {
        this.text = text
        // Padding values are in pixels, as setPadding takes them.
        setPadding(0, 16, 0, 16)
        // Headings pass null, so they get no click listener.
        onClick?.let { click -> setOnClickListener { click() } }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
