/*
 * Backs AppDatabase with Room's open helper, schema checks, a table wipe and one cached RibotDao.
 * createOpenHelper hands a RoomOpenHelper delegate to the configured SQLite helper factory. Room
 * then calls createAllTables on first creation, validateMigration after migrations and onOpen on
 * every open. onOpen keeps the database and starts the invalidation tracker, which watches Profile
 * and Name so that observing queries can re-run.
 */
package com.evnerex.pdsi.ltconline.data.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the cached DAO; volatile so a value written inside the lock in ribotDao is visible to
   * threads that read it outside the lock.
   */
  private volatile RibotDao _ribotDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 37. Together with the identity hash passed at the end,
    // it lets RoomOpenHelper decide whether the stored schema matches this one before opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(37) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Profile stores the Name fields inline (name_id, first, last) as nullable columns, while
        // the Name table keeps its own rows with first and last NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`profile_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `email` TEXT NOT NULL, `avatar` TEXT, `date_of_birth` TEXT, `hex_color` TEXT, `bio` TEXT, `is_active` INTEGER NOT NULL, `name_id` INTEGER, `first` TEXT, `last` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Name` (`name_id` INTEGER PRIMARY KEY AUTOINCREMENT, `first` TEXT NOT NULL, `last` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f8b2e52a80bc0b61aabe7bfca58ca51a\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `Profile`");
        _db.execSQL("DROP TABLE IF EXISTS `Name`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation to each registered callback in list order; nothing happens when the
        // list is null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open database first, then sets up the invalidation tracker on it, and only
        // then runs user callbacks.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected Profile layout. Each Column gets its name, its type, whether it is
        // NOT NULL, and its primary-key position. So profile_id is key column 1 and stays
        // nullable, as an INTEGER PRIMARY KEY allows.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(11);
        _columnsProfile.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", false, 1));
        _columnsProfile.put("id", new TableInfo.Column("id", "TEXT", true, 0));
        _columnsProfile.put("email", new TableInfo.Column("email", "TEXT", true, 0));
        _columnsProfile.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsProfile.put("date_of_birth", new TableInfo.Column("date_of_birth", "TEXT", false, 0));
        _columnsProfile.put("hex_color", new TableInfo.Column("hex_color", "TEXT", false, 0));
        _columnsProfile.put("bio", new TableInfo.Column("bio", "TEXT", false, 0));
        _columnsProfile.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0));
        _columnsProfile.put("name_id", new TableInfo.Column("name_id", "INTEGER", false, 0));
        _columnsProfile.put("first", new TableInfo.Column("first", "TEXT", false, 0));
        _columnsProfile.put("last", new TableInfo.Column("last", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(_db, "Profile");
        // The real table read from the database must equal the expected layout in columns, types,
        // nullability, keys, foreign keys and indices. Otherwise opening fails with both layouts
        // in the message.
        if (! _infoProfile.equals(_existingProfile)) {
          throw new IllegalStateException("Migration didn't properly handle Profile(com.evnerex.pdsi.ltconline.data.model.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // Same check for Name, where first and last are NOT NULL, unlike their nullable copies in
        // Profile.
        final HashMap<String, TableInfo.Column> _columnsName = new HashMap<String, TableInfo.Column>(3);
        _columnsName.put("name_id", new TableInfo.Column("name_id", "INTEGER", false, 1));
        _columnsName.put("first", new TableInfo.Column("first", "TEXT", true, 0));
        _columnsName.put("last", new TableInfo.Column("last", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysName = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesName = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoName = new TableInfo("Name", _columnsName, _foreignKeysName, _indicesName);
        final TableInfo _existingName = TableInfo.read(_db, "Name");
        if (! _infoName.equals(_existingName)) {
          throw new IllegalStateException("Migration didn't properly handle Name(com.evnerex.pdsi.ltconline.data.model.Name).\n"
                  + " Expected:\n" + _infoName + "\n"
                  + " Found:\n" + _existingName);
        }
      }
    }, "f8b2e52a80bc0b61aabe7bfca58ca51a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Both deletes share one transaction. If either throws, endTransaction runs without the
    // success mark and rolls back both tables.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Profile`");
      _db.execSQL("DELETE FROM `Name`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Profile","Name");
  }

  @Override
  public RibotDao ribotDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock. The second check
    // inside the lock stops two threads from each building a DAO.
    if (_ribotDao != null) {
      return _ribotDao;
    } else {
      synchronized(this) {
        if(_ribotDao == null) {
          _ribotDao = new RibotDao_Impl(this);
        }
        return _ribotDao;
      }
    }
  }
}
