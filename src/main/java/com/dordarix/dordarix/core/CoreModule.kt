package com.dordarix.dordarix.core

import androidx.room.Room
import com.dordarix.dordarix.core.storage.room.RecentlyRoomDataBase
import com.google.internal.AppGraph
import com.google.internal.RecentlyDao

/** The core area's graph entries: the recently-viewed database (Room finds its `_Impl`) and its DAO. */
object CoreModule {
    const val DATABASE_NAME = "recently.db"

    fun register() {
        // the location screen's recent sub-districts
        AppGraph.bind(com.google.internal.RecentLocationDao::class.java) { AppGraph.get(RecentlyRoomDataBase::class.java).recentSearchDao() }
        AppGraph.bind(RecentlyRoomDataBase::class.java) {
            Room.databaseBuilder(AppGraph.application, RecentlyRoomDataBase::class.java, DATABASE_NAME).build()
                .also { RecentlyRoomDataBase.instance = it }
        }
        // the play search's recent words
        AppGraph.bind(com.google.internal.RecentPlaySearchWordDao::class.java) { AppGraph.get(RecentlyRoomDataBase::class.java).recentHistoryDao() }
        AppGraph.bind(RecentlyDao::class.java) { AppGraph.get(RecentlyRoomDataBase::class.java).recentItemDao() }
    }
}
