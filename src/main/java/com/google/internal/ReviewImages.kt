package com.google.internal

import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.Executors

private val imageClient by lazy { OkHttpClient() }
private val imageThreads by lazy { Executors.newFixedThreadPool(2) { r -> Thread(r, "review-images").apply { isDaemon = true } } }

/** Shows the picture at [url] (a web address or a file of the device); nothing while it loads or when it fails. */
fun ImageView.setPhoto(url: String?) {
    tag = url
    setImageDrawable(null)
    if (url.isNullOrEmpty()) return
    imageThreads.execute {
        val bitmap = runCatching {
            if (url.startsWith("http")) {
                imageClient.newCall(Request.Builder().url(url).build()).execute().use { r -> r.body?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } }
            } else BitmapFactory.decodeFile(url.removePrefix("file://"))
        }.getOrNull() ?: return@execute
        post { if (tag == url) setImageBitmap(bitmap) }
    }
}

/** A thin grey border of [widthDp] around the picture. */
fun ImageView.setBorder(widthDp: Int) {
    background = GradientDrawable().apply { setStroke(NB1.d(widthDp), 0xFFE0E0E0.toInt()) }
    val pad = NB1.d(widthDp)
    setPadding(pad, pad, pad, pad)
}
