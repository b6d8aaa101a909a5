/*
 * Exercises the DAOs on app.db directly: item search and paging, per-document count rows with
 * their sync filter, and a Setting saved and loaded back through SettingVM. The first two tests
 * insert their rows and then read them back. The third writes through one view model and reads
 * through another.
 */
package com.garvezo.stok_opname

import com.garvezo.stok_opname.model.Barang
import com.garvezo.stok_opname.model.Setting
import com.garvezo.stok_opname.model.StokOpnameDetail
import com.garvezo.stok_opname.view_model.SettingVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.Instant

class DatabaseTest : AppTest() {
    @Test
    fun barangSearchMatchesNameOrSkuAndPages() = runBlocking {
        val dao = app.db.barangDao()
        // Thirty items: even ids are named "Kopi n", odd ids "Teh n", and each SKU is "SKU" plus
        // the id.
        dao.insertAll((1L..30L).map { Barang(it, "SKU$it", if (it % 2 == 0L) "Kopi $it" else "Teh $it", 1000.0, null) })
        // The pattern is lowercase while the names start with "Kopi", so the search must ignore
        // case; only the 15 even ids match.
        assertEquals((2L..30L step 2).toList(), dao.getAll("%kopi%", 0, 100).map { it.id })
        // "%SKU7%" matches no name and no other SKU up to SKU30, so the search also covers the SKU
        // column.
        assertEquals(listOf(7L), dao.getAll("%SKU7%", 0, 100).map { it.id })
        // Skipping 20 of the 30 rows leaves ids 21 to 30, ten fewer than the page size.
        assertEquals((21L..30L).toList(), dao.getAll("%", 20, 20).map { it.id })
        assertEquals("Teh 7", dao.findSku("SKU7")!!.nama)
        // An unknown SKU yields null rather than an error.
        assertNull(dao.findSku("SKU99"))
    }

    @Test
    fun countedRowsAreFoundPerItemAndDocumentAndFilteredBySync() = runBlocking {
        val dao = app.db.stokOpnameDetailDao()
        // Builds a count row whose guid joins the document and item ids, so document 1 and item 5
        // give "g15".
        fun row(doc: Long, barang: Long, sync: Boolean) = StokOpnameDetail(
            null, "g$doc$barang", doc, Instant.ofEpochMilli(1000), Instant.now(), Instant.now(),
            barang, "SKU$barang", "Barang $barang", 1, "", 1.0, sync, ""
        )
        dao.insertAll(listOf(row(1, 5, false), row(2, 5, true), row(1, 6, true)))
        assertEquals("g15", dao.findByBarangId(1, 5)!!.guid)
        assertEquals("g25", dao.findByBarangId(2, 5)!!.guid)
        // Item 6 is counted only in document 1, so the lookup is scoped to the document.
        assertNull(dao.findByBarangId(2, 6))
        assertEquals(listOf("g15"), dao.getBySynced(1, false).map { it.guid })
        assertEquals(listOf("g16"), dao.getBySynced(1, true).map { it.guid })
        val stored = dao.findByBarangId(1, 5)!!
        withContext(Dispatchers.IO) { dao.update(stored.copy(stok = 9)) }
        // The updated row now holds 9, while the row for item 6 keeps 1.
        assertEquals(listOf(9L, 1L), dao.getAll(1).map { it.stok })
        // The timestamp read back equals the one inserted, so an Instant survives storage at
        // millisecond precision.
        assertEquals(Instant.ofEpochMilli(1000), stored.tanggal)
    }

    @Test
    fun aSavedSettingLoadsBack() {
        val setting = Setting("http://127.0.0.1:1/x/", "AA:BB:CC:DD:EE:FF")
        SettingVM().apply { itm.value = setting }.save(app.db.pengaturanDao()) { _, _ -> }
        val loaded = SettingVM()
        var done = false
        // The save is asynchronous, so the test waits for the stored "PENGATURAN" row before
        // loading; loading earlier could read nothing.
        waitUntil("saved") { runBlocking { app.db.pengaturanDao().find("PENGATURAN") }?.nilai?.contains("EE:FF") == true }
        loaded.load(app.db.pengaturanDao()) { ok, _ -> done = ok }
        waitUntil("loaded") { done }
        assertEquals(setting, loaded.itm.value)
    }
}
