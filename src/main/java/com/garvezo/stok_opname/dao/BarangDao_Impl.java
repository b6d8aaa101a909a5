/*
 * Implements access to the Barang table in a Room database. It can insert or replace a row, delete
 * every row, page through a name-or-SKU search, and look up one row by SKU. Each operation wraps
 * its work in a Callable and hands it to CoroutinesRoom.execute, so the caller suspends until the
 * result is ready. Writes pass true for the transaction flag and bracket their statement with
 * beginTransaction, setTransactionSuccessful and endTransaction. Reads pass false and a
 * cancellation signal. The insertion adapter and the delete statement are built once here and
 * reused, while each query acquires its own statement and releases it once the cursor is closed.
 */
package com.garvezo.stok_opname.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvezo.stok_opname.model.Barang;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BarangDao_Impl implements BarangDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Barang> __insertionAdapterOfBarang;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public BarangDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfBarang = new EntityInsertionAdapter<Barang>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Barang barang) {
                // Parameters are bound by position to match createQuery: 1 id, 2 sku, 3 nama, 4
                // hargaJual, 5 rak. Each nullable string binds SQL NULL rather than passing null
                // to bindString.
                statement.bindLong(1, barang.getId());
                if (barang.getSku() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, barang.getSku());
                }
                if (barang.getNama() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, barang.getNama());
                }
                statement.bindDouble(4, barang.getHargaJual());
                if (barang.getRak() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, barang.getRak());
                }
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a row whose key conflicts with an existing row replaces that
                // row instead of making the insert fail.
                return "INSERT OR REPLACE INTO `Barang` (`id`,`sku`,`nama`,`hargaJual`,`rak`) VALUES (?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM Barang";
            }
        };
    }

    /**
     * Returns an empty list, so no type converters are needed by this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final Barang barang, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // setTransactionSuccessful is reached only if the insert returns normally. If the
                // insert throws, endTransaction runs without it and the transaction is rolled
                // back.
                __db.beginTransaction();
                try {
                    // The returned long is the rowid of the new or replacing row, and it becomes
                    // the suspended call's result.
                    long insertAndReturnId = __insertionAdapterOfBarang.insertAndReturnId(barang);
                    __db.setTransactionSuccessful();
                    return insertAndReturnId;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction starts. It is released
                // in the finally block after endTransaction, so it is handed back for reuse even
                // when the delete throws.
                SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(String search, int skip, int take, Continuation<? super List<Barang>> continuation) {
        // The search text is bound exactly as given and no wildcards are added here. A partial
        // match therefore needs the caller to pass something like "%kopi%". A null search binds
        // NULL, and LIKE NULL matches no row, so the result is then empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Barang WHERE nama LIKE ? or sku LIKE ? LIMIT ? OFFSET ?", 4);
        if (search == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, search);
        }
        if (search == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, search);
        }
        // take feeds LIMIT and skip feeds OFFSET. For example, skip 20 and take 10 returns at most
        // ten rows after the first twenty. There is no ORDER BY, so which rows fall on each page
        // depends on the order SQLite returns them in.
        _statement.bindLong(3, take);
        _statement.bindLong(4, skip);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<Barang>>() {
            @Override
            public List<Barang> call() throws Exception {
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
                    int _cursorIndexOfNama = CursorUtil.getColumnIndexOrThrow(_cursor, "nama");
                    int _cursorIndexOfHargaJual = CursorUtil.getColumnIndexOrThrow(_cursor, "hargaJual");
                    int _cursorIndexOfRak = CursorUtil.getColumnIndexOrThrow(_cursor, "rak");
                    // Sizing the list from the cursor's row count avoids regrowing it while rows
                    // are copied out.
                    ArrayList<Barang> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Nullable text columns are checked with isNull so that SQL NULL becomes
                        // Java null. hargaJual is read with getDouble, which gives 0.0 for a NULL
                        // value.
                        _result.add(new Barang(_cursor.getLong(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfSku) ? null : _cursor.getString(_cursorIndexOfSku), _cursor.isNull(_cursorIndexOfNama) ? null : _cursor.getString(_cursorIndexOfNama), _cursor.getDouble(_cursorIndexOfHargaJual), _cursor.isNull(_cursorIndexOfRak) ? null : _cursor.getString(_cursorIndexOfRak)));
                    }
                    return _result;
                } finally {
                    // The cursor and the statement are both released in finally, so they are freed
                    // even when a missing column makes getColumnIndexOrThrow throw.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findSku(String sku, Continuation<? super Barang> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Barang WHERE sku = ?", 1);
        if (sku == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sku);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Barang>() {
            @Override
            public Barang call() throws Exception {
                Barang barang;
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
                    int _cursorIndexOfNama = CursorUtil.getColumnIndexOrThrow(_cursor, "nama");
                    int _cursorIndexOfHargaJual = CursorUtil.getColumnIndexOrThrow(_cursor, "hargaJual");
                    int _cursorIndexOfRak = CursorUtil.getColumnIndexOrThrow(_cursor, "rak");
                    // Only the first row is turned into a Barang. If several rows share the SKU,
                    // the extra rows are ignored. If no row matches, the result is null.
                    if (_cursor.moveToFirst()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpSku = _cursor.isNull(_cursorIndexOfSku) ? null : _cursor.getString(_cursorIndexOfSku);
                        String _tmpNama = _cursor.isNull(_cursorIndexOfNama) ? null : _cursor.getString(_cursorIndexOfNama);
                        double _tmpHargaJual = _cursor.getDouble(_cursorIndexOfHargaJual);
                        String _tmpRak = _cursor.isNull(_cursorIndexOfRak) ? null : _cursor.getString(_cursorIndexOfRak);
                        barang = new Barang(_tmpId, _tmpSku, _tmpNama, _tmpHargaJual, _tmpRak);
                    } else {
                        barang = null;
                    }
                    return barang;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<Barang> list, Continuation<? super Unit> continuation) {
        // Bulk insert has no SQL of its own here and delegates to BarangDao.DefaultImpls, passing
        // this DAO in.
        return BarangDao.DefaultImpls.insertAll(this, list, continuation);
    }
}
