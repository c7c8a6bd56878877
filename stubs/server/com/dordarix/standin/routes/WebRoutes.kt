/* Part of the stand-in for the app's API servers (see ApiStandIn.kt). */
package com.dordarix.standin.routes

import com.dordarix.standin.ApiFailure
import com.dordarix.standin.Call
import com.dordarix.standin.Reply
import com.dordarix.standin.Router
import com.dordarix.standin.routes.Views.int
import com.dordarix.standin.routes.Views.str
import com.google.gson.JsonObject
import java.time.LocalDate

/**
 * The app's web pages and what its web views read: an event (`RpEvent`) and its page, whose buttons
 * call the app's JavaScript interface (`window.android`) and link to the app's own screens
 * (`exampleairbridge://…`), and the notices' pages.
 */
object WebRoutes : Routes {
    override fun register(r: Router) {
        r.get("api/events/{event_pk}") { call ->
            val e = event(call)
            Reply.plain(JsonObject().apply {
                add("event", JsonObject().apply {
                    listOf("pk", "event_name", "started_at", "ended_at", "service_type").forEach { add(it, e.get(it)) }
                    listOf("event_banner_image", "event_detail_image", "event_thumbnail_image").forEach { addProperty(it, call.url(str(e, "image"))) }
                    addProperty("is_active", live(call, e))
                    addProperty("is_tracking", true)
                    addProperty("link", str(e, "link")?.let { call.baseUrl + it })
                })
            })
        }
        r.get("events/{pk}") { call ->
            val e = event(call, "pk")
            if (str(e, "link") == null) throw ApiFailure(404, "이벤트 페이지가 없습니다.")
            val title = html(str(e, "title"))
            page(
                title,
                """
                <img src="${call.url(str(e, "image"))}" alt="">
                <h1>$title</h1>
                <p>${html(str(e, "sub_title"))}</p>
                <p>${str(e, "started_at")} ~ ${str(e, "ended_at")}${if (live(call, e)) "" else " (종료된 이벤트)"}</p>
                <p><a href="exampleairbridge://couponbook">내 쿠폰함 보기</a></p>
                <button onclick="android.trackEvent('event_participate', JSON.stringify({pk: ${int(e, "pk")}}))">참여하기</button>
                <button onclick="android.openScreen('exampleairbridge://point')">내 포인트 보기</button>
                <button onclick="android.share(document.title, location.href)">공유하기</button>
                <button onclick="android.close()">닫기</button>
                """,
            )
        }
        r.get("bridge/notice/{pk}") { call ->
            val notice = call.db.find("notices", "pk", call.paramInt("pk")) ?: throw ApiFailure(404, "공지사항을 찾을 수 없습니다.")
            val others = call.db.objects("notices").filter { it != notice }.sortedByDescending { str(it, "posted_at") }
            page(
                html(str(notice, "title")),
                """
                <p>[${html(str(notice, "category_text"))}] ${str(notice, "posted_at")}</p>
                <h1>${html(str(notice, "title"))}</h1>
                <p>${html(str(notice, "body"))}</p>
                <ul>${others.joinToString("") { "<li><a href=\"${call.baseUrl}bridge/notice/${int(it, "pk")}\">${html(str(it, "title"))}</a></li>" }}</ul>
                """,
            )
        }
    }

    private fun event(call: Call, param: String = "event_pk"): JsonObject =
        call.db.find("events", "pk", call.paramInt(param)) ?: throw ApiFailure(404, "이벤트를 찾을 수 없습니다.")

    private fun live(call: Call, e: JsonObject): Boolean {
        val today = call.db.clock.now() / 86400
        return LocalDate.parse(str(e, "started_at")).toEpochDay() <= today && today <= LocalDate.parse(str(e, "ended_at")).toEpochDay()
    }

    private fun html(text: String?) = text.orEmpty().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private fun page(title: String, body: String) = Reply.file(
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body>${body.trimIndent()}</body></html>"
            .toByteArray(Charsets.UTF_8),
        "text/html; charset=utf-8",
    )
}
