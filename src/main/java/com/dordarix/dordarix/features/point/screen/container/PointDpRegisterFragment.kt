/*
 * A dialog that reads a code, asks the activity-scoped PointViewModel to register it, and follows
 * the result through dpState. Input is checked only for being blank. Every other outcome, and the
 * message shown, comes from what the view model posts. showDialog opens at most one copy under
 * TAG.
 */
package com.dordarix.dordarix.features.point.screen.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.point.viewmodel.PointViewModel
import com.google.internal.ToastHelper

/** The points screen's dialog that registers a point code; a registered code closes it. */
class PointDpRegisterFragment : DialogFragment() {
    /**
     * Scoped to the activity, so the dialog and its screen share one view model and its dpState.
     */
    private val viewModel: PointViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_point_dp_register, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val code = view.requireViewById<EditText>(R.id.point_code_input)
        val error = view.requireViewById<TextView>(R.id.point_code_error)
        view.requireViewById<View>(R.id.point_code_cancel).setOnClickListener { dismiss() }
        view.requireViewById<View>(R.id.point_code_register).setOnClickListener {
            val text = code.text.toString().trim()
            // A code of only spaces trims to empty, shows the empty-code message and never reaches
            // the view model.
            if (text.isEmpty()) error.setText(R.string.point_code_empty) else viewModel.registerDp(text)
        }
        // Observed with the view's lifecycle, so no update touches views after onDestroyView. A
        // null result clears the error. A registered result toasts its message and closes the
        // dialog. A refused one shows its message under the field.
        viewModel.dpState.observe(viewLifecycleOwner) { result ->
            when {
                result == null -> error.text = null
                result.registered -> {
                    ToastHelper.show(requireContext(), result.message)
                    dismiss()
                }
                else -> error.text = result.message
            }
        }
    }

    companion object {
        private const val TAG = "PointDpRegisterFragment"

        fun showDialog(manager: FragmentManager) {
            // When a fragment with this tag is already in the manager, nothing is shown, so a
            // second tap does not stack dialogs.
            if (manager.findFragmentByTag(TAG) == null) PointDpRegisterFragment().show(manager, TAG)
        }
    }
}
