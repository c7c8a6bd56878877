/*
 * Sets up the welcome screen. It chooses the welcome image from an intent extra and wires back
 * press and both buttons to numbered handlers. The image itself is made clickable only for a
 * first-time user.
 */
package com.dordarix.dordarix.features.intro.welcome.screen

import android.view.LayoutInflater
import androidx.activity.viewModels
import com.google.gson.Gson
import com.google.internal.ActivityCallback
import com.google.internal.ActivityClickListener
import com.google.internal.ActivityWelcomePageBinding
import com.google.internal.BaseWelcomePageActivity
import com.google.internal.ClickAction
import com.google.internal.LoginHelper
import com.google.internal.LoginType
import com.google.internal.ScreenClickListener
import com.google.internal.loadImage
import com.dordarix.model.dordarixModel.ImageModel
import com.dordarix.dordarix.features.intro.welcome.viewmodel.WelcomePageViewModel

class WelcomePageActivity : BaseWelcomePageActivity() {

	companion object {
		private const val DEFAULT_INDEX = 0
	}

	private val viewModel by viewModels<WelcomePageViewModel>()

	/**
	 * Kotlin Lazy wrapper, so the login helper is built only when its value is first read.
	 */
	private val emailLoginDelegate = lazy { LoginHelper(LoginType.EMAIL_LOGIN.ordinal,this,this) }

	override fun initBinding(layoutInflater: LayoutInflater): ActivityWelcomePageBinding {
		return ActivityWelcomePageBinding.inflate(layoutInflater)
	}

	override fun onInitBinding() {
		super.onInitBinding()

		val image = intent.getStringExtra("welcomeImage")
		// Any other value is parsed as JSON into ImageModel and its light field is loaded. This
		// fixed value is loaded directly as the image address.
		if (image != "https://cdn.app.example/static/images/light_welcom_logo_coupon_240517.png"){
			val linkModel = Gson().fromJson(
				image, ImageModel::class.java
			)

			binding.welcomeImage.loadImage(linkModel.light)
		} else {
			binding.welcomeImage.loadImage(image)
		}

		backPressedCallback = ActivityCallback(2,this)

		binding.primaryButton.setOnClickListener(ClickAction(2,this))
		binding.secondaryButton.setOnClickListener(ActivityClickListener(4,this))
		// Users who are not first-time users get no click listener on the image.
		if (userState().isFirstUser) {
			binding.welcomeImage.setOnClickListener(ScreenClickListener(this, 2))
		}


	}

}
