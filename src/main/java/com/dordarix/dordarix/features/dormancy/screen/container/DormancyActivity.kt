/*
 * Shows the dormant-account screen and ties its buttons to the view model's events. A tap on
 * restore posts to restoreEvents, and that event's observer shows loading. A login event returns
 * RESULT_OK to the caller and closes the screen, and responses go to handleError.
 */
package com.dordarix.dordarix.features.dormancy.screen.container

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import com.google.internal.ActivityDormancyBinding
import com.google.internal.BaseDormancyActivity
import com.google.internal.animatedClick
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.dormancy.viewmodel.DormancyViewModel
import kotlinx.coroutines.launch

class DormancyActivity : BaseDormancyActivity() {
    private val viewModel: DormancyViewModel by viewModels()

    override fun initBinding(layoutInflater: LayoutInflater): ViewDataBinding =
        ActivityDormancyBinding.inflate(layoutInflater)

    override fun onInitBinding() {
        super.onInitBinding()
        binding.lifecycleOwner = this
        binding.setActivity(this)
        with(viewModel) {
            loginEvents.observe(this@DormancyActivity) {
                // The result is set before onBackPressed so that the calling screen receives
                // RESULT_OK when this one closes.
                setResult(RESULT_OK)
                onBackPressed()
            }
            restoreEvents.observe(this@DormancyActivity) {
                showLoading()
            }
            wmResponse.observe(this@DormancyActivity) { handleError(it) }
        }
        // When dialogEvents fires, this callback finishes the activity.
        dialogEvents = { finish() }
    }


    fun onAnimClick(view: View) {
        val model = viewModel
        view.animatedClick {
            when (view.id) {
                R.id.accountRestore -> model.viewModelScope.launch {
                    model.restoreEvents.postValue(Unit)
                }
                R.id.anotherAccountLogin -> logout()
            }
        }
    }

    companion object
}
