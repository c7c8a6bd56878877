/*
 * Builds and checks the SQLite schema for four history tables and hands out one lazily built DAO
 * per table. createOpenHelper wraps an anonymous delegate in a RoomOpenHelper. On first open the
 * delegate creates the tables and indexes; it can also drop them, and it validates the live schema
 * against expected column and index sets. On open it stores the database handle and notifies
 * callbacks. createInvalidationTracker registers the same four table names, and the DAO getters
 * share volatile fields and this object's monitor, so each DAO is built at most once even under
 * concurrent calls.
 */
package com.dordarix.dordarix.core.storage.room;

import android.content.Context;

import com.google.internal.DatabaseConfiguration;
import com.google.internal.DatabaseUtil;
import com.google.internal.RecentLocationDaoImpl;
import com.google.internal.RecentPlaySearchWordDaoImpl;
import com.google.internal.RecentStaySearchWordDao;
import com.google.internal.RecentStaySearchWordDaoImpl;
import com.google.internal.RecentlyDao;
import com.google.internal.RecentlyDaoImpl;
import com.google.internal.RecentLocationDao;
import com.google.internal.RecentPlaySearchWordDao;
import com.google.internal.RoomDatabase;
import com.google.internal.RoomOpenHelper;
import com.google.internal.SqliteDatabase;
import com.google.internal.SupportSQLiteOpenHelper;
import com.google.internal.TableInfo;
import com.google.internal.TableTracker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class RecentlyRoomDataBase_Impl extends RecentlyRoomDataBase {
    /**
     * Each DAO field stays null until its getter first runs. Volatile lets the unlocked null check
     * in that getter see an object fully constructed by another thread.
     */
    public volatile RecentLocationDaoImpl _recentLocationDao;
    public volatile RecentPlaySearchWordDaoImpl _recentPlaySearchWordDao;
    public volatile RecentStaySearchWordDaoImpl _recentStaySearchWordDao;
    public volatile RecentlyDaoImpl _recentlyDao;

    @Override // com.google.internal.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is handed to RoomOpenHelper together with two hash strings; the first is
        // the same string onCreate writes into room_master_table.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
            @Override
            public void onCreate(SqliteDatabase database) {
                // Every CREATE uses IF NOT EXISTS, so running onCreate against a file that already
                // has a table leaves that table as it is. recently is keyed by the text pk rather
                // than by a generated id.
                database.execSQL("CREATE TABLE IF NOT EXISTS `recently` (`pk` TEXT NOT NULL, `title` TEXT, `image` TEXT, `discount` TEXT, `price` TEXT, `originalPrice` TEXT, `type` TEXT, `new_content` INTEGER, `display_level` TEXT, `create_at` INTEGER, `refresh_date` INTEGER NOT NULL, PRIMARY KEY(`pk`))");
                // AUTOINCREMENT ids keep growing and are not reused after deletes. The unique
                // index created next means no two rows may share the same word.
                database.execSQL("CREATE TABLE IF NOT EXISTS `recent_play_search_word` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT NOT NULL, `date` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_play_search_word_word` ON `recent_play_search_word` (`word`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `recent_location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index` INTEGER NOT NULL, `code` INTEGER NOT NULL, `name` TEXT, `createdAt` INTEGER NOT NULL)");
                // name is nullable here, and SQLite treats NULLs as distinct in a unique index, so
                // several rows with a null name can coexist while non-null names must be unique.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_location_name` ON `recent_location` (`name`)");
                // Each stay search keeps all its inputs in one row with every column NOT NULL; the
                // unique index that follows allows only one row per name.
                database.execSQL("CREATE TABLE IF NOT EXISTS `recent_stay_search_word` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `checkIn` INTEGER NOT NULL, `checkOut` INTEGER NOT NULL, `adultCount` INTEGER NOT NULL, `childAgeList` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_stay_search_word_name` ON `recent_stay_search_word` (`name`)");
                // room_master_table holds a single row with a fixed id. INSERT OR REPLACE
                // overwrites that row instead of failing when it already exists.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4435981700374339c30a55d4bf11bff')");
            }

            @Override
            public void dropAllTables(SqliteDatabase database) {
                // Drops only the four tables onCreate builds; room_master_table is kept. SQLite
                // removes each unique index together with its table.
                database.execSQL("DROP TABLE IF EXISTS `recently`");
                database.execSQL("DROP TABLE IF EXISTS `recent_play_search_word`");
                database.execSQL("DROP TABLE IF EXISTS `recent_location`");
                database.execSQL("DROP TABLE IF EXISTS `recent_stay_search_word`");
                List<RoomDatabase.Callback> list = RecentlyRoomDataBase_Impl.this.callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        RecentlyRoomDataBase_Impl.this.callbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public void onCreate() {
                List<RoomDatabase.Callback> list = RecentlyRoomDataBase_Impl.this.callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        RecentlyRoomDataBase_Impl.this.callbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public void onOpen(SqliteDatabase database) {
                // The handle is stored first, then initDatabase runs, and only afterwards do
                // registered callbacks get onOpen with the same database. A null callback list is
                // skipped.
                RecentlyRoomDataBase_Impl.this.database = database;
                RecentlyRoomDataBase_Impl.this.initDatabase(database);
                List<RoomDatabase.Callback> list = RecentlyRoomDataBase_Impl.this.callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        RecentlyRoomDataBase_Impl.this.callbacks.get(i).onOpen(database);
                    }
                }
            }

            @Override
            public void onPreMigrate() {
            }

            @Override
            public void onPostMigrate(SqliteDatabase database) {
                // This is the only work done around a migration, since onPreMigrate above is
                // empty.
                DatabaseUtil.prepareConnection(database);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SqliteDatabase database) {
                // Rebuilds the expected shape of each table and compares it with TableInfo.read
                // from the live file, in the order recently, recent_play_search_word,
                // recent_location, recent_stay_search_word. The first mismatch returns false with
                // an Expected/Found message, and later tables are not checked.
                HashMap hashMap = new HashMap(11);
                // The leading int is 1 only for the primary key column, and the boolean mirrors
                // NOT NULL in onCreate. For example, pk is (1, true), title is (0, false) and
                // refresh_date is (0, true). Changing a column in onCreate without changing it
                // here makes validation fail.
                hashMap.put("pk", new TableInfo.Column(1, "pk", "TEXT", null, true, 1));
                hashMap.put("title", new TableInfo.Column(0, "title", "TEXT", null, false, 1));
                hashMap.put("image", new TableInfo.Column(0, "image", "TEXT", null, false, 1));
                hashMap.put("discount", new TableInfo.Column(0, "discount", "TEXT", null, false, 1));
                hashMap.put("price", new TableInfo.Column(0, "price", "TEXT", null, false, 1));
                hashMap.put("originalPrice", new TableInfo.Column(0, "originalPrice", "TEXT", null, false, 1));
                hashMap.put("type", new TableInfo.Column(0, "type", "TEXT", null, false, 1));
                hashMap.put("new_content", new TableInfo.Column(0, "new_content", "INTEGER", null, false, 1));
                hashMap.put("display_level", new TableInfo.Column(0, "display_level", "TEXT", null, false, 1));
                hashMap.put("create_at", new TableInfo.Column(0, "create_at", "INTEGER", null, false, 1));
                hashMap.put("refresh_date", new TableInfo.Column(0, "refresh_date", "INTEGER", null, true, 1));
                // recently declares no foreign keys and no indexes, so both sets are empty; its
                // primary key is carried by the pk column entry.
                TableInfo tableInfo = new TableInfo("recently", hashMap, new HashSet(0), new HashSet(0));
                TableInfo tableInfo2 = TableInfo.read(database, "recently");
                if (!tableInfo.equals(tableInfo2)) {
                    return new RoomOpenHelper.ValidationResult(false, "recently(com.dordarix.dordarix.core.storage.room.RecentlyData).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2);
                }
                HashMap hashMap2 = new HashMap(4);
                hashMap2.put("id", new TableInfo.Column(1, "id", "INTEGER", null, true, 1));
                hashMap2.put("word", new TableInfo.Column(0, "word", "TEXT", null, true, 1));
                hashMap2.put("date", new TableInfo.Column(0, "date", "TEXT", null, true, 1));
                hashMap2.put("createdAt", new TableInfo.Column(0, "createdAt", "INTEGER", null, true, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                // This index entry has to match the CREATE UNIQUE INDEX statement in name, column
                // list and uniqueness flag, or the table comparison fails.
                hashSet2.add(new TableInfo.Index("index_recent_play_search_word_word", Arrays.asList("word"), true));
                TableInfo tableInfo3 = new TableInfo("recent_play_search_word", hashMap2, hashSet, hashSet2);
                TableInfo tableInfo4 = TableInfo.read(database, "recent_play_search_word");
                if (!tableInfo3.equals(tableInfo4)) {
                    return new RoomOpenHelper.ValidationResult(false, "recent_play_search_word(com.dordarix.dordarix.core.storage.room.RecentPlaySearchWord).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfo4);
                }
                HashMap hashMap3 = new HashMap(5);
                hashMap3.put("id", new TableInfo.Column(1, "id", "INTEGER", null, true, 1));
                hashMap3.put("index", new TableInfo.Column(0, "index", "INTEGER", null, true, 1));
                hashMap3.put("code", new TableInfo.Column(0, "code", "INTEGER", null, true, 1));
                hashMap3.put("name", new TableInfo.Column(0, "name", "TEXT", null, false, 1));
                hashMap3.put("createdAt", new TableInfo.Column(0, "createdAt", "INTEGER", null, true, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(1);
                hashSet4.add(new TableInfo.Index("index_recent_location_name", Arrays.asList("name"), true));
                TableInfo tableInfo5 = new TableInfo("recent_location", hashMap3, hashSet3, hashSet4);
                TableInfo tableInfo6 = TableInfo.read(database, "recent_location");
                if (!tableInfo5.equals(tableInfo6)) {
                    return new RoomOpenHelper.ValidationResult(false, "recent_location(com.dordarix.dordarix.core.storage.room.RecentlyLocationData).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfo6);
                }
                HashMap hashMap4 = new HashMap(7);
                hashMap4.put("id", new TableInfo.Column(1, "id", "INTEGER", null, true, 1));
                hashMap4.put("name", new TableInfo.Column(0, "name", "TEXT", null, true, 1));
                hashMap4.put("checkIn", new TableInfo.Column(0, "checkIn", "INTEGER", null, true, 1));
                hashMap4.put("checkOut", new TableInfo.Column(0, "checkOut", "INTEGER", null, true, 1));
                hashMap4.put("adultCount", new TableInfo.Column(0, "adultCount", "INTEGER", null, true, 1));
                hashMap4.put("childAgeList", new TableInfo.Column(0, "childAgeList", "TEXT", null, true, 1));
                hashMap4.put("createdAt", new TableInfo.Column(0, "createdAt", "INTEGER", null, true, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(1);
                hashSet6.add(new TableInfo.Index("index_recent_stay_search_word_name", Arrays.asList("name"), true));
                TableInfo tableInfo7 = new TableInfo("recent_stay_search_word", hashMap4, hashSet5, hashSet6);
                TableInfo tableInfo8 = TableInfo.read(database, "recent_stay_search_word");
                // The test is reversed for the last table. Equality here means all four tables
                // matched, so success is returned with a null message.
                if (tableInfo7.equals(tableInfo8)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "recent_stay_search_word(com.dordarix.dordarix.core.storage.room.RecentStaySearchWord).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfo8);
            }
        }, "f4435981700374339c30a55d4bf11bff", "46d1aae1024a2d5e103f42242aebf10e");
        // The context check runs only after the helper is built. A configuration without a context
        // throws IllegalArgumentException, and no open helper is created.
        Context context = configuration.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configuration's factory creates the actual helper, using the configured database
        // name and the RoomOpenHelper above to drive create, validation and open.
        return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, configuration.name, roomOpenHelper, false, false));
    }

    @Override // com.google.internal.RoomDatabase
    public final TableTracker createInvalidationTracker() {
        // Both maps start empty. The four table names listed must match the tables onCreate builds
        // for their changes to be tracked.
        return new TableTracker(this, new HashMap(0), new HashMap(0), "recently", "recent_play_search_word", "recent_location", "recent_stay_search_word");
    }

    /**
     * Double-checked locking: the fast path returns the cached DAO without locking. Otherwise the
     * null check is repeated inside synchronized(this), so two racing threads still share one
     * RecentlyDaoImpl.
     */
    @Override // com.dordarix.dordarix.core.storage.room.RecentlyRoomDataBase
    public final RecentlyDao recentItemDao() {
        RecentlyDaoImpl recentlyDaoImpl;
        if (this._recentlyDao != null) {
            return this._recentlyDao;
        }
        synchronized (this) {
            if (this._recentlyDao == null) {
                this._recentlyDao = new RecentlyDaoImpl(this);
            }
            // The local copy is read while the lock is held, so every caller gets the instance
            // published by whichever thread created it.
            recentlyDaoImpl = this._recentlyDao;
        }
        return recentlyDaoImpl;
    }

    /**
     * Returns the RecentStaySearchWordDaoImpl instance, built with the same locked lazy pattern as
     * recentItemDao.
     */
    @Override // com.dordarix.dordarix.core.storage.room.RecentlyRoomDataBase
    public final RecentStaySearchWordDao recentPageDao() {
        RecentStaySearchWordDaoImpl recentStaySearchWordDaoImpl;
        if (this._recentStaySearchWordDao != null) {
            return this._recentStaySearchWordDao;
        }
        synchronized (this) {
            if (this._recentStaySearchWordDao == null) {
                this._recentStaySearchWordDao = new RecentStaySearchWordDaoImpl(this);
            }
            recentStaySearchWordDaoImpl = this._recentStaySearchWordDao;
        }
        return recentStaySearchWordDaoImpl;
    }

    /**
     * Returns the RecentPlaySearchWordDaoImpl instance, created on the first call and reused
     * afterwards.
     */
    @Override // com.dordarix.dordarix.core.storage.room.RecentlyRoomDataBase
    public final RecentPlaySearchWordDao recentHistoryDao() {
        RecentPlaySearchWordDaoImpl recentPlaySearchWordDaoImpl;
        if (this._recentPlaySearchWordDao != null) {
            return this._recentPlaySearchWordDao;
        }
        synchronized (this) {
            if (this._recentPlaySearchWordDao == null) {
                this._recentPlaySearchWordDao = new RecentPlaySearchWordDaoImpl(this);
            }
            recentPlaySearchWordDaoImpl = this._recentPlaySearchWordDao;
        }
        return recentPlaySearchWordDaoImpl;
    }

    /**
     * Returns the RecentLocationDaoImpl instance; like the other DAOs, it receives this database
     * in its constructor.
     */
    @Override // com.dordarix.dordarix.core.storage.room.RecentlyRoomDataBase
    public final RecentLocationDao recentSearchDao() {
        RecentLocationDaoImpl recentLocationDaoImpl;
        if (this._recentLocationDao != null) {
            return this._recentLocationDao;
        }
        synchronized (this) {
            if (this._recentLocationDao == null) {
                this._recentLocationDao = new RecentLocationDaoImpl(this);
            }
            recentLocationDaoImpl = this._recentLocationDao;
        }
        return recentLocationDaoImpl;
    }
}
