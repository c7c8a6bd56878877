package com.dordarix.dordarix.features.productDetail.screen.container.play.screen.container

import android.widget.Toast
import com.dordarix.dordarix.features.productDetail.screen.container.play.viewmodel.PlayProductDetailViewModel
import com.google.internal.AppGraph
import com.google.internal.LambdaSupplier
import com.google.internal.LoginRequest
import com.google.internal.OptionState
import com.google.internal.PaymentDialogManager

/*
 * What the play detail's effect handler reads of its screen: the screen's extras, its option sheet's
 * state, its dialogs, the sign-in it asks for and the messages it shows.
 */

val PlayProductDetailActivity.contentPkDelegate: Lazy<String>
    get() = lazyOf(intent.getStringExtra("content_pk") ?: "")

val PlayProductDetailActivity.keywordDelegate: Lazy<String?>
    get() = lazyOf(intent.getStringExtra("keyword"))

fun PlayProductDetailActivity.getViewModel(): PlayProductDetailViewModel = viewModel

fun PlayProductDetailActivity.getOptionState(): OptionState = viewModel.optionState ?: OptionState()

@get:JvmName("dialogManagerOf")
val PlayProductDetailActivity.dialogManager: PaymentDialogManager
    get() = AppGraph.get(PaymentDialogManager::class.java)

fun PlayProductDetailActivity.getDialogManager(): PaymentDialogManager = dialogManager

/** Another product's detail ([id]), opened from this one. */
fun PlayProductDetailActivity.openDetail(name: String, id: String) = PlayProductDetailActivity.start(this, id, name)

/** Asks for sign-in; [action] runs once the user is back signed in. */
fun PlayProductDetailActivity.addLoginRestartAction(action: LambdaSupplier<*>) = LoginRequest.request(this) { action() }

fun PlayProductDetailActivity.showErrorMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
