/*
 * Covers the settings screen: changing the server URL and choosing a paired Bluetooth scanner.
 * Both paths are checked against the stored setting, which saved() decodes from the JSON under the
 * "PENGATURAN" key. They are also checked against the running app, through app.baseUrl or the row
 * text.
 */
package com.garvezo.stok_opname

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.DialogInterface
import android.widget.EditText
import com.garvezo.stok_opname.model.Setting
import com.garvezo.stok_opname.stub.StubServer
import com.garvezo.stok_opname.ui.HomeFragment
import com.garvezo.stok_opname.ui.LoginFragment
import com.garvezo.stok_opname.ui.SettingFragment
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths

class SettingTest : AppTest() {
    /**
     * Decodes the stored JSON with Gson; the !! fails the call while no setting has been saved.
     */
    private fun saved(): Setting =
        Gson().fromJson(runBlocking { app.db.pengaturanDao().find("PENGATURAN") }!!.nilai, Setting::class.java)

    private fun openSettings(): SettingFragment {
        shadowOf(activity).clickMenuItem(R.id.action_settings)
        return waitForScreen()
    }

    @Test
    fun serverRowSavesANewUrlAndTheNextCallGoesThere() {
        // A second server with the same data on any free port; its bound port builds the new URL.
        val other = StubServer(Paths.get("../stubs/data.json"))
        val otherUrl = "http://127.0.0.1:${other.start(0)}/api/"
        try {
            launch()
            waitForScreen<LoginFragment>()
            val settings = openSettings()
            // The server row is found by the current URL text.
            clickRow({ settings.requireView() }, url)
            val dialog = latestDialog()
            dialog.findViewById<EditText>(R.id.etInput)!!.setText(otherUrl)
            dialog.press(DialogInterface.BUTTON_POSITIVE)
            waitUntil("new server") { app.baseUrl == otherUrl }
            assertEquals(otherUrl, saved().serverUrl)

            // With the first server stopped, the login can only succeed if it goes to the new URL.
            stub.stop()
            activity.onBackPressedDispatcher.onBackPressed()
            login()
            waitForScreen<HomeFragment>()
        } finally {
            // Stops the second server even when an assertion fails, freeing its port and threads.
            other.stop()
        }
    }

    @Test
    fun scannerRowListsThePairedDevicesAndSavesTheChosenAddress() {
        // Registers one bonded device with a name, so the scanner dialog has exactly one entry to
        // choose.
        val mac = "AA:BB:CC:DD:EE:01"
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        val device = adapter.getRemoteDevice(mac)
        shadowOf(device).setName("Scanner Gudang")
        shadowOf(adapter).setBondedDevices(setOf(device))
        launch()
        val settings = openSettings()
        clickRow({ settings.requireView() }, "Scanner: ")
        clickRow({ latestDialog().window!!.decorView }, "Scanner Gudang")
        waitUntil("saved scanner") { saved().scanner == mac }
        // The row shows the chosen address after the "Scanner: " prefix.
        waitUntil("scanner row") { findText(settings.requireView(), "Scanner: $mac") != null }
    }
}
