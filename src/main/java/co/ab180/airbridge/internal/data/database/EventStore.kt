/*
 * The queue of events waiting to be sent, oldest first, kept in the event database. Adding an
 * event beyond the buffer limits (count, total size) drops the oldest ones.
 */
package co.ab180.airbridge.internal.data.database

import android.content.ContentValues
import android.provider.BaseColumns
import co.ab180.airbridge.internal.event.database.EventTable

/**
 * One queued event as stored; signature may be null, matching its nullable column.
 */
class StoredEvent(val uuid: String, val createdAt: Long, val type: Int, val body: String, val signature: String?)

interface EventStore {
    fun add(event: StoredEvent, maxCount: Int = Int.MAX_VALUE, maxSize: Long = Long.MAX_VALUE)
    fun oldest(limit: Int): List<StoredEvent>
    fun remove(uuid: String)
    fun count(): Int
}

class EventStoreImpl(private val helper: EventDatabaseHelper) : EventStore {
    /**
     * Inserts and trims in one transaction, so the new row and all deletions are either committed
     * together or not at all. It is synchronized with the other members, so a count or read never
     * sees the table mid-trim.
     */
    @Synchronized
    override fun add(event: StoredEvent, maxCount: Int, maxSize: Long) {
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            // CONFLICT_REPLACE removes a row with the same uuid and inserts a fresh one with a new
            // _ID, so re-adding an event moves it to the newest end of the queue.
            db.insertWithOnConflict(EventTable.TABLE_NAME, null, ContentValues().apply {
                put(EventTable.COLUMN_UUID, event.uuid)
                put(EventTable.COLUMN_CREATED_AT, event.createdAt)
                put(EventTable.COLUMN_TYPE, event.type)
                put(EventTable.COLUMN_BODY, event.body)
                put(EventTable.COLUMN_SIZE, event.body.length)
                put(EventTable.COLUMN_SIGNATURE, event.signature)
            }, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE)
            // Deletes the row with the lowest _ID one at a time until both limits hold; with
            // maxCount 3 and three rows stored, adding a fourth deletes the oldest once. If the
            // new row alone exceeds maxSize, it is deleted too.
            while (count() > maxCount || totalSize() > maxSize) {
                db.delete(EventTable.TABLE_NAME, "${BaseColumns._ID} = (SELECT MIN(${BaseColumns._ID}) FROM ${EventTable.TABLE_NAME})", null)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Returns at most limit rows in ascending _ID order, which is insertion order; the cursor is
     * closed once the list is built.
     */
    @Synchronized
    override fun oldest(limit: Int): List<StoredEvent> =
        helper.readableDatabase.query(
            EventTable.TABLE_NAME,
            arrayOf(EventTable.COLUMN_UUID, EventTable.COLUMN_CREATED_AT, EventTable.COLUMN_TYPE, EventTable.COLUMN_BODY, EventTable.COLUMN_SIGNATURE),
            null, null, null, null, "${BaseColumns._ID} ASC", limit.toString()
        ).use { c ->
            generateSequence { if (c.moveToNext()) StoredEvent(c.getString(0), c.getLong(1), c.getInt(2), c.getString(3), c.getString(4)) else null }.toList()
        }

    /**
     * Deleting an unknown uuid changes nothing.
     */
    @Synchronized
    override fun remove(uuid: String) {
        helper.writableDatabase.delete(EventTable.TABLE_NAME, "${EventTable.COLUMN_UUID} = ?", arrayOf(uuid))
    }

    @Synchronized
    override fun count(): Int =
        helper.readableDatabase.rawQuery("SELECT COUNT(*) FROM ${EventTable.TABLE_NAME}", null).use { if (it.moveToFirst()) it.getInt(0) else 0 }

    /**
     * Called only from inside add's transaction; COALESCE makes an empty table sum to 0 instead of
     * null.
     */
    private fun totalSize(): Long =
        helper.readableDatabase.rawQuery("SELECT COALESCE(SUM(${EventTable.COLUMN_SIZE}), 0) FROM ${EventTable.TABLE_NAME}", null)
            .use { if (it.moveToFirst()) it.getLong(0) else 0L }
}
