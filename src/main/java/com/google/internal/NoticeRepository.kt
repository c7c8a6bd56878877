package com.google.internal

import com.dordarix.model.rp.RpNotice

/** The notices. */
class NoticeRepository(val dataSource: UO0) {
    /** Page [page] (from 0) of [size] notices. */
    suspend fun loadNotices(page: Int, size: Int): Result<List<RpNotice.DataBean>> =
        runCatching { listOf(dataSource.b.a().getNoticeList(2, page, size).data) }
}
