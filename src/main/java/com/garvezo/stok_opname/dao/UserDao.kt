/*
 * Room access for User rows: empty the table, save one user and replace on a key conflict, or read
 * all users.
 */
package com.garvezo.stok_opname.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garvezo.stok_opname.model.User

@Dao
interface UserDao {
    @Query("DELETE FROM User")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(itm: User)

    @Query("SELECT * FROM User")
    suspend fun getAll(): List<User>
}
