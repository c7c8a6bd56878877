/*
 * Adapts the argument orders and callback shapes that generated Room code uses to the
 * androidx.room library classes. kc7 gives the generated code public fields for the callbacks and
 * the open database, and clears data table by table. RoomOpenHelper hands a Delegate to the
 * library's open helper through a private Adapter. TableInfo wraps a library table description,
 * built from arguments or read from a database, so the two can be compared. DatabaseUtil runs the
 * library's FTS trigger cleanup.
 */
package com.google.internal

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.RoomOpenHelper as LibraryOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo as LibraryTableInfo

/**
 * Room's database base as the generated `_Impl` reads it: the callbacks and the open database as
 * fields, [initDatabase] when the database opens, and clearing every table.
 */
abstract class kc7 : RoomDatabase() {
    @JvmField var callbacks: MutableList<Callback>? = null
    @JvmField var database: SupportSQLiteDatabase? = null

    override fun init(configuration: DatabaseConfiguration) {
        super.init(configuration)
        // Copies the callback list after super.init has run with the configuration; a null list
        // stays null.
        callbacks = mCallbacks?.toMutableList()
    }

    fun initDatabase(db: SupportSQLiteDatabase) {
        // The library's open database is set before its invalidation tracker starts on the same
        // connection.
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        // Lists every table except Room's own bookkeeping table and the Android and SQLite
        // metadata tables; use closes the cursor once the names are read.
        val tables = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('room_master_table', 'android_metadata', 'sqlite_sequence')").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        // Only rows are deleted, so the tables and their schema stay in place.
        tables.forEach { db.execSQL("DELETE FROM `$it`") }
    }
}

/**
 * Room's open helper with the delegate the generated `_Impl` writes: [Delegate.onCreate] with a
 * database creates the tables; the other steps hand on to it as Room calls them.
 */
class RoomOpenHelper(configuration: DatabaseConfiguration, delegate: Delegate, identityHash: String, legacyHash: String) :
    LibraryOpenHelper(configuration, Adapter(delegate), identityHash, legacyHash) {

    abstract class Delegate(@JvmField val version: Int) {
        abstract fun onCreate(database: SupportSQLiteDatabase)
        abstract fun dropAllTables(database: SupportSQLiteDatabase)
        abstract fun onCreate()
        abstract fun onOpen(database: SupportSQLiteDatabase)
        abstract fun onPreMigrate()
        abstract fun onPostMigrate(database: SupportSQLiteDatabase)
        abstract fun onValidateSchema(database: SupportSQLiteDatabase): ValidationResult
    }

    class ValidationResult(@JvmField val isValid: Boolean, @JvmField val expectedFoundMsg: String?)

    /**
     * Maps each library callback to the delegate: createAllTables goes to onCreate(db), the
     * library's onCreate(db) goes to the no-argument onCreate(), and onPreMigrate drops its
     * database argument.
     */
    private class Adapter(private val d: Delegate) : LibraryOpenHelper.Delegate(d.version) {
        override fun createAllTables(db: SupportSQLiteDatabase) = d.onCreate(db)
        override fun dropAllTables(db: SupportSQLiteDatabase) = d.dropAllTables(db)
        override fun onCreate(db: SupportSQLiteDatabase) = d.onCreate()
        override fun onOpen(db: SupportSQLiteDatabase) = d.onOpen(db)
        override fun onPreMigrate(db: SupportSQLiteDatabase) = d.onPreMigrate()
        override fun onPostMigrate(db: SupportSQLiteDatabase) = d.onPostMigrate(db)
        /**
         * The delegate's result is copied field by field into the library's ValidationResult.
         */
        override fun onValidateSchema(db: SupportSQLiteDatabase): LibraryOpenHelper.ValidationResult =
            d.onValidateSchema(db).let { LibraryOpenHelper.ValidationResult(it.isValid, it.expectedFoundMsg) }
    }
}

/**
 * Room's table description in the argument order of the generated `_Impl`
 * (`Column(primaryKeyPosition, name, type, defaultValue, notNull, createdFrom)`, `Index(name, columns, unique)`).
 */
class TableInfo private constructor(private val info: LibraryTableInfo) {
    constructor(name: String, columns: Map<String, Column>, foreignKeys: Set<Any>, indices: Set<Index>) :
        this(LibraryTableInfo(name, columns.mapValues { it.value.column }, emptySet(), indices.map { it.index }.toSet()))

    class Column(primaryKeyPosition: Int, name: String, type: String, defaultValue: String?, notNull: Boolean, createdFrom: Int) {
        // Reorders the arguments to the library's order: name, type, notNull, primaryKeyPosition,
        // defaultValue, createdFrom.
        internal val column = LibraryTableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
    }

    class Index(name: String, columns: List<String>, unique: Boolean) {
        /**
         * The library's order puts unique before the column list.
         */
        internal val index = LibraryTableInfo.Index(name, unique, columns)
    }

    /**
     * Compares the wrapped library descriptions, so a table read with read() can be checked
     * against one built from the constructor.
     */
    override fun equals(other: Any?) = other is TableInfo && info == other.info

    override fun hashCode() = info.hashCode()

    override fun toString() = info.toString()

    companion object {
        @JvmStatic
        fun read(database: SupportSQLiteDatabase, tableName: String) = TableInfo(LibraryTableInfo.read(database, tableName))
    }
}

/** Room's connection set-up after a migration. */
object DatabaseUtil {
    @JvmStatic
    fun prepareConnection(database: SupportSQLiteDatabase) = dropFtsSyncTriggers(database)
}
