/*
 * The SQLite database of events waiting to be sent (table "event", columns of EventTable).
 */
package co.ab180.airbridge.internal.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.provider.BaseColumns
import co.ab180.airbridge.internal.event.database.EventTable

/**
 * Version 1 of airbridge-events.db; raising it makes SQLiteOpenHelper call onUpgrade on the next
 * open.
 */
class EventDatabaseHelper(context: Context) : SQLiteOpenHelper(context, "airbridge-events.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        // The UNIQUE uuid lets EventStoreImpl.add replace a re-added event, and size keeps the
        // body length so buffer totals are summed without reading bodies.
        db.execSQL(
            "CREATE TABLE ${EventTable.TABLE_NAME} (" +
                "${BaseColumns._ID} INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "${EventTable.COLUMN_UUID} TEXT NOT NULL UNIQUE, " +
                "${EventTable.COLUMN_CREATED_AT} INTEGER NOT NULL, " +
                "${EventTable.COLUMN_TYPE} INTEGER NOT NULL, " +
                "${EventTable.COLUMN_BODY} TEXT NOT NULL, " +
                "${EventTable.COLUMN_SIZE} INTEGER NOT NULL, " +
                "${EventTable.COLUMN_SIGNATURE} TEXT)"
        )
    }

    /**
     * Drops and recreates the table, so every event still queued at upgrade time is lost rather
     * than migrated.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS ${EventTable.TABLE_NAME}")
        onCreate(db)
    }
}
