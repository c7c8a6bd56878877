package com.google.internal

import com.dordarix.model.rp.RpContentList

/** A repository of the app's API; its calls go through the remote data source [dataSource]; the play search's recent words are kept in [recentWords]. */
class SearchRepository(val dataSource: UO0, private val recentWords: RecentPlaySearchWordDao) {
    suspend fun popularKeywords(): List<String> =
        dataSource.b.api().getPopularSearchKeywords(2, "contents").data?.keywords.orEmpty().mapNotNull { it.key }

    suspend fun recommendKeywords(): List<String> =
        dataSource.b.api().playSearchRecoKeyWord(2).data.orEmpty().mapNotNull { it.keyword }

    suspend fun autoComplete(word: String): List<String> =
        dataSource.b.api().searchAutoComplete(2, java.net.URLEncoder.encode(word, "UTF-8")).data.map { it.key }

    /** The contents found for [word], a page of [size]; [log] counts the search among the popular words. */
    suspend fun search(word: String, size: Int, log: Boolean): List<RpContentList.DataBean.ContentsBean> =
        dataSource.b.api().searchContents(2, java.net.URLEncoder.encode(word, "UTF-8"), 0, size, log).data?.contents.orEmpty()

    fun recent(): List<RecentlyPlay> = recentWords.getAll()

    fun keep(word: String) = recentWords.insert(word)

    fun forget(word: String) = recentWords.delete(word)
}
