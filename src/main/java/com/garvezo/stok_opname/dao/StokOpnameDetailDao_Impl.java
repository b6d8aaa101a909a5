/*
 * Stores and reads StokOpnameDetail rows through Room, and can also read one StokOpname header row
 * by id. The constructor builds four reusable statement helpers from the given RoomDatabase: an
 * insert-or-replace adapter, a delete-by-id adapter, a full-row update adapter and a shared delete
 * with no condition. Most methods are suspending: they hand a Callable to CoroutinesRoom.execute,
 * which resumes the caller's Continuation with the result. insert, delete and deleteAll wrap their
 * statement in an explicit transaction. The read methods bind their arguments, run a cursor query
 * and copy each row column by column into a new object. The detail table's timestamp columns pass
 * through one shared InstantConverter in both directions, and update is the only method that
 * touches the database on the calling thread.
 */
package com.garvezo.stok_opname.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvezo.stok_opname.model.StokOpname;
import com.garvezo.stok_opname.model.StokOpnameDetail;
import com.garvezo.stok_opname.room.InstantConverter;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every query and write in this class is tied to the detail table's fourteen columns. The insert
 * and update binders and the readers must agree on both column order and column encoding: Instant
 * values are stored as longs, and booleans as 1 or 0.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StokOpnameDetailDao_Impl implements StokOpnameDetailDao {
  // Every adapter and query below runs against this database, and its beginTransaction,
  // setTransactionSuccessful and endTransaction calls frame each write.
  private final RoomDatabase db;

  // Builds and binds the INSERT OR REPLACE statement. insert uses it through insertAndReturnId.
  private final EntityInsertionAdapter<StokOpnameDetail> __insertionAdapterOfStokOpnameDetail;

  // A single instance is shared by both binders and by every detail reader, so writing and reading
  // use the same long encoding for Instant fields.
  private final InstantConverter __instantConverter = new InstantConverter();

  // Deletes by primary key only; the rest of the entity is ignored.
  private final EntityDeletionOrUpdateAdapter<StokOpnameDetail> __deletionAdapterOfStokOpnameDetail;

  // Rewrites all columns of the row matched by the entity's id.
  private final EntityDeletionOrUpdateAdapter<StokOpnameDetail> __updateAdapterOfStokOpnameDetail;

  // Deletes every row with no WHERE clause. It is acquired and released around each deleteAll
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapters and runs no SQL. Room compiles each createQuery text when its
  // statement is first acquired.
  public StokOpnameDetailDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfStokOpnameDetail = new EntityInsertionAdapter<StokOpnameDetail>(__db) {
      @Override
      public String createQuery() {
        // There are fourteen placeholders in column order, and bind must fill slots 1 to 14 in
        // that same order. With OR REPLACE, a row that collides on a unique or primary key is
        // removed and the new one is written, so inserting an entity whose id already exists
        // overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `StokOpnameDetail` (`id`,`guid`,`stokOpnameId`,`tanggal`,`createdAt`,`updatedAt`,`barangId`,`sku`,`barang`,`stok`,`rak`,`hargaJual`,`isSync`,`error`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StokOpnameDetail entity) {
        // Nullable fields get an explicit bindNull. Passing a null Long to bindLong would unbox it
        // and throw NullPointerException, so a null id must be stored as SQL NULL this way.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGuid());
        }
        // stokOpnameId and barangId are read as primitives, so they cannot be null and are bound
        // directly.
        statement.bindLong(3, entity.getStokOpnameId());
        // The three Instant fields are turned into longs by the converter. The readers turn them
        // back with fromLong.
        statement.bindLong(4, __instantConverter.toLong(entity.getTanggal()));
        statement.bindLong(5, __instantConverter.toLong(entity.getCreatedAt()));
        statement.bindLong(6, __instantConverter.toLong(entity.getUpdatedAt()));
        statement.bindLong(7, entity.getBarangId());
        if (entity.getSku() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSku());
        }
        if (entity.getBarang() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBarang());
        }
        statement.bindLong(10, entity.getStok());
        if (entity.getRak() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRak());
        }
        // hargaJual is bound as a floating-point value and read back with getDouble.
        statement.bindDouble(12, entity.getHargaJual());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers treat any
        // non-zero value as true.
        final int _tmp = entity.isSync() ? 1 : 0;
        statement.bindLong(13, _tmp);
        if (entity.getError() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getError());
        }
      }
    };
    // Removes a single row identified only by id.
    this.__deletionAdapterOfStokOpnameDetail = new EntityDeletionOrUpdateAdapter<StokOpnameDetail>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `StokOpnameDetail` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StokOpnameDetail entity) {
        // A null id produces WHERE id = NULL, which is never true in SQL, so no row is deleted and
        // no error is raised.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfStokOpnameDetail = new EntityDeletionOrUpdateAdapter<StokOpnameDetail>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row matched by the entity's current id, including id
        // itself. With OR ABORT, a constraint violation aborts this statement with an error
        // instead of replacing any other row.
        return "UPDATE OR ABORT `StokOpnameDetail` SET `id` = ?,`guid` = ?,`stokOpnameId` = ?,`tanggal` = ?,`createdAt` = ?,`updatedAt` = ?,`barangId` = ?,`sku` = ?,`barang` = ?,`stok` = ?,`rak` = ?,`hargaJual` = ?,`isSync` = ?,`error` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StokOpnameDetail entity) {
        // Slots 1 to 14 follow exactly the same order and null handling as the insert binder.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGuid());
        }
        statement.bindLong(3, entity.getStokOpnameId());
        statement.bindLong(4, __instantConverter.toLong(entity.getTanggal()));
        statement.bindLong(5, __instantConverter.toLong(entity.getCreatedAt()));
        statement.bindLong(6, __instantConverter.toLong(entity.getUpdatedAt()));
        statement.bindLong(7, entity.getBarangId());
        if (entity.getSku() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSku());
        }
        if (entity.getBarang() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBarang());
        }
        statement.bindLong(10, entity.getStok());
        if (entity.getRak() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRak());
        }
        statement.bindDouble(12, entity.getHargaJual());
        // The same 1 and 0 encoding as the insert binder keeps isSync consistent between the two
        // write paths.
        final int _tmp = entity.isSync() ? 1 : 0;
        statement.bindLong(13, _tmp);
        if (entity.getError() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getError());
        }
        // Slot 15 is the WHERE key and repeats the id from slot 1, so a row keeps its id when it
        // is updated. A null id matches no row, and the update then changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getId());
        }
      }
    };
    // The SQL is fixed and takes no arguments, so one compiled statement can be acquired, executed
    // and released again on every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StokOpnameDetail";
        return _query;
      }
    };
  }

  // The second argument, true, makes Room run the Callable on its transaction path. The caller is
  // resumed with the row id from insertAndReturnId.
  @Override
  public Object insert(final StokOpnameDetail itm, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful is only reached if the insert did not throw. endTransaction in
        // the finally block then commits, or rolls back when that call was skipped, and the
        // exception reaches the caller.
        db.beginTransaction();
        try {
          // Because of OR REPLACE, the returned id belongs to the row just written, even when it
          // replaced an existing one.
          long _insertResult = __insertionAdapterOfStokOpnameDetail.insertAndReturnId(itm);
          db.setTransactionSuccessful();
          return _insertResult;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resumes with Unit after deleting the row whose id equals itm's id. No count is returned, so a
  // missing row looks the same to the caller as a deleted one.
  @Override
  public Object delete(final StokOpnameDetail itm, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle binds itm's id into the delete statement and executes it inside the surrounding
          // transaction.
          __deletionAdapterOfStokOpnameDetail.handle(itm);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // This method blocks: it runs on the calling thread, unlike every other method here. Room
  // rejects such calls on the main thread unless the database allows main-thread queries.
  @Override
  public void update(final StokOpnameDetail itm) {
    // Room checks that this blocking call is not made while a suspending transaction is active for
    // the caller, and throws instead of continuing.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // As with delete, the number of changed rows is not reported, so an unmatched id passes
      // silently.
      __updateAdapterOfStokOpnameDetail.handle(itm);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Removes every detail row of every stock-opname, not only one parent's rows, and resumes with
  // Unit.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the finally
        // block after endTransaction. This returns it for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // The false argument means this runs as a plain read outside the transaction path. The
  // cancellation signal lets the SQLite query be aborted when the coroutine is cancelled. The
  // result holds every detail whose stokOpnameId matches, in whatever order SQLite returns them,
  // since there is no ORDER BY. When nothing matches, the list is empty rather than null.
  @Override
  public Object getAll(final long stokOpnameId,
      final Continuation<? super List<StokOpnameDetail>> $completion) {
    final String _sql = "SELECT * FROM StokOpnameDetail WHERE stokOpnameId = ?";
    // The RoomSQLiteQuery comes from a pool keyed by argument count, here one. It is released in
    // the finally block inside call, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stokOpnameId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<StokOpnameDetail>>() {
      @Override
      public List<StokOpnameDetail> call() throws Exception {
        // The false flag means the cursor is not copied into memory first, so rows are read
        // directly from it.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws IllegalArgumentException if a column is missing from the SELECT * result, for
          // example after a schema change.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfStokOpnameId = CursorUtil.getColumnIndexOrThrow(_cursor, "stokOpnameId");
          final int _cursorIndexOfTanggal = CursorUtil.getColumnIndexOrThrow(_cursor, "tanggal");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfBarangId = CursorUtil.getColumnIndexOrThrow(_cursor, "barangId");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfBarang = CursorUtil.getColumnIndexOrThrow(_cursor, "barang");
          final int _cursorIndexOfStok = CursorUtil.getColumnIndexOrThrow(_cursor, "stok");
          final int _cursorIndexOfRak = CursorUtil.getColumnIndexOrThrow(_cursor, "rak");
          final int _cursorIndexOfHargaJual = CursorUtil.getColumnIndexOrThrow(_cursor, "hargaJual");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          // The list is presized to the cursor's row count so it does not grow while rows are
          // added.
          final List<StokOpnameDetail> _result = new ArrayList<StokOpnameDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StokOpnameDetail _item;
            final Long _tmpId;
            // Nullable columns are checked with isNull first, so a NULL id becomes a null Long
            // instead of a number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            final long _tmpStokOpnameId;
            // Columns that map to primitive fields are read without a null check.
            _tmpStokOpnameId = _cursor.getLong(_cursorIndexOfStokOpnameId);
            final Instant _tmpTanggal;
            final long _tmp;
            // Each timestamp is read as a long and passed to fromLong, which reverses the toLong
            // used when binding.
            _tmp = _cursor.getLong(_cursorIndexOfTanggal);
            _tmpTanggal = __instantConverter.fromLong(_tmp);
            final Instant _tmpCreatedAt;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __instantConverter.fromLong(_tmp_1);
            final Instant _tmpUpdatedAt;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __instantConverter.fromLong(_tmp_2);
            final long _tmpBarangId;
            _tmpBarangId = _cursor.getLong(_cursorIndexOfBarangId);
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final String _tmpBarang;
            if (_cursor.isNull(_cursorIndexOfBarang)) {
              _tmpBarang = null;
            } else {
              _tmpBarang = _cursor.getString(_cursorIndexOfBarang);
            }
            final long _tmpStok;
            _tmpStok = _cursor.getLong(_cursorIndexOfStok);
            final String _tmpRak;
            if (_cursor.isNull(_cursorIndexOfRak)) {
              _tmpRak = null;
            } else {
              _tmpRak = _cursor.getString(_cursorIndexOfRak);
            }
            final double _tmpHargaJual;
            _tmpHargaJual = _cursor.getDouble(_cursorIndexOfHargaJual);
            final boolean _tmpIsSync;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSync);
            // Any non-zero value reads as true: 1 gives true, 0 gives false, and a stored 2 would
            // also give true.
            _tmpIsSync = _tmp_3 != 0;
            final String _tmpError;
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null;
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError);
            }
            // Constructor arguments follow the table's column order, the same order the insert
            // binder uses.
            _item = new StokOpnameDetail(_tmpId,_tmpGuid,_tmpStokOpnameId,_tmpTanggal,_tmpCreatedAt,_tmpUpdatedAt,_tmpBarangId,_tmpSku,_tmpBarang,_tmpStok,_tmpRak,_tmpHargaJual,_tmpIsSync,_tmpError);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled statement is released, on both the normal and
          // the exception path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads the StokOpname table rather than the detail table, so a caller can get the header for
  // the value its details hold in stokOpnameId. Resumes with null when no row has that id.
  @Override
  public Object getStokOpname(final long stokOpnameId,
      final Continuation<? super StokOpname> $completion) {
    final String _sql = "SELECT * FROM StokOpname WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stokOpnameId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<StokOpname>() {
      @Override
      public StokOpname call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // These columns belong to the StokOpname table and do not share the detail table's
          // layout.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGudangId = CursorUtil.getColumnIndexOrThrow(_cursor, "gudangId");
          final int _cursorIndexOfGudang = CursorUtil.getColumnIndexOrThrow(_cursor, "gudang");
          final int _cursorIndexOfNoDokumen = CursorUtil.getColumnIndexOrThrow(_cursor, "noDokumen");
          final int _cursorIndexOfTanggal = CursorUtil.getColumnIndexOrThrow(_cursor, "tanggal");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUserAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "userAdd");
          final int _cursorIndexOfUserUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "userUpdate");
          final int _cursorIndexOfNoRef = CursorUtil.getColumnIndexOrThrow(_cursor, "noRef");
          final int _cursorIndexOfKeterangan = CursorUtil.getColumnIndexOrThrow(_cursor, "keterangan");
          final StokOpname _result;
          // Only the first row is used. An empty cursor gives null, so callers must handle a
          // missing header.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // id and gudangId are read as primitives without a null check, unlike the string
            // columns that follow.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGudangId;
            _tmpGudangId = _cursor.getLong(_cursorIndexOfGudangId);
            final String _tmpGudang;
            if (_cursor.isNull(_cursorIndexOfGudang)) {
              _tmpGudang = null;
            } else {
              _tmpGudang = _cursor.getString(_cursorIndexOfGudang);
            }
            final String _tmpNoDokumen;
            if (_cursor.isNull(_cursorIndexOfNoDokumen)) {
              _tmpNoDokumen = null;
            } else {
              _tmpNoDokumen = _cursor.getString(_cursorIndexOfNoDokumen);
            }
            // Unlike the detail table, this table's tanggal, createdAt and updatedAt are read as
            // raw strings, without the InstantConverter.
            final String _tmpTanggal;
            if (_cursor.isNull(_cursorIndexOfTanggal)) {
              _tmpTanggal = null;
            } else {
              _tmpTanggal = _cursor.getString(_cursorIndexOfTanggal);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpUserAdd;
            if (_cursor.isNull(_cursorIndexOfUserAdd)) {
              _tmpUserAdd = null;
            } else {
              _tmpUserAdd = _cursor.getString(_cursorIndexOfUserAdd);
            }
            final String _tmpUserUpdate;
            if (_cursor.isNull(_cursorIndexOfUserUpdate)) {
              _tmpUserUpdate = null;
            } else {
              _tmpUserUpdate = _cursor.getString(_cursorIndexOfUserUpdate);
            }
            final String _tmpNoRef;
            if (_cursor.isNull(_cursorIndexOfNoRef)) {
              _tmpNoRef = null;
            } else {
              _tmpNoRef = _cursor.getString(_cursorIndexOfNoRef);
            }
            final String _tmpKeterangan;
            if (_cursor.isNull(_cursorIndexOfKeterangan)) {
              _tmpKeterangan = null;
            } else {
              _tmpKeterangan = _cursor.getString(_cursorIndexOfKeterangan);
            }
            // Arguments follow this table's column order as the constructor expects.
            _result = new StokOpname(_tmpId,_tmpGudangId,_tmpGudang,_tmpNoDokumen,_tmpTanggal,_tmpCreatedAt,_tmpUpdatedAt,_tmpUserAdd,_tmpUserUpdate,_tmpNoRef,_tmpKeterangan);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns one parent's details filtered by the stored flag. For example, synced=false with
  // stokOpnameId=7 binds 0 and 7 and returns the rows of opname 7 whose isSync is 0. An empty list
  // means no match.
  @Override
  public Object getBySynced(final long stokOpnameId, final boolean synced,
      final Continuation<? super List<StokOpnameDetail>> $completion) {
    final String _sql = "SELECT * FROM StokOpnameDetail WHERE isSync = ? AND stokOpnameId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound in placeholder order: the flag as 1 or 0 first, then stokOpnameId.
    // Swapping them would filter on the wrong columns.
    final int _tmp = synced ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, stokOpnameId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<StokOpnameDetail>>() {
      @Override
      public List<StokOpnameDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfStokOpnameId = CursorUtil.getColumnIndexOrThrow(_cursor, "stokOpnameId");
          final int _cursorIndexOfTanggal = CursorUtil.getColumnIndexOrThrow(_cursor, "tanggal");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfBarangId = CursorUtil.getColumnIndexOrThrow(_cursor, "barangId");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfBarang = CursorUtil.getColumnIndexOrThrow(_cursor, "barang");
          final int _cursorIndexOfStok = CursorUtil.getColumnIndexOrThrow(_cursor, "stok");
          final int _cursorIndexOfRak = CursorUtil.getColumnIndexOrThrow(_cursor, "rak");
          final int _cursorIndexOfHargaJual = CursorUtil.getColumnIndexOrThrow(_cursor, "hargaJual");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          // Row mapping from here on is identical to getAll, so any change to the column layout
          // must be made in both places, and in findByBarangId too.
          final List<StokOpnameDetail> _result = new ArrayList<StokOpnameDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StokOpnameDetail _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            final long _tmpStokOpnameId;
            _tmpStokOpnameId = _cursor.getLong(_cursorIndexOfStokOpnameId);
            final Instant _tmpTanggal;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfTanggal);
            _tmpTanggal = __instantConverter.fromLong(_tmp_1);
            final Instant _tmpCreatedAt;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __instantConverter.fromLong(_tmp_2);
            final Instant _tmpUpdatedAt;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __instantConverter.fromLong(_tmp_3);
            final long _tmpBarangId;
            _tmpBarangId = _cursor.getLong(_cursorIndexOfBarangId);
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final String _tmpBarang;
            if (_cursor.isNull(_cursorIndexOfBarang)) {
              _tmpBarang = null;
            } else {
              _tmpBarang = _cursor.getString(_cursorIndexOfBarang);
            }
            final long _tmpStok;
            _tmpStok = _cursor.getLong(_cursorIndexOfStok);
            final String _tmpRak;
            if (_cursor.isNull(_cursorIndexOfRak)) {
              _tmpRak = null;
            } else {
              _tmpRak = _cursor.getString(_cursorIndexOfRak);
            }
            final double _tmpHargaJual;
            _tmpHargaJual = _cursor.getDouble(_cursorIndexOfHargaJual);
            final boolean _tmpIsSync;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSync);
            // Stored values other than 0 read as true here, even though the query matched on
            // exactly 1 or 0.
            _tmpIsSync = _tmp_4 != 0;
            final String _tmpError;
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null;
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError);
            }
            _item = new StokOpnameDetail(_tmpId,_tmpGuid,_tmpStokOpnameId,_tmpTanggal,_tmpCreatedAt,_tmpUpdatedAt,_tmpBarangId,_tmpSku,_tmpBarang,_tmpStok,_tmpRak,_tmpHargaJual,_tmpIsSync,_tmpError);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The parameter order differs from the SQL order: barangId binds to slot 1 and stokOpnameId to
  // slot 2. LIMIT 1 together with moveToFirst means that if several rows share the pair, one row
  // is returned with no order guaranteed. When there is none, the caller gets null.
  @Override
  public Object findByBarangId(final long stokOpnameId, final long barangId,
      final Continuation<? super StokOpnameDetail> $completion) {
    final String _sql = "SELECT * FROM StokOpnameDetail WHERE barangId = ? and stokOpnameId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, barangId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, stokOpnameId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<StokOpnameDetail>() {
      @Override
      public StokOpnameDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfStokOpnameId = CursorUtil.getColumnIndexOrThrow(_cursor, "stokOpnameId");
          final int _cursorIndexOfTanggal = CursorUtil.getColumnIndexOrThrow(_cursor, "tanggal");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfBarangId = CursorUtil.getColumnIndexOrThrow(_cursor, "barangId");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfBarang = CursorUtil.getColumnIndexOrThrow(_cursor, "barang");
          final int _cursorIndexOfStok = CursorUtil.getColumnIndexOrThrow(_cursor, "stok");
          final int _cursorIndexOfRak = CursorUtil.getColumnIndexOrThrow(_cursor, "rak");
          final int _cursorIndexOfHargaJual = CursorUtil.getColumnIndexOrThrow(_cursor, "hargaJual");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final StokOpnameDetail _result;
          // An empty cursor gives null, so callers can use this to tell whether an item already
          // has a row in this opname.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            final long _tmpStokOpnameId;
            _tmpStokOpnameId = _cursor.getLong(_cursorIndexOfStokOpnameId);
            final Instant _tmpTanggal;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfTanggal);
            _tmpTanggal = __instantConverter.fromLong(_tmp);
            final Instant _tmpCreatedAt;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __instantConverter.fromLong(_tmp_1);
            final Instant _tmpUpdatedAt;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __instantConverter.fromLong(_tmp_2);
            final long _tmpBarangId;
            _tmpBarangId = _cursor.getLong(_cursorIndexOfBarangId);
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final String _tmpBarang;
            if (_cursor.isNull(_cursorIndexOfBarang)) {
              _tmpBarang = null;
            } else {
              _tmpBarang = _cursor.getString(_cursorIndexOfBarang);
            }
            final long _tmpStok;
            _tmpStok = _cursor.getLong(_cursorIndexOfStok);
            final String _tmpRak;
            if (_cursor.isNull(_cursorIndexOfRak)) {
              _tmpRak = null;
            } else {
              _tmpRak = _cursor.getString(_cursorIndexOfRak);
            }
            final double _tmpHargaJual;
            _tmpHargaJual = _cursor.getDouble(_cursorIndexOfHargaJual);
            final boolean _tmpIsSync;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSync);
            _tmpIsSync = _tmp_3 != 0;
            final String _tmpError;
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null;
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError);
            }
            _result = new StokOpnameDetail(_tmpId,_tmpGuid,_tmpStokOpnameId,_tmpTanggal,_tmpCreatedAt,_tmpUpdatedAt,_tmpBarangId,_tmpSku,_tmpBarang,_tmpStok,_tmpRak,_tmpHargaJual,_tmpIsSync,_tmpError);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs no SQL itself. It passes this DAO, the list and the caller's Continuation to the
  // interface's DefaultImpls body and returns whatever that body returns.
  @Override
  public Object insertAll(final List<StokOpnameDetail> daftar,
      final Continuation<? super Unit> $completion) {
    return StokOpnameDetailDao.DefaultImpls.insertAll(this, daftar, $completion);
  }

  // Returns an empty list, so no converter classes are listed as required here. The
  // InstantConverter field is created directly instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
