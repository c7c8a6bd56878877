/*
 * Abstract database type that exposes four DAO accessors and a shared static slot for one
 * instance.
 */
package com.dordarix.dordarix.core.storage.room

import com.google.internal.kc7
import com.google.internal.RecentLocationDao
import com.google.internal.RecentlyDao
import com.google.internal.RecentPlaySearchWordDao
import com.google.internal.RecentStaySearchWordDao

abstract class RecentlyRoomDataBase : kc7() {

    abstract fun recentItemDao(): RecentlyDao
    abstract fun recentSearchDao(): RecentLocationDao
    abstract fun recentHistoryDao(): RecentPlaySearchWordDao
    abstract fun recentPageDao(): RecentStaySearchWordDao

    companion object {
        /**
         * Starts as null and is not assigned here, so callers must check it for null.
         */
        var instance: RecentlyRoomDataBase? = null
    }
}
