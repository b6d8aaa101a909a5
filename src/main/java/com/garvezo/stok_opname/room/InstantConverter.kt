/*
 * Converts Instant to and from epoch-millisecond longs so Room can store it.
 */
package com.garvezo.stok_opname.room

import androidx.room.TypeConverter
import java.time.Instant

class InstantConverter {
    @TypeConverter
    fun fromLong(value: Long): Instant {
        return Instant.ofEpochMilli(value)
    }

    @TypeConverter
    fun toLong(value: Instant): Long {
        // Sub-millisecond precision is lost.
        return value.toEpochMilli()
    }

}
