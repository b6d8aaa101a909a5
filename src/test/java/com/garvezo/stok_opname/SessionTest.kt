/*
 * Drives the whole app through the session flows: a login and a rejected password, a start with a
 * stored user, a download of the item and document tables, a download with the server stopped, and
 * a logout. The assertions check the visible screen against the user table in app.db and
 * app.token, which must stay in step.
 */
package com.garvezo.stok_opname

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import com.garvezo.stok_opname.model.Barang
import com.garvezo.stok_opname.model.StokOpname
import com.garvezo.stok_opname.model.User
import com.garvezo.stok_opname.ui.HomeFragment
import com.garvezo.stok_opname.ui.LoginFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SessionTest : AppTest() {
    @Test
    fun loginKeepsTheUserAndAWrongPasswordShowsTheServersMessage() {
        launch()
        login()
        val home = waitForScreen<HomeFragment>()
        waitUntil("user row") { findText(home.requireView(), "Administrator") != null }
        assertEquals(R.id.HomeFragment, home.findNavController().currentDestination?.id)
        val stored = runBlocking { app.db.userDao().getAll() }
        assertEquals(listOf("Administrator"), stored.map { it.nama })
        // The token the app keeps in memory is the one stored with the user row.
        assertEquals(stored[0].token, app.token)
        assertTrue(app.token.isNotEmpty())

        // Without this delete the next launch would restore the stored session and skip the login
        // screen, as the next test shows.
        runBlocking { app.db.userDao().deleteAll() }
        launch()
        login(sandi = "salah")
        val dialog = latestDialog()
        // The dialog shows the server's msg text unchanged.
        assertEquals("User atau sandi salah", dialog.message())
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        waitForScreen<LoginFragment>()
    }

    @Test
    fun startWithAStoredUserRestoresTheSession() {
        // No login happens here, so the home screen and the token can only come from this stored
        // row.
        runBlocking { app.db.userDao().insert(User(2, "Budi Santoso", "token-lama")) }
        launch()
        val home = waitForScreen<HomeFragment>()
        waitUntil("user row") { findText(home.requireView(), "Budi Santoso") != null }
        assertEquals("token-lama", app.token)
    }

    @Test
    fun downloadReplacesBothLocalTables() {
        runBlocking {
            // Rows with id 999 that the download must remove rather than merge with.
            app.db.barangDao().insert(Barang(999, "lama", "Barang lama", 1.0, null))
            app.db.stokOpnameDao().insertAll(listOf(StokOpname(999, 1, "G", "LAMA", "2024-01-01 00:00:00", "", "", "", "", "", "")))
        }
        launch()
        login()
        homeRow("Download Data")
        waitUntil("toast") { ShadowToast.getTextOfLatestToast() == "Data telah didownload" }
        val barang = runBlocking { app.db.barangDao().getAll("%", 0, 100) }
        val daftar = runBlocking { app.db.stokOpnameDao().getAll() }
        // Counts from the stub server's data: 25 items and documents 1 to 3, with the old rows
        // gone.
        assertEquals(25, barang.size)
        assertEquals(listOf(1L, 2L, 3L), daftar.map { it.id })
    }

    @Test
    fun downloadWithTheServerDownShowsTheError() {
        launch()
        login()
        waitForScreen<HomeFragment>()
        // Stopped only after login, so the session exists and only the download request fails; the
        // test requires just a non-empty message.
        stub.stop()
        homeRow("Download Data")
        assertTrue(latestDialog().message().isNotEmpty())
    }

    @Test
    fun logoutEndsTheSessionAndReturnsToLogin() {
        launch()
        login()
        waitForScreen<HomeFragment>()
        shadowOf(activity).clickMenuItem(R.id.action_settings)
        clickRow({ fragment.requireView() }, "Logout")
        latestDialog().press(DialogInterface.BUTTON_POSITIVE)
        waitForScreen<LoginFragment>()
        // Logout clears the in-memory token to an empty string and empties the user table.
        assertEquals("", app.token)
        assertEquals(emptyList<User>(), runBlocking { app.db.userDao().getAll() })
    }
}
