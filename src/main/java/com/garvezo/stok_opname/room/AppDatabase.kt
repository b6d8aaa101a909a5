/*
 * Room database holding five entity tables at schema version 1, with one generated DAO per area;
 * InstantConverter is applied to the whole database, so Instant fields are stored as long values.
 */
package com.garvezo.stok_opname.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.garvezo.stok_opname.dao.BarangDao
import com.garvezo.stok_opname.dao.PengaturanDao
import com.garvezo.stok_opname.dao.StokOpnameDao
import com.garvezo.stok_opname.dao.StokOpnameDetailDao
import com.garvezo.stok_opname.dao.UserDao
import com.garvezo.stok_opname.model.Barang
import com.garvezo.stok_opname.model.Setting
import com.garvezo.stok_opname.model.StokOpname
import com.garvezo.stok_opname.model.StokOpnameDetail
import com.garvezo.stok_opname.model.User

/**
 * If an entity changes but version stays the same, Room refuses to open an existing database file.
 */
@Database(
    entities = [Barang::class,
        StokOpname::class,
        StokOpnameDetail::class,
        User::class,
        Setting::class], version = 1
)
@TypeConverters(InstantConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun barangDao(): BarangDao
    abstract fun stokOpnameDao(): StokOpnameDao
    abstract fun stokOpnameDetailDao(): StokOpnameDetailDao
    abstract fun userDao():UserDao
    abstract fun pengaturanDao():PengaturanDao
}
