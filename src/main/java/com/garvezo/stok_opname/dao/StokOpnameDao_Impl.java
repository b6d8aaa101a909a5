/*
 * Implements StokOpnameDao against a RoomDatabase. The constructor builds two reusable statements:
 * an INSERT OR REPLACE adapter that binds all eleven StokOpname columns, and a shared DELETE.
 * deleteAll and insertAll each run their statement in its own transaction on Room's coroutine
 * executor. getAll runs a plain SELECT and rebuilds every row through the eleven-argument
 * constructor. Column indices are looked up by name once per query, so reading does not depend on
 * the column order in the table.
 */
package com.garvezo.stok_opname.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvezo.stok_opname.model.StokOpname;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StokOpnameDao_Impl implements StokOpnameDao {
  private final RoomDatabase db;

  // Built once and reused for every insertAll batch, so the INSERT is compiled a single time.
  private final EntityInsertionAdapter<StokOpname> __insertionAdapterOfStokOpname;

  // A SharedSQLiteStatement compiles DELETE once and lends that statement out through acquire and
  // release, instead of preparing it on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StokOpnameDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfStokOpname = new EntityInsertionAdapter<StokOpname>(__db) {
      @Override
      public String createQuery() {
        // The eleven placeholders follow the bind indices below.
        return "INSERT OR REPLACE INTO `StokOpname` (`id`,`gudangId`,`gudang`,`noDokumen`,`tanggal`,`createdAt`,`updatedAt`,`userAdd`,`userUpdate`,`noRef`,`keterangan`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StokOpname entity) {
        // id and gudangId are primitive longs, so they bind directly with no null check.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGudangId());
        // Rows decoded by Gson may still carry nulls in non-null fields, so they bind as NULL.
        if (entity.getGudang() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGudang());
        }
        if (entity.getNoDokumen() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNoDokumen());
        }
        if (entity.getTanggal() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTanggal());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUpdatedAt());
        }
        if (entity.getUserAdd() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUserAdd());
        }
        if (entity.getUserUpdate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getUserUpdate());
        }
        if (entity.getNoRef() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNoRef());
        }
        if (entity.getKeterangan() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getKeterangan());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StokOpname";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // true places the delete in Room's transaction context, apart from reads.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Without this call, endTransaction would roll the delete back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<StokOpname> daftar,
      final Continuation<? super Unit> $completion) {
    // The write flag is true here as well, so the batch does not overlap other writes through
    // Room's transaction executor.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in one transaction, so a failing row leaves none inserted.
        db.beginTransaction();
        try {
          // The list overload runs the compiled statement once per element. An empty list inserts
          // nothing but still commits an empty transaction.
          __insertionAdapterOfStokOpname.insert(daftar);
          // Reached only after every row is bound and executed, so a partial batch is never
          // committed.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<StokOpname>> $completion) {
    final String _sql = "SELECT * FROM StokOpname";
    // There are no arguments, so the query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read needs no transaction, and the cancellation signal stops the query if
    // the coroutine is cancelled.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<StokOpname>>() {
      @Override
      public List<StokOpname> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails fast with IllegalArgumentException when a named column is
          // absent from the result.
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
          // The list is sized from the row count. An empty table gives an empty list, never null.
          final List<StokOpname> _result = new ArrayList<StokOpname>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGudangId = _cursor.getLong(_cursorIndexOfGudangId);
            final String _tmpGudang = _cursor.isNull(_cursorIndexOfGudang) ? null : _cursor.getString(_cursorIndexOfGudang);
            final String _tmpNoDokumen = _cursor.isNull(_cursorIndexOfNoDokumen) ? null : _cursor.getString(_cursorIndexOfNoDokumen);
            final String _tmpTanggal = _cursor.isNull(_cursorIndexOfTanggal) ? null : _cursor.getString(_cursorIndexOfTanggal);
            final String _tmpCreatedAt = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpUserAdd = _cursor.isNull(_cursorIndexOfUserAdd) ? null : _cursor.getString(_cursorIndexOfUserAdd);
            final String _tmpUserUpdate = _cursor.isNull(_cursorIndexOfUserUpdate) ? null : _cursor.getString(_cursorIndexOfUserUpdate);
            final String _tmpNoRef = _cursor.isNull(_cursorIndexOfNoRef) ? null : _cursor.getString(_cursorIndexOfNoRef);
            final String _tmpKeterangan = _cursor.isNull(_cursorIndexOfKeterangan) ? null : _cursor.getString(_cursorIndexOfKeterangan);
            // The arguments must follow the constructor's parameter order. A swap between two
            // String fields would still compile and would silently store values in the wrong
            // fields.
            _result.add(new StokOpname(_tmpId,_tmpGudangId,_tmpGudang,_tmpNoDokumen,_tmpTanggal,_tmpCreatedAt,_tmpUpdatedAt,_tmpUserAdd,_tmpUserUpdate,_tmpNoRef,_tmpKeterangan));
          }
          return _result;
        } finally {
          // The finally block closes the cursor and returns the query to the pool, even when
          // mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Every column is a long or a String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
