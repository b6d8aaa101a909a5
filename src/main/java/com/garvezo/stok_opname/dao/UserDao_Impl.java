/*
 * Implements UserDao on a RoomDatabase with two statements built once in the constructor: an
 * INSERT OR REPLACE adapter that binds id, nama and token, and a shared DELETE. Each write runs in
 * its own transaction on Room's coroutine executor. getAll reads every row with a SELECT and maps
 * each one to a User, closing the cursor whatever the outcome.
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

import com.garvezo.stok_opname.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Compiled once and reused for each insert call.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `User` (`id`,`nama`,`token`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, User entity) {
        // id is a primitive and binds directly. nama and token may be null and then bind as SQL
        // NULL, because bindString does not take null.
        statement.bindLong(1, entity.getId());
        if (entity.getNama() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNama());
        }
        if (entity.getToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getToken());
        }
      }
    };
    // The shared DELETE is lent out through acquire and release, so it is not prepared again on
    // each call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM User";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // true puts the delete in Room's transaction context.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released after endTransaction in finally, so the
        // shared statement is always handed back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Only this call commits; a thrown delete skips it, and endTransaction then rolls back.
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
  public Object insert(final User itm, final Continuation<? super Unit> $completion) {
    // A single user is written inside its own transaction, like the delete above.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // On a key conflict the REPLACE in the adapter's SQL swaps the old row for this one.
          __insertionAdapterOfUser.insert(itm);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<User>> $completion) {
    final String _sql = "SELECT * FROM User";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read needs no transaction, and the signal lets a cancelled coroutine stop
    // the query.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNama = CursorUtil.getColumnIndexOrThrow(_cursor, "nama");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          // Sized from the row count. An empty table yields an empty list.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNama = _cursor.isNull(_cursorIndexOfNama) ? null : _cursor.getString(_cursorIndexOfNama);
            final String _tmpToken = _cursor.isNull(_cursorIndexOfToken) ? null : _cursor.getString(_cursorIndexOfToken);
            // The arguments follow the constructor order id, nama, token. A swap between nama and
            // token would compile without complaint.
            _result.add(new User(_tmpId,_tmpNama,_tmpToken));
          }
          return _result;
        } finally {
          // The finally block closes the cursor and returns the query to Room's pool, even on an
          // exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // id is a long and the other columns are Strings, so no converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
