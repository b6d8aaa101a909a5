/*
 * Checks a first start with no stored user: the login screen opens and shows the configured server
 * URL, which is also the app's base URL.
 */
package com.garvezo.stok_opname

import com.garvezo.stok_opname.ui.LoginFragment
import com.garvezo.stok_opname.databinding.FragmentLoginBinding
import org.junit.Assert.assertEquals
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun startWithoutUserShowsLoginAndTheSavedServer() {
        launch()
        val login = waitForScreen<LoginFragment>()
        val binding = FragmentLoginBinding.bind(login.requireView())
        waitUntil("server shown") { binding.tvServer.text.toString() == url }
        assertEquals(url, app.baseUrl)
    }
}
