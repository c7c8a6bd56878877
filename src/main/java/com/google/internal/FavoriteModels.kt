package com.google.internal

import com.dordarix.dordarix.features.favorite.screen.content.viewmodel.FavoriteContentViewModel

/** The favourites' tabs, in page order. */
enum class FavoriteTab(val value: String) { PLAY("놀이"), STAY("숙박") }

/** One favourite as its list shows it. */
data class FavoriteItem(val tab: FavoriteTab, val id: String, val name: String, val detail: String)

/** The signed-in user's favourites of a tab, from the API. */
object FavoriteSource {
    suspend fun load(tab: FavoriteTab): List<FavoriteItem> {
        val remote = AppGraph.get(UO0::class.java)
        return when (tab) {
            FavoriteTab.PLAY -> remote.b.a().playFavoriteData(2).contents.map {
                FavoriteItem(tab, it.pk.toString(), it.content_name, NB1.n(it.price.price) + "원")
            }
            FavoriteTab.STAY -> remote.c.a().stayFavoriteData(2).data?.accommodations.orEmpty().map {
                FavoriteItem(tab, it.id.orEmpty(), it.name.orEmpty(), listOfNotNull(it.shortAddress?.sido, it.shortAddress?.gugun).joinToString(" "))
            }
        }
    }
}

/** The favourites page's state: what it shows ([status]). */
data class AW(val status: a) {
    sealed class a {
        /** Loading. */
        object b : a() {
            @JvmStatic val a: b get() = this
        }

        /** The favourites, or none. */
        data class c(val items: List<FavoriteItem>) : a()

        /** The server could not be reached: its message. */
        data class d(val message: String) : a()
    }
}

/** The favourites page's side effects: [a] opens a favourite's detail. */
sealed class zW {
    data class a(val item: FavoriteItem) : zW()
}

/** Loads the page's favourites of [tab] into the container's state. */
fun FavoriteContentViewModel.loadFavorites(tab: FavoriteTab) = jr1.a(this) {
    reduce { AW(AW.a.b.a) }
    val items = runCatching { FavoriteSource.load(tab) }
    reduce { AW(items.fold({ AW.a.c(it) }, { e -> AW.a.d(BM1.c(e).a ?: "") })) }
}
