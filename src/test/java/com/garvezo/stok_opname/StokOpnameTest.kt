/*
 * Walks through counting on a stock-taking document: picking items by name or SKU, merging
 * repeated picks, editing and deleting counts, and paging in the item picker. It also covers
 * surviving activity recreation, sending rows to the server, and reading codes from a Bluetooth
 * scanner. Each test starts from openDocument, which downloads the stub server's data and opens
 * document 1, so counted() reads that document's count rows. Quantities go through the dialog
 * answered by answerQty, whose untouched default leaves a count of 1.
 */
package com.garvezo.stok_opname

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.DialogInterface
import android.os.ParcelUuid
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.garvezo.stok_opname.databinding.FragmentDialogPilihanBarangBinding
import com.garvezo.stok_opname.databinding.FragmentStokOpnameDetailBinding
import com.garvezo.stok_opname.model.Pengaturan
import com.garvezo.stok_opname.model.Setting
import com.garvezo.stok_opname.ui.StokOpnameDetailFragment
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Instant
import java.util.UUID

class StokOpnameTest : AppTest() {
    /**
     * A getter, so each use reads app.db afresh.
     */
    private val dao get() = app.db.stokOpnameDetailDao()
    private fun counted() = runBlocking { dao.getAll(1) }

    /** Logs in, downloads, and opens document 1 from the stock-taking list. */
    private fun openDocument(): StokOpnameDetailFragment {
        launch()
        login()
        homeRow("Download Data")
        waitUntil("download") { ShadowToast.getTextOfLatestToast() == "Data telah didownload" }
        homeRow("Stok Opname")
        // Row of 2024-05-02: user, reference, and the date split into day, month name and year.
        waitUntil("list row") { listOf("admin", "REF-0001", "2", "MEI", "2024").all { findText(fragment.requireView(), it) != null } }
        clickRow({ fragment.requireView() }, "SO/2024/05/0001")
        val detail = waitForScreen<StokOpnameDetailFragment>()
        waitUntil("header") { findText(detail.requireView(), "Gudang Utama") != null }
        return detail
    }

    /** Answers the quantity dialog: the given number of + presses, then OK. */
    private fun answerQty(plus: Int = 0, qty: String? = null) {
        val dialog = latestDialog()
        val field = dialog.findViewById<EditText>(R.id.etQty)!!
        // A given text replaces the field before any + presses are applied.
        qty?.let { field.setText(it) }
        repeat(plus) { dialog.findViewById<android.view.View>(R.id.btPlus)!!.performClick() }
        dialog.press(DialogInterface.BUTTON_POSITIVE)
    }

    /**
     * Opens the picker dialog fragment tagged "DialogPilihanBarang", types the search text and
     * taps the item row with the given name.
     */
    private fun pick(detail: StokOpnameDetailFragment, search: String, name: String) {
        FragmentStokOpnameDetailBinding.bind(detail.requireView()).btAdd.performClick()
        // The picker's view exists only after the dialog fragment has been created, so the search
        // field cannot be set before then.
        waitUntil("item picker") { detail.childFragmentManager.findFragmentByTag("DialogPilihanBarang")?.view != null }
        val picker = detail.childFragmentManager.findFragmentByTag("DialogPilihanBarang") as DialogFragment
        FragmentDialogPilihanBarangBinding.bind(picker.requireView()).etCari.setText(search)
        clickRow({ picker.requireView() }, name)
    }

    @Test
    fun pickingTheSameItemTwiceAddsToItsRow() {
        val detail = openDocument()
        pick(detail, "indomie", "Indomie Goreng 85g")
        answerQty(plus = 1)
        // The default of 1 plus one + press gives 2.
        waitUntil("first count") { counted().singleOrNull()?.stok == 2L }
        // As if sent already: the merged count is pending again, with only its update time new.
        val old = Instant.ofEpochMilli(1_000_000)
        runBlocking(Dispatchers.IO) { dao.update(counted().single().copy(createdAt = old, updatedAt = old, isSync = true)) }
        // Searching by SKU finds the same item; its default quantity of 1 is added to the existing
        // row, giving 3 instead of a second row.
        pick(detail, "8991001000017", "Indomie Goreng 85g")
        answerQty()
        waitUntil("added count") { counted().singleOrNull()?.stok == 3L }
        waitUntil("row shows 3") { findText(detail.requireView(), "3") != null }
        val merged = counted().single()
        assertEquals(old, merged.createdAt)
        assertTrue(merged.updatedAt > old)
        assertFalse(merged.isSync)
    }

    @Test
    fun theDetailScreenSurvivesRecreationWithTheQuantityDialogOrThePickerOpen() {
        val detail = openDocument()
        pick(detail, "aqua", "Aqua Botol 600ml")
        // Makes sure the quantity dialog is showing before the activity is recreated.
        latestDialog()
        // Recreation with the quantity dialog open, and then with the picker open, must both bring
        // the detail screen back.
        controller.recreate()
        val restored = waitForScreen<StokOpnameDetailFragment>()
        FragmentStokOpnameDetailBinding.bind(restored.requireView()).btAdd.performClick()
        waitUntil("item picker") { restored.childFragmentManager.findFragmentByTag("DialogPilihanBarang")?.view != null }
        controller.recreate()
        waitForScreen<StokOpnameDetailFragment>()
    }

