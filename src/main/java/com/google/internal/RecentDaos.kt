package com.google.internal

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.dordarix.dordarix.core.storage.room.RecentlyData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The recently viewed contents: one row per content, read back newest first. */
interface RecentlyDao {
    /** Stores [item]; a content viewed again replaces its row (and its time). */
    suspend fun insert(item: RecentlyData)

    /** The stored contents, the most recently viewed first. */
    suspend fun getRecentlyList(): List<RecentlyData>

    suspend fun delete(pk: String)
}

/** Room's implementation of [RecentlyDao] as its compiler would write it, over the `recently` table. */
class RecentlyDaoImpl(private val db: RoomDatabase) : RecentlyDao {
    override suspend fun insert(item: RecentlyData) = withContext(Dispatchers.IO) {
        db.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO `recently` (`pk`,`title`,`image`,`discount`,`price`,`originalPrice`,`type`,`new_content`,`display_level`,`create_at`,`refresh_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
            arrayOf(item.pk, item.title, item.image, item.discount, item.price, item.originalPrice, item.type,
                item.new_content?.let { if (it) 1 else 0 }, item.display_level, item.create_at, item.refresh_date)
        )
        db.invalidationTracker.refreshVersionsAsync()
    }

    override suspend fun getRecentlyList(): List<RecentlyData> = withContext(Dispatchers.IO) {
        db.query(SimpleSQLiteQuery("SELECT * FROM `recently` ORDER BY `refresh_date` DESC")).use { c ->
            generateSequence { if (c.moveToNext()) read(c) else null }.toList()
        }
    }

    override suspend fun delete(pk: String) = withContext(Dispatchers.IO) {
        db.openHelper.writableDatabase.execSQL("DELETE FROM `recently` WHERE `pk` = ?", arrayOf(pk))
    }

    private fun read(c: Cursor): RecentlyData {
        fun str(name: String) = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getString(it) }
        fun long(name: String) = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getLong(it) }
        return RecentlyData(
            pk = str("pk")!!, title = str("title"), image = str("image"), discount = str("discount"),
            price = str("price"), originalPrice = str("originalPrice"), type = str("type"),
            new_content = long("new_content")?.let { it != 0L }, display_level = str("display_level"),
            create_at = long("create_at"), refresh_date = long("refresh_date") ?: 0L,
        )
    }
}

/** A recent play search word, a row of `recent_play_search_word`. */
data class RecentlyPlay(val id: Long, val word: String, val date: String, val createdAt: Long)

/** The recent play search words (`recent_play_search_word`): one row per word, read back newest first. */
interface RecentPlaySearchWordDao {
    /** Stores [word]; a word searched again replaces its row (and its time). */
    fun insert(word: String)

    fun getAll(): List<RecentlyPlay>

    fun delete(word: String)
}

class RecentPlaySearchWordDaoImpl(private val db: RoomDatabase) : RecentPlaySearchWordDao {
    override fun insert(word: String) {
        val now = System.currentTimeMillis()
        db.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO `recent_play_search_word` (`word`,`date`,`createdAt`) VALUES (?,?,?)",
            arrayOf(word, java.text.SimpleDateFormat("MM.dd", java.util.Locale.KOREA).format(java.util.Date(now)), now)
        )
    }

    override fun getAll(): List<RecentlyPlay> =
        db.openHelper.readableDatabase.query("SELECT * FROM `recent_play_search_word` ORDER BY `createdAt` DESC, `id` DESC").use { c ->
            generateSequence {
                if (!c.moveToNext()) null
                else RecentlyPlay(c.getLong(c.getColumnIndexOrThrow("id")), c.getString(c.getColumnIndexOrThrow("word")),
                    c.getString(c.getColumnIndexOrThrow("date")), c.getLong(c.getColumnIndexOrThrow("createdAt")))
            }.toList()
        }

    override fun delete(word: String) =
        db.openHelper.writableDatabase.execSQL("DELETE FROM `recent_play_search_word` WHERE `word` = ?", arrayOf(word))
}

/** A sub-district chosen on the location screen, as a row of `recent_location`. */
data class Oa1(val id: Long, val index: Int, val code: Int, val name: String?, val createdAt: Long) {
    /** One chosen now: [defaults] is the compiled call's mask (the id and the time take their defaults). */
    constructor(index: Int, code: Int, name: String?, @Suppress("UNUSED_PARAMETER") defaults: Int) :
        this(0, index, code, name, System.currentTimeMillis())
}

/** The recent locations (`recent_location`): one row per name, read back newest first. */
interface RecentLocationDao {
    /** Stores [item]; a name chosen again replaces its row (and its time). */
    fun insert(item: Oa1)

    fun getAll(): List<Oa1>
}

class RecentLocationDaoImpl(private val db: RoomDatabase) : RecentLocationDao {
    override fun insert(item: Oa1) {
        db.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO `recent_location` (`index`,`code`,`name`,`createdAt`) VALUES (?,?,?,?)",
            arrayOf(item.index, item.code, item.name, item.createdAt)
        )
        db.invalidationTracker.refreshVersionsAsync()
    }

    override fun getAll(): List<Oa1> =
        db.openHelper.readableDatabase.query("SELECT * FROM `recent_location` ORDER BY `createdAt` DESC, `id` DESC").use { c ->
            generateSequence {
                if (!c.moveToNext()) null
                else Oa1(c.getLong(c.getColumnIndexOrThrow("id")), c.getInt(c.getColumnIndexOrThrow("index")),
                    c.getInt(c.getColumnIndexOrThrow("code")), c.getColumnIndexOrThrow("name").let { if (c.isNull(it)) null else c.getString(it) },
                    c.getLong(c.getColumnIndexOrThrow("createdAt")))
            }.toList()
        }
}

/** The play location screen's store of the sub-districts the user chose. */
class Ma1(private val dao: RecentLocationDao) {
    /** Remembers the sub-district [item]. */
    fun b(item: Oa1) = dao.insert(item)

    /** The sub-districts chosen before, the latest first. */
    fun getSubDistricts(): List<Oa1> = dao.getAll()
}

/** The recent stay search words (`recent_stay_search_word`); nothing in the app reads them yet. */
interface RecentStaySearchWordDao

class RecentStaySearchWordDaoImpl(@Suppress("unused") private val db: RoomDatabase) : RecentStaySearchWordDao
