/*
 * Reads and writes StokOpnameDetail rows. The reads filter by stokOpnameId, so callers work on the
 * lines of one StokOpname at a time, and the parent header itself comes from the StokOpname table
 * through getStokOpname. deleteAll is the exception in scope, since it empties the whole table.
 */
package com.garvezo.stok_opname.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.garvezo.stok_opname.model.StokOpname
import com.garvezo.stok_opname.model.StokOpnameDetail

@Dao
interface StokOpnameDetailDao {
    /**
     * The returned Long is the new rowId. REPLACE removes any conflicting row before the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(itm: StokOpnameDetail): Long

    @Delete
    suspend fun delete(itm: StokOpnameDetail)

    /**
     * Blocking: call it off the main thread.
     */
    @Update
    fun update(itm: StokOpnameDetail)

    /**
     * This clears the detail rows of every StokOpname, not only one.
     */
    @Query("DELETE FROM StokOpnameDetail")
    suspend fun deleteAll()

    @Query("SELECT * FROM StokOpnameDetail WHERE stokOpnameId = :stokOpnameId")
    suspend fun getAll(stokOpnameId: Long): List<StokOpnameDetail>

    /**
     * This reads the StokOpname table from the detail DAO and returns null when no header has that
     * id.
     */
    @Query("SELECT * FROM StokOpname WHERE id = :stokOpnameId")
    suspend fun getStokOpname(stokOpnameId: Long): StokOpname?

    @Query("SELECT * FROM StokOpnameDetail WHERE isSync = :synced AND stokOpnameId = :stokOpnameId")
    suspend fun getBySynced(stokOpnameId: Long, synced: Boolean): List<StokOpnameDetail>

    /**
     * There is no ORDER BY, so if several rows in one StokOpname share a barangId, which one is
     * returned is not fixed.
     */
    @Query("SELECT * FROM StokOpnameDetail WHERE barangId = :barangId and stokOpnameId = :stokOpnameId LIMIT 1")
    suspend fun findByBarangId(stokOpnameId: Long, barangId: Long): StokOpnameDetail?

    /**
     * Inserts row by row, without a wrapping transaction.
     */
    suspend fun insertAll(daftar: List<StokOpnameDetail>) {
        for (itm in daftar) {
            insert(itm)
        }
    }
}
