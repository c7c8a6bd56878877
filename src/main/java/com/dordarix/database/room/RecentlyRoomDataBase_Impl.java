/*
 * Defines the concrete database for four recent-history tables. It creates their schema, supplies
 * a check that compares the stored layout against the layout the code expects, and hands out one
 * DAO per table. createOpenHelper wires createTables and validateSchema into a SchemaOpenCallback
 * and builds the helper through the configuration's factory. The tracker from
 * createInvalidationTracker watches the same four table names. Each DAO accessor creates its
 * instance lazily on the first call and keeps it in a shared volatile field.
 */
package com.dordarix.database.room;

import android.content.Context;

import com.google.internal.DatabaseConfig;
import com.google.internal.Intrinsics;
import com.google.internal.RecentLocationDao;
import com.google.internal.RecentLocationDaoImpl;
import com.google.internal.RecentPlaySearchDao;
import com.google.internal.RecentPlaySearchDaoImpl;
import com.google.internal.RecentStaySearchDao;
import com.google.internal.RecentStaySearchDaoImpl;
import com.google.internal.RecentlyDataDao;
import com.google.internal.RecentlyDataDaoImpl;
import com.google.internal.SchemaOpenCallback;
import com.google.internal.SqlDatabase;
import com.google.internal.SqlOpenHelper;
import com.google.internal.TableChangeTracker;
import com.google.internal.TableSchema;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RecentlyRoomDataBase_Impl extends RecentlyRoomDataBase {
  /**
   * Cached DAO instances stay null until their accessor first runs. They are volatile so a thread
   * reading them outside the lock sees a fully published instance.
   */
  public volatile RecentLocationDaoImpl recentLocationDao;
  public volatile RecentPlaySearchDaoImpl recentPlaySearchDao;
  public volatile RecentlyDataDaoImpl recentlyDataDao;
  public volatile RecentStaySearchDaoImpl recentStaySearchDao;

  @Override
  public TableChangeTracker createInvalidationTracker() {
    // Both maps are empty because no table here is shadowed and no view depends on these tables,
    // so only the four named tables are tracked.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new TableChangeTracker(this, _shadowTablesMap, _viewTables, "recently",
        "recent_play_search_word", "recent_location", "recent_stay_search_word");
  }

  @Override
  public SqlOpenHelper createOpenHelper(
      final DatabaseConfig configuration) {
    // createTables and validateSchema must describe the same schema. A column, type, nullability
    // or index changed in one but not the other makes validation report a mismatch.
    final SchemaOpenCallback _openCallback = new SchemaOpenCallback(configuration, new SchemaOpenCallback.SchemaDelegate() {

      @Override
      public final void createTables(final SqlDatabase _db) {
        // IF NOT EXISTS keeps each statement harmless when it is rerun on an existing file. In
        // recently, the text `pk` is the primary key and refresh_date is the only other NOT NULL
        // column.
        _db.execute("CREATE TABLE IF NOT EXISTS `recently` (`pk` TEXT NOT NULL, `title` TEXT, `image` TEXT, `discount` TEXT, `price` TEXT, `originalPrice` TEXT, `type` TEXT, `new_content` INTEGER, `display_level` TEXT, `create_at` INTEGER, `refresh_date` INTEGER NOT NULL, PRIMARY KEY(`pk`))");
        // AUTOINCREMENT keeps ids from being reused after deletes.
        _db.execute("CREATE TABLE IF NOT EXISTS `recent_play_search_word` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT NOT NULL, `date` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        // The unique index makes a second row with an equal word violate the index, so each search
        // word is stored at most once.
        _db.execute("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_play_search_word_word` ON `recent_play_search_word` (`word`)");
        // `index` is backticked because INDEX is an SQL keyword.
        _db.execute("CREATE TABLE IF NOT EXISTS `recent_location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index` INTEGER NOT NULL, `code` INTEGER NOT NULL, `name` TEXT, `createdAt` INTEGER NOT NULL)");
        // name is nullable, and SQLite lets several NULL names coexist under a unique index, so
        // uniqueness only holds among non-null names.
        _db.execute("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_location_name` ON `recent_location` (`name`)");
        // childAgeList is held as a single TEXT value in the row.
        _db.execute("CREATE TABLE IF NOT EXISTS `recent_stay_search_word` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `checkIn` INTEGER NOT NULL, `checkOut` INTEGER NOT NULL, `adultCount` INTEGER NOT NULL, `childAgeList` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        _db.execute("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_stay_search_word_name` ON `recent_stay_search_word` (`name`)");
        _db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a constant id rewrites the same single row each time instead of
        // adding another.
        _db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4435981700374339c30a55d4bf11bff')");
      }

      @Override
      public final SchemaOpenCallback.SchemaCheckResult validateSchema(final SqlDatabase _db) {
        // The boolean mirrors each NOT NULL in createTables, true here only for pk and
        // refresh_date. The 1 marks pk as the primary key column; the other columns have 0.
        final HashMap<String, TableSchema.ColumnInfo> _columnsPendingRequests = new HashMap<String, TableSchema.ColumnInfo>(11);
        _columnsPendingRequests.put("pk", new TableSchema.ColumnInfo("pk", "TEXT", true, 1, null, 1));
        _columnsPendingRequests.put("title", new TableSchema.ColumnInfo("title", "TEXT", false, 0, null, 1));
        _columnsPendingRequests.put("image", new TableSchema.ColumnInfo("image", "TEXT", false, 0, null, 1));
        _columnsPendingRequests.put("discount", new TableSchema.ColumnInfo("discount", "TEXT", false, 0, null, 1));
        _columnsPendingRequests.put("price", new TableSchema.ColumnInfo("price", "TEXT", false, 0, null, 1));
        _columnsPendingRequests.put("originalPrice", new TableSchema.ColumnInfo("originalPrice", "TEXT", false, 0, null, 1));
        _columnsPendingRequests.put("type", new TableSchema.ColumnInfo("type", "TEXT", false, 0, null, 1));
        _columnsPendingRequests.put("new_content", new TableSchema.ColumnInfo("new_content", "INTEGER", false, 0, null, 1));
        _columnsPendingRequests.put("display_level", new TableSchema.ColumnInfo("display_level", "TEXT", false, 0, null, 1));
        _columnsPendingRequests.put("create_at", new TableSchema.ColumnInfo("create_at", "INTEGER", false, 0, null, 1));
        _columnsPendingRequests.put("refresh_date", new TableSchema.ColumnInfo("refresh_date", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are expected on recently, matching its DDL.
        final HashSet _foreignKeysPendingRequests = new HashSet(0);
        final HashSet<TableSchema.IndexInfo> _indicesPendingRequests = new HashSet<TableSchema.IndexInfo>(0);
        final TableSchema _infoPendingRequests = new TableSchema("recently", _columnsPendingRequests, _foreignKeysPendingRequests, _indicesPendingRequests);
        // Reads the actual table layout from the open database so it can be compared with the
        // expected one.
        final TableSchema _infoExistingDao = TableSchema.readFrom(_db, "recently");
        // Returns at the first table that differs, so a failure names only one table even if
        // several differ. The message prints the expected and the found layouts.
        if (!_infoPendingRequests.equals(_infoExistingDao)) {
          return new SchemaOpenCallback.SchemaCheckResult(false, "recently(com.dordarix.database.room.RecentlyData).\n"
                  + " Expected:\n" + _infoPendingRequests + "\n"
                  + " Found:\n" + _infoExistingDao);
        }
        final HashMap<String, TableSchema.ColumnInfo> _columnsPendingRequests1 = new HashMap<String, TableSchema.ColumnInfo>(4);
        _columnsPendingRequests1.put("id", new TableSchema.ColumnInfo("id", "INTEGER", true, 1, null, 1));
        _columnsPendingRequests1.put("word", new TableSchema.ColumnInfo("word", "TEXT", true, 0, null, 1));
        _columnsPendingRequests1.put("date", new TableSchema.ColumnInfo("date", "TEXT", true, 0, null, 1));
        _columnsPendingRequests1.put("createdAt", new TableSchema.ColumnInfo("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPendingRequests1 = new HashSet(0);
        final HashSet<TableSchema.IndexInfo> _indicesPendingRequests1 = new HashSet<TableSchema.IndexInfo>(1);
        // The expected index must match the name, uniqueness, column and ascending order given in
        // the DDL. For example, dropping UNIQUE from the CREATE INDEX would fail this check.
        _indicesPendingRequests1.add(new TableSchema.IndexInfo("index_recent_play_search_word_word", true, Arrays.asList("word"), Arrays.asList("ASC")));
        final TableSchema _infoPendingRequests1 = new TableSchema("recent_play_search_word", _columnsPendingRequests1, _foreignKeysPendingRequests1, _indicesPendingRequests1);
        final TableSchema _infoExistingDao1 = TableSchema.readFrom(_db, "recent_play_search_word");
        if (!_infoPendingRequests1.equals(_infoExistingDao1)) {
          return new SchemaOpenCallback.SchemaCheckResult(false, "recent_play_search_word(com.dordarix.database.room.RecentPlaySearchWord).\n"
                  + " Expected:\n" + _infoPendingRequests1 + "\n"
                  + " Found:\n" + _infoExistingDao1);
        }
        final HashMap<String, TableSchema.ColumnInfo> _columnsPendingRequests2 = new HashMap<String, TableSchema.ColumnInfo>(5);
        _columnsPendingRequests2.put("id", new TableSchema.ColumnInfo("id", "INTEGER", true, 1, null, 1));
        _columnsPendingRequests2.put("index", new TableSchema.ColumnInfo("index", "INTEGER", true, 0, null, 1));
        _columnsPendingRequests2.put("code", new TableSchema.ColumnInfo("code", "INTEGER", true, 0, null, 1));
        // name is the only nullable column here, matching the DDL, where it lacks NOT NULL.
        _columnsPendingRequests2.put("name", new TableSchema.ColumnInfo("name", "TEXT", false, 0, null, 1));
        _columnsPendingRequests2.put("createdAt", new TableSchema.ColumnInfo("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPendingRequests2 = new HashSet(0);
        final HashSet<TableSchema.IndexInfo> _indicesPendingRequests2 = new HashSet<TableSchema.IndexInfo>(1);
        _indicesPendingRequests2.add(new TableSchema.IndexInfo("index_recent_location_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableSchema _infoPendingRequests2 = new TableSchema("recent_location", _columnsPendingRequests2, _foreignKeysPendingRequests2, _indicesPendingRequests2);
        final TableSchema _infoExistingDao2 = TableSchema.readFrom(_db, "recent_location");
        if (!_infoPendingRequests2.equals(_infoExistingDao2)) {
          return new SchemaOpenCallback.SchemaCheckResult(false, "recent_location(com.dordarix.database.room.RecentlyLocationData).\n"
                  + " Expected:\n" + _infoPendingRequests2 + "\n"
                  + " Found:\n" + _infoExistingDao2);
        }
        final HashMap<String, TableSchema.ColumnInfo> _columnsPendingRequests3 = new HashMap<String, TableSchema.ColumnInfo>(7);
        _columnsPendingRequests3.put("id", new TableSchema.ColumnInfo("id", "INTEGER", true, 1, null, 1));
        _columnsPendingRequests3.put("name", new TableSchema.ColumnInfo("name", "TEXT", true, 0, null, 1));
        _columnsPendingRequests3.put("checkIn", new TableSchema.ColumnInfo("checkIn", "INTEGER", true, 0, null, 1));
        _columnsPendingRequests3.put("checkOut", new TableSchema.ColumnInfo("checkOut", "INTEGER", true, 0, null, 1));
        _columnsPendingRequests3.put("adultCount", new TableSchema.ColumnInfo("adultCount", "INTEGER", true, 0, null, 1));
        _columnsPendingRequests3.put("childAgeList", new TableSchema.ColumnInfo("childAgeList", "TEXT", true, 0, null, 1));
        _columnsPendingRequests3.put("createdAt", new TableSchema.ColumnInfo("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPendingRequests3 = new HashSet(0);
        final HashSet<TableSchema.IndexInfo> _indicesPendingRequests3 = new HashSet<TableSchema.IndexInfo>(1);
        _indicesPendingRequests3.add(new TableSchema.IndexInfo("index_recent_stay_search_word_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableSchema _infoPendingRequests3 = new TableSchema("recent_stay_search_word", _columnsPendingRequests3, _foreignKeysPendingRequests3, _indicesPendingRequests3);
        final TableSchema _infoExistingDao3 = TableSchema.readFrom(_db, "recent_stay_search_word");
        if (!_infoPendingRequests3.equals(_infoExistingDao3)) {
          return new SchemaOpenCallback.SchemaCheckResult(false, "recent_stay_search_word(com.dordarix.database.room.RecentStaySearchWord).\n"
                  + " Expected:\n" + _infoPendingRequests3 + "\n"
                  + " Found:\n" + _infoExistingDao3);
        }
        // Reached only when all four tables match their expected layouts.
        return new SchemaOpenCallback.SchemaCheckResult(true, null);
      }
    });
    final Context _context = configuration.context;
    // The context is checked before the helper config is built from it, the database name and the
    // schema callback.
    Intrinsics.checkNotNullParameter(_context, "context");
    final SqlOpenHelper.Config _sqliteConfig = new SqlOpenHelper.Config(_context, configuration.name, _openCallback);
    // The configuration's factory picks the concrete helper; this class only supplies its config.
    final SqlOpenHelper _helper = configuration.openHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List createAutoMigrations(
      final LinkedHashMap autoMigrationSpecs) {
    // No automatic migrations are defined, so the passed specs are not used and the list is always
    // empty.
    return new ArrayList<>();
  }
  
  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration spec classes are required.
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO is registered with an empty list, meaning none of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecentLocationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecentPlaySearchDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecentlyDataDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecentStaySearchDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public RecentPlaySearchDao recentlyDao() {
    // Double-checked locking is used here. The unlocked read serves the common case, and the
    // second null check under the lock stops two threads that both saw null from creating two
    // instances. Returns the play-search DAO.
    if (recentPlaySearchDao != null) {
      return recentPlaySearchDao;
    } else {
      synchronized(this) {
        if(recentPlaySearchDao == null) {
          recentPlaySearchDao = new RecentPlaySearchDaoImpl(this);
        }
        return recentPlaySearchDao;
      }
    }
  }

  @Override
  public RecentLocationDao favoriteDao() {
    // Same lazy pattern, returning the recent-location DAO.
    if (recentLocationDao != null) {
      return recentLocationDao;
    } else {
      synchronized(this) {
        if(recentLocationDao == null) {
          recentLocationDao = new RecentLocationDaoImpl(this);
        }
        return recentLocationDao;
      }
    }
  }

  @Override
  public RecentStaySearchDao reviewDao() {
    // Same lazy pattern, returning the stay-search DAO.
    if (recentStaySearchDao != null) {
      return recentStaySearchDao;
    } else {
      synchronized(this) {
        if(recentStaySearchDao == null) {
          recentStaySearchDao = new RecentStaySearchDaoImpl(this);
        }
        return recentStaySearchDao;
      }
    }
  }

  @Override
  public RecentlyDataDao cacheDao() {
    // Same lazy pattern, returning the recently-data DAO.
    if (recentlyDataDao != null) {
      return recentlyDataDao;
    } else {
      synchronized(this) {
        if(recentlyDataDao == null) {
          recentlyDataDao = new RecentlyDataDaoImpl(this);
        }
        return recentlyDataDao;
      }
    }
  }
}
