/*
 * Stand-in for uCrop (com.github.yalantis:ucrop, not served here): the crop screen hands back the
 * picked picture itself, copied to the destination asked for, as the crop result.
 */
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.io.File

/** A crop request of [source] into [destination], started for the result [REQUEST_CROP]. */
class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    fun start(activity: Activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP)
    }

    fun getIntent(activity: Activity): Intent = Intent(activity, UCropActivity::class.java)
        .putExtra(EXTRA_INPUT_URI, source)
        .putExtra(EXTRA_OUTPUT_URI, destination)

    companion object {
        const val REQUEST_CROP = 69
        const val RESULT_ERROR = 96
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"

        @JvmStatic
        fun of(source: Uri, destination: Uri) = UCrop(source, destination)

        @JvmStatic
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
    }
}

/** The crop screen: copies the picture to the destination and closes with it. */
class UCropActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)
        val destination = intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
        val copied = runCatching {
            contentResolver.openInputStream(source!!)!!.use { input -> File(destination!!.path!!).outputStream().use { input.copyTo(it) } }
        }.isSuccess
        setResult(if (copied) RESULT_OK else UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination))
        finish()
    }
}
