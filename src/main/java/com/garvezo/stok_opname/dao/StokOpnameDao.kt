/*
 * Room access for the StokOpname table: clear it, insert a list that replaces rows on a key
 * conflict, or read every row back.
 */
package com.garvezo.stok_opname.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garvezo.stok_opname.model.StokOpname

@Dao
interface StokOpnameDao {
    @Query("DELETE FROM StokOpname")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(daftar: List<StokOpname>)

    @Query("SELECT * FROM StokOpname")
    suspend fun getAll(): List<StokOpname>
}