    @Test
    fun itemPickerLoadsTheNextPageAtTheEndOfTheList() {
        val detail = openDocument()
        FragmentStokOpnameDetailBinding.bind(detail.requireView()).btAdd.performClick()
        waitUntil("item picker") { detail.childFragmentManager.findFragmentByTag("DialogPilihanBarang")?.view != null }
        val picker = detail.childFragmentManager.findFragmentByTag("DialogPilihanBarang") as DialogFragment
        val rv = FragmentDialogPilihanBarangBinding.bind(picker.requireView()).rv
        // The picker loads 20 items first; scrolling past the end loads the remaining 5 of the 25
        // downloaded items.
        waitUntil("first page") { rv.adapter?.itemCount == 20 }
        rv.scrollBy(0, 100_000)
        waitUntil("second page") { rv.adapter?.itemCount == 25 }
    }

    @Test
    fun editChangesACountAndHapusRemovesTheRow() {
        val detail = openDocument()
        pick(detail, "aqua", "Aqua Botol 600ml")
        answerQty()
        clickRow({ detail.requireView() }, "Aqua Botol 600ml")
        // Tapping a counted row opens a menu with Edit and Hapus.
        clickRow({ latestDialog().window!!.decorView }, "Edit")
        // The typed 7 replaces the count instead of adding to it.
        answerQty(qty = "7")
        waitUntil("edited") { counted().single().stok == 7L }
        waitUntil("row shows 7") { findText(detail.requireView(), "7") != null }

        clickRow({ detail.requireView() }, "Aqua Botol 600ml")
        clickRow({ latestDialog().window!!.decorView }, "Hapus")
        // Hapus asks for confirmation before the row is deleted.
        latestDialog().press(DialogInterface.BUTTON_POSITIVE)
        waitUntil("deleted") { counted().isEmpty() }
        waitUntil("row gone") { findText(detail.requireView(), "Aqua Botol 600ml") == null }
    }

    @Test
    fun sendUploadsTheUnsyncedRows() {
        val detail = openDocument()
        pick(detail, "aqua", "Aqua Botol 600ml")
        answerQty()
        waitUntil("counted") { counted().size == 1 }
        clickRow({ detail.requireView() }, "Send")
        latestDialog().press(DialogInterface.BUTTON_POSITIVE)
        waitUntil("uploaded") { latestDialog().message() == "data telah diupload" }
        // The server keeps uploaded rows per document; the one row carries the Aqua item's SKU and
        // its count of 1.
        val rows = stub.uploaded(1)
        assertEquals(listOf("8991001000027"), rows.map { it["sku"].asString })
        assertEquals(1L, rows[0]["stok"].asLong)
    }

    @Test
    fun aScannedCodeCountsItsItemAndAnUnknownCodeIsReported() {
        val mac = "00:11:22:33:44:55"
        // Stores the scanner address in the same JSON setting row the settings screen writes, so
        // the document screen connects to this device.
        runBlocking { app.db.pengaturanDao().insert(Pengaturan("PENGATURAN", Gson().toJson(Setting(url, mac)))) }
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT)
        val device = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice(mac)
        val uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
        shadowOf(device).setUuids(arrayOf(ParcelUuid(uuid)))
        val socket = device.createRfcommSocketToServiceRecord(uuid)
        // Bytes written here arrive on the socket's input stream as if the scanner had read them.
        val scanner = shadowOf(socket).inputStreamFeeder

        openDocument()
        // Each code ends with a carriage return.
        scanner.write("8991001000027\r".toByteArray())
        waitUntil("prompt") { latestDialog().findViewById<android.widget.TextView>(R.id.tvJudul)?.text == "Aqua Botol 600ml" }
        answerQty()
        waitUntil("scanned count") { counted().singleOrNull()?.sku == "8991001000027" }

        scanner.write("123\r".toByteArray())
        waitUntil("unknown code") { ShadowToast.getTextOfLatestToast() == "Tidak dapat menemukan 123" }
        // An unknown code adds no row; the earlier count stays the only one.
        assertNotNull(counted().single())

        // Leaving the screen releases the scanner.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("socket closed") { !socket.isConnected }
    }

    @Test
    fun withoutTheConnectPermissionItIsAskedForAndAnEmptyScannerAddressIsReported() {
        // Only BLUETOOTH is granted, so opening the document must request BLUETOOTH_CONNECT.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH)
        openDocument()
        assertTrue(Manifest.permission.BLUETOOTH_CONNECT in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // No scanner address is stored in this test, so refreshing the scanner reports the empty
        // address.
        shadowOf(activity).clickMenuItem(R.id.action_refresh_scanner)
        waitUntil("address error") { ShadowToast.getTextOfLatestToast()?.contains("Bluetooth address") == true }
    }

    @Test
    fun aScannerThatCannotConnectIsReported() {
        val mac = "00:11:22:33:44:66"
        runBlocking { app.db.pengaturanDao().insert(Pengaturan("PENGATURAN", Gson().toJson(Setting(url, mac)))) }
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT)
        // The device reports no service UUIDs, so connecting fails and the failure text is shown
        // as a toast.
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice(mac)).setUuids(arrayOf())
        openDocument()
        waitUntil("error toast") { ShadowToast.getTextOfLatestToast() == "Array is empty." }
    }
}
