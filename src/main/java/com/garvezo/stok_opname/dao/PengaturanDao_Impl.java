/*
 * Implements PengaturanDao on a RoomDatabase. find runs a one-argument SELECT on Room's coroutine
 * executor and maps the first row to a Pengaturan, or to null when no row matches. insert writes
 * through an insertion adapter inside a transaction. The adapter is built once in the constructor
 * and reused by every insert, and its bind step fills the two placeholders of the INSERT OR
 * REPLACE statement in column order.
 */
package com.garvezo.stok_opname.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvezo.stok_opname.model.Pengaturan;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PengaturanDao_Impl implements PengaturanDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Pengaturan> __insertionAdapterOfPengaturan;

  public PengaturanDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // The adapter compiles the statement once and reuses it for every later insert on this DAO.
    this.__insertionAdapterOfPengaturan = new EntityInsertionAdapter<Pengaturan>(__db) {
      @Override
      public String createQuery() {
        // id is the primary key, so saving under an existing id replaces that row.
        return "INSERT OR REPLACE INTO `Pengaturan` (`id`,`nilai`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Pengaturan entity) {
        // bindString does not accept null, so each nullable field is tested first and a null is
        // bound as SQL NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getNilai() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNilai());
        }
      }
    };
  }

  @Override
  public Object find(final String id, final Continuation<? super Pengaturan> $completion) {
    final String _sql = "SELECT * FROM Pengaturan WHERE id = ?";
    // The query has one argument slot, and release in the finally block returns the query object
    // to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read that needs no transaction, and the Callable runs off the caller's
    // thread.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Pengaturan>() {
      @Override
      public Pengaturan call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNilai = CursorUtil.getColumnIndexOrThrow(_cursor, "nilai");
          final Pengaturan _result;
          // Only the first row is read. An id with no row gives null, which the Kotlin signature
          // exposes as Pengaturan?.
          if (_cursor.moveToFirst()) {
            final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
            final String _tmpNilai = _cursor.isNull(_cursorIndexOfNilai) ? null : _cursor.getString(_cursorIndexOfNilai);
            _result = new Pengaturan(_tmpId,_tmpNilai);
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

  @Override
  public Object insert(final Pengaturan itm, final Continuation<? super Unit> $completion) {
    // true marks this as a write, so it runs in Room's transaction context.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfPengaturan.insert(itm);
          // Marking success before endTransaction commits the row; if insert throws, this line is
          // skipped and endTransaction rolls back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Both columns are strings, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
