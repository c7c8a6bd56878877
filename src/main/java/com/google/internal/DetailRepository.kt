package com.google.internal

import com.dordarix.model.rq.RqStayFavorite
import com.dordarix.model.rq.requestOldModel.RqContentPk

/** A repository of the app's API; its calls go through the remote data source [dataSource]. */
class DetailRepository(val dataSource: UO0) {
    suspend fun getContentDetail(contentPk: String) = dataSource.b.a().contentDetail(API_VERSION, contentPk)

    suspend fun getContentCoupon(contentPk: String) = dataSource.b.a().contentCoupon(API_VERSION, contentPk)

    suspend fun downloadContentCoupon(contentPk: String) = dataSource.b.a().registerCouponDownload(API_VERSION, contentPk)

    /** Adds the content to the user's favourites, or takes it out. */
    suspend fun toggleContentFavorite(contentPk: String) = dataSource.b.a().favoriteSelected(API_VERSION, RqContentPk(contentPk))

    suspend fun getStayProductDetail(accommodationId: String) = dataSource.c.a().getStayProductDetail(API_VERSION, accommodationId)

    suspend fun getStayRoomList(accommodationId: String, adults: Int, children: Int, checkIn: String?, checkOut: String?, childrenAges: String?) =
        dataSource.c.a().getStayRoomList(API_VERSION, accommodationId, adults, children, checkIn, checkOut, childrenAges)

    suspend fun getStayRoomDetail(accommodationId: String, roomId: String, adults: Int, children: Int, checkIn: String?, checkOut: String?, childrenAges: String?) =
        dataSource.c.a().getStayRoomDetail(API_VERSION, accommodationId, roomId, adults, children, checkIn, checkOut, childrenAges)

    /** Adds the stay to the user's favourites, or takes it out. */
    suspend fun toggleStayFavorite(accommodationId: String) = dataSource.c.a().requestStayFavorite(API_VERSION, RqStayFavorite(accommodationId))

    private companion object {
        const val API_VERSION = 2
    }
}
