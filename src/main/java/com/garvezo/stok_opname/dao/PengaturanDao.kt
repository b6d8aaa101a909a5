/*
 * Room access for Pengaturan rows keyed by a string id: look one row up by id, or save one and
 * replace any row that shares its id.
 */
package com.garvezo.stok_opname.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garvezo.stok_opname.model.Pengaturan

@Dao
interface PengaturanDao {
    @Query("SELECT * FROM Pengaturan WHERE id = :id")
    suspend fun find(id: String): Pengaturan?

    /**
     * Replaces any stored row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(itm: Pengaturan)
}
