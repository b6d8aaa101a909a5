package com.garvezo.stok_opname.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garvezo.stok_opname.model.Barang

@Dao
interface BarangDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(itm: Barang): Long

    @Query("DELETE FROM Barang")
    suspend fun deleteAll()

    /**
     * search is matched as given, so the caller adds any % wildcards.
     */
    @Query("SELECT * FROM Barang WHERE nama LIKE :search or sku LIKE :search LIMIT :take OFFSET :skip")
    suspend fun getAll(search: String, skip: Int, take: Int): List<Barang>

    @Query("SELECT * FROM Barang WHERE sku = :sku")
    suspend fun findSku(sku: String): Barang?

    /**
     * Inserts row by row, without a wrapping transaction.
     */
    suspend fun insertAll(daftar: List<Barang>) {
        for (itm in daftar) {
            insert(itm)
        }
    }
}
