/* Part of the stand-in for the app's API servers (see ApiStandIn.kt). */
package com.dordarix.standin.routes

import com.dordarix.standin.Reply
import com.dordarix.standin.Router
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** The CDN: the app versions file and placeholder pictures (a flat colour made from the file's name). */
object CdnRoutes : Routes {
    override fun register(r: Router) {
        r.get("cdn/static/json/versions.json") { call -> Reply.plain(call.db.seedObject("app_version")) }
        r.get("cdn/images/{name}") { call -> Reply.file(picture(call.param("name").hashCode()), "image/png") }
    }

    private fun picture(seed: Int): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val rgb = 0x808080 or (seed and 0x7f7f7f)
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
