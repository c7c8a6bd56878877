/*
 * Declares an abstract database class that exposes four DAO accessors and keeps one shared
 * instance in its companion object.
 */
package com.dordarix.database.room

import com.google.internal.CacheDao
import com.google.internal.FavoriteDao
import com.google.internal.RecentlyDao
import com.google.internal.ReviewDao
import com.google.internal.RoomDatabase

abstract class RecentlyRoomDataBase : RoomDatabase() {

    abstract fun recentlyDao(): RecentlyDao

    abstract fun favoriteDao(): FavoriteDao

    abstract fun reviewDao(): ReviewDao

    abstract fun cacheDao(): CacheDao

    /**
     * The instance is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    companion object {

        // Shared database instance
        lateinit var instance: RecentlyRoomDataBase

    }
}
