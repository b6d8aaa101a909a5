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
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Barang barang) {
                // Bind indexes 1 to 5 must follow the column order in createQuery. Null strings
                // are bound as SQL NULL.
                supportSQLiteStatement.bindLong(1, barang.getId());
                if (barang.getSku() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, barang.getSku());
                }
                if (barang.getNama() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, barang.getNama());
                }
                supportSQLiteStatement.bindDouble(4, barang.getHargaJual());
                if (barang.getRak() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, barang.getRak());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE deletes any existing row that conflicts on a unique key and inserts
                // this one, so inserting an item again overwrites it instead of failing.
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
     * This DAO uses no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final Barang barang, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The insert commits only if setTransactionSuccessful runs. An exception makes
                // endTransaction roll it back.
                BarangDao_Impl.this.__db.beginTransaction();
                try {
                    long insertAndReturnId = BarangDao_Impl.this.__insertionAdapterOfBarang.insertAndReturnId(barang);
                    BarangDao_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    BarangDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is taken before the transaction starts and is handed back
                // in finally even when the delete throws, so it always returns for reuse.
                SupportSQLiteStatement acquire = BarangDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                BarangDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    BarangDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BarangDao_Impl.this.__db.endTransaction();
                    BarangDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(String search, int skip, int take, Continuation<? super List<Barang>> continuation) {
        // The search text is bound unchanged to both LIKE slots, so the caller must add any %
        // wildcards itself; a null search binds NULL, and LIKE NULL matches no rows, so the result
        // is empty.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Barang WHERE nama LIKE ? or sku LIKE ? LIMIT ? OFFSET ?", 4);
        if (search == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, search);
        }
        if (search == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, search);
        }
        // LIMIT takes take and OFFSET takes skip, in that order. For example, skip 20 and take 10
        // return at most the 21st to 30th matching rows. In SQLite a negative take removes the
        // limit.
        acquire.bindLong(3, take);
        acquire.bindLong(4, skip);
        // This is a read, so no transaction is opened. The cancellation signal lets the query stop
        // when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<Barang>>() {
            @Override
            public List<Barang> call() throws Exception {
                Cursor query = DBUtil.query(BarangDao_Impl.this.__db, acquire, false, null);
                try {
                    // These calls throw if the result lacks one of the expected columns, so the
                    // Barang fields and the table schema must stay in step.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sku");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "nama");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "hargaJual");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "rak");
                    // The list is presized to the row count, so it does not grow while rows are
                    // added.
                    ArrayList<Barang> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new Barang(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getDouble(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5)));
                    }
                    return arrayList;
                } finally {
                    // Both the cursor and the pooled query object are released on every path,
                    // including exceptions thrown while mapping rows.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findSku(String sku, Continuation<? super Barang> continuation) {
        // Only the first matching row is read. A null sku binds NULL, and = NULL matches nothing,
        // so the result is then null.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Barang WHERE sku = ?", 1);
        if (sku == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, sku);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Barang>() {
            @Override
            public Barang call() throws Exception {
                Barang barang;
                Cursor query = DBUtil.query(BarangDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sku");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "nama");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "hargaJual");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "rak");
                    if (query.moveToFirst()) {
                        long j = query.getLong(columnIndexOrThrow);
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        double d = query.getDouble(columnIndexOrThrow4);
                        String string3 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        barang = new Barang(j, string, string2, d, string3);
                    } else {
                        barang = null;
                    }
                    return barang;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<Barang> list, Continuation<? super Unit> continuation) {
        // This delegates to the interface's default body and does not insert directly here.
        return BarangDao.DefaultImpls.insertAll(this, list, continuation);
    }
}
