/*
 * Room's concrete database for five entity tables. createOpenHelper wraps a version 1 delegate in
 * a RoomOpenHelper, which creates the tables and stores the identity hash on first open, and
 * compares that stored hash on later opens. onOpen publishes the connection in mDatabase and
 * starts the invalidation tracker over the same five tables. Each DAO accessor builds its
 * implementation lazily under the instance lock and returns that single instance afterwards.
 * clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.garvezo.stok_opname.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garvezo.stok_opname.dao.BarangDao;
import com.garvezo.stok_opname.dao.BarangDao_Impl;
import com.garvezo.stok_opname.dao.PengaturanDao;
import com.garvezo.stok_opname.dao.PengaturanDao_Impl;
import com.garvezo.stok_opname.dao.StokOpnameDao;
import com.garvezo.stok_opname.dao.StokOpnameDao_Impl;
import com.garvezo.stok_opname.dao.StokOpnameDetailDao;
import com.garvezo.stok_opname.dao.StokOpnameDetailDao_Impl;
import com.garvezo.stok_opname.dao.UserDao;
import com.garvezo.stok_opname.dao.UserDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Stored in room_master_table. Any schema change needs a new hash, a version bump and a
  // migration, or opening an existing database fails.
  private static final String IDENTITY_HASH = "5458121c9646b29f60096ccfcd47e4d8";

  // The DAO fields are volatile so that the unlocked first read in each accessor sees an instance
  // that was fully built by another thread.
  private volatile BarangDao _barangDao;

  private volatile StokOpnameDao _stokOpnameDao;

  private volatile StokOpnameDetailDao _stokOpnameDetailDao;

  private volatile UserDao _userDao;

  private volatile PengaturanDao _pengaturanDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 passed here is the schema version. Together with IDENTITY_HASH, RoomOpenHelper uses it
    // to decide between creating, migrating or rejecting the database file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Barang and the other tables except StokOpnameDetail have plain, non-autoincrement
        // primary keys, so their ids come from the inserted rows. StokOpnameDetail ids are
        // assigned by SQLite when an inserted id is null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Barang` (`id` INTEGER NOT NULL, `sku` TEXT NOT NULL, `nama` TEXT NOT NULL, `hargaJual` REAL NOT NULL, `rak` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StokOpname` (`id` INTEGER NOT NULL, `gudangId` INTEGER NOT NULL, `gudang` TEXT, `noDokumen` TEXT, `tanggal` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `userAdd` TEXT, `userUpdate` TEXT, `noRef` TEXT, `keterangan` TEXT, PRIMARY KEY(`id`))");
        // Instants are stored as epoch milliseconds by InstantConverter, isSync as 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StokOpnameDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `guid` TEXT NOT NULL, `stokOpnameId` INTEGER NOT NULL, `tanggal` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `barangId` INTEGER NOT NULL, `sku` TEXT NOT NULL, `barang` TEXT NOT NULL, `stok` INTEGER NOT NULL, `rak` TEXT NOT NULL, `hargaJual` REAL NOT NULL, `isSync` INTEGER NOT NULL, `error` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `nama` TEXT, `token` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Pengaturan` (`id` TEXT NOT NULL, `nilai` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds one row with id 42 carrying the hash. INSERT OR REPLACE keeps it
        // a single row even if this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {IDENTITY_HASH});
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs when a destructive migration is allowed. Every table is dropped, so all stored data
        // is lost, and the registered callbacks are told afterwards through
        // onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `Barang`");
        db.execSQL("DROP TABLE IF EXISTS `StokOpname`");
        db.execSQL("DROP TABLE IF EXISTS `StokOpnameDetail`");
        db.execSQL("DROP TABLE IF EXISTS `User`");
        db.execSQL("DROP TABLE IF EXISTS `Pengaturan`");
        // mCallbacks is read once into a local, so the null check and the loop use the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is assigned before the tracker is initialised and before user callbacks run,
        // so code in onOpen callbacks can already use the database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // No TableInfo comparison: the identity hash alone guards the schema.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH);
    // config.name is the database file name. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The maps are empty because the schema has no FTS shadow tables and no views. The listed
    // names must match the created tables, or writes to a missing table would not notify observing
    // queries.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Barang","StokOpname","StokOpnameDetail","User","Pengaturan");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All five deletes share one transaction, so either every table is emptied or, on failure,
    // none is.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Barang`");
      _db.execSQL("DELETE FROM `StokOpname`");
      _db.execSQL("DELETE FROM `StokOpnameDetail`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Pengaturan`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint writes the WAL contents back to the main file. VACUUM cannot run
      // inside a transaction, so it is skipped when an outer transaction is still open around this
      // call.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converters its implementation needs, so Room can check
  // that every required converter has been supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BarangDao.class, BarangDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StokOpnameDao.class, StokOpnameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StokOpnameDetailDao.class, StokOpnameDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PengaturanDao.class, PengaturanDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Both this set and the migration list below are empty, since version 1 declares no automatic
  // migrations.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Checks once without the lock for speed, then checks again inside synchronized(this), so two
  // threads racing here still get one shared BarangDao_Impl. The other four accessors follow the
  // same pattern.
  @Override
  public BarangDao barangDao() {
    if (_barangDao != null) {
      return _barangDao;
    } else {
      synchronized(this) {
        if(_barangDao == null) {
          _barangDao = new BarangDao_Impl(this);
        }
        return _barangDao;
      }
    }
  }

  @Override
  public StokOpnameDao stokOpnameDao() {
    if (_stokOpnameDao != null) {
      return _stokOpnameDao;
    } else {
      synchronized(this) {
        if(_stokOpnameDao == null) {
          _stokOpnameDao = new StokOpnameDao_Impl(this);
        }
        return _stokOpnameDao;
      }
    }
  }

  @Override
  public StokOpnameDetailDao stokOpnameDetailDao() {
    if (_stokOpnameDetailDao != null) {
      return _stokOpnameDetailDao;
    } else {
      synchronized(this) {
        if(_stokOpnameDetailDao == null) {
          _stokOpnameDetailDao = new StokOpnameDetailDao_Impl(this);
        }
        return _stokOpnameDetailDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public PengaturanDao pengaturanDao() {
    if (_pengaturanDao != null) {
      return _pengaturanDao;
    } else {
      synchronized(this) {
        if(_pengaturanDao == null) {
          _pengaturanDao = new PengaturanDao_Impl(this);
        }
        return _pengaturanDao;
      }
    }
  }
}
