/*
 * Holds the bases and binding of the content image screens, a click handler that closes the
 * content image page, and a Compose image gallery. The gallery pages through image URLs in a
 * HorizontalPager, with a one-based counter and a close mark on top. Each page downloads its image
 * off the main thread with one shared OkHttp client and decodes it to a bitmap. A page draws
 * nothing until its image has loaded, or if the load fails.
 */
package com.google.internal

import android.graphics.BitmapFactory
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.databinding.ViewDataBinding
import com.dordarix.dordarix.R
import com.dordarix.dordarix.features.contentImage.more.ContentImageMoreActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** Base of [ContentImageMoreActivity]. */
abstract class z80 : BaseActivity<ViewDataBinding>()

/** Base of the gallery screen (DetailImageActivity). */
abstract class N80 : BaseActivity<ViewDataBinding>()

/** Binding of `activity_content_image_more`: close button [b], web view [c], toolbar [d], title [e]. */
class l2(root: View) : SimpleDataBinding(root) {
    @JvmField val b: View = root.requireViewById(R.id.closeButton)
    @JvmField val c: WebView = root.requireViewById(R.id.webView)
    @JvmField val d: Toolbar = root.requireViewById(R.id.toolbar)
    @JvmField val e: TextView = root.requireViewById(R.id.titleText)
}

/** The clicks of the content image page: 0 closes it. */
class cB(private val index: Int, private val activity: ContentImageMoreActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any other index does nothing.
        if (index == 0) activity.finish()
    }
}

/** The full-screen image gallery: pages of [images] from [start], its position and a close button. */
object JL {
    @Composable
    fun b(images: List<String>, start: Int, onClose: () -> Unit) {
        // The start page is clamped into the valid range; for example, 5 images with start 9 open
        // on page 4. An empty list clamps to 0 and gives a page count of 0.
        val pager = rememberPagerState(initialPage = start.coerceIn(0, (images.size - 1).coerceAtLeast(0))) { images.size }
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            HorizontalPager(state = pager, modifier = Modifier.fillMaxSize()) { page -> RemoteImage(images[page]) }
            // Page index 2 of 5 shows as "3 / 5".
            Text("${pager.currentPage + 1} / ${images.size}", color = Color.White,
                modifier = Modifier.align(Alignment.TopCenter).padding(16.dp))
            Text("✕", color = Color.White,
                modifier = Modifier.align(Alignment.TopEnd).padding(16.dp).clickable { onClose() })
        }
    }

    @Composable
    private fun RemoteImage(url: String) {
        // Keyed by url, so a page that is reused for another URL starts empty again.
        var bitmap by remember(url) { mutableStateOf<ImageBitmap?>(null) }
        // The load restarts when url changes and is cancelled when the page leaves the
        // composition.
        LaunchedEffect(url) { bitmap = load(url) }
        bitmap?.let { Image(it, contentDescription = null, contentScale = ContentScale.Fit, modifier = Modifier.fillMaxSize()) }
    }

    /**
     * One client is shared by all pages and made on the first load.
     */
    private val client by lazy { OkHttpClient() }

    private suspend fun load(url: String): ImageBitmap? = withContext(Dispatchers.IO) {
        runCatching {
            // execute blocks, so it runs on the IO dispatcher, and `use` closes the response. Any
            // exception, an empty body or bytes that do not decode give null.
            client.newCall(Request.Builder().url(url).build()).execute().use { r ->
                r.body?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }
            }
        }.getOrNull()
    }
}
