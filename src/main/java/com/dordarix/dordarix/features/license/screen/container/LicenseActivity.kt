/*
 * Shows the license screen with a toolbar whose title comes from a string resource. Both the
 * toolbar navigation button and the up action lead to back handling.
 */
package com.dordarix.dordarix.features.license.screen.container

import android.view.LayoutInflater
import com.google.internal.ActivityClickListener
import com.google.internal.ActivityLicenseBinding
import com.google.internal.BaseLicenseActivity
import com.google.internal.ToolbarBinding
import com.dordarix.dordarix.R

class LicenseActivity : BaseLicenseActivity(){

	companion object {
		private const val DEFAULT_INDEX = 0
	}

	private lateinit var toolBarBinding : ToolbarBinding

	override fun initBinding(layoutInflater: LayoutInflater): ActivityLicenseBinding {
		return ActivityLicenseBinding.inflate(layoutInflater)
	}

	override fun onInitBinding() {
		super.onInitBinding()

		// The safe call skips this block when there is no action bar.
		supportActionBar?.apply {
			toolBarBinding = binding.toolbar
			setSupportActionBar(null)
			setDisplayHomeAsUpEnabled(true)
			show()
		}

		// Assigned again outside the block, so the lateinit field is set even without an action
		// bar. Reading it before this line would throw.
		toolBarBinding = binding.toolbar
		toolBarBinding.titleText.setText(R.string.toolbar_open_license)

		val lambda = ActivityClickListener(0,this)
		toolBarBinding.toolbarView.setNavigationOnClickListener(lambda)
	}

	override fun onSupportNavigateUp(): Boolean {
		// Routes up navigation through the back dispatcher, so it takes the same path as a system
		// back press.
		onBackPressedDispatcher.onBackPressed()
		return false
	}

}
