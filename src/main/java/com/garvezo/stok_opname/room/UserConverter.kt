/*
 * Room type converter that stores a User as a Gson JSON string and parses it back, building a new
 * Gson on each call.
 */
package com.garvezo.stok_opname.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.garvezo.stok_opname.model.User

class UserConverter {
    @TypeConverter
    fun fromString(value: String): User {
        return Gson().fromJson(value, User::class.java)
    }

    @TypeConverter
    fun toString(value: User): String {
        return Gson().toJson(value)
    }
}
