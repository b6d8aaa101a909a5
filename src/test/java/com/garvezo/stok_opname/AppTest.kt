/*
 * Base for Robolectric tests that drive the real app. Before each test, a stub server starts and
 * the stored setting is pointed at it; launch then starts MainActivity and returns once the app
 * has picked that URL up. The other helpers all poll through waitUntil, which advances the main
 * looper and lets background threads run, to find the current navigation screen, rows by their
 * text and the latest alert dialog. login and homeRow assume that launch has already run.
 */
package com.garvezo.stok_opname

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.garvezo.stok_opname.databinding.FragmentLoginBinding
import com.garvezo.stok_opname.model.Pengaturan
import com.garvezo.stok_opname.model.Setting
import com.garvezo.stok_opname.stub.StubServer
import com.garvezo.stok_opname.ui.HomeFragment
import com.garvezo.stok_opname.ui.LoginFragment
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Paths

/**
 * Runs the app as it starts: MyApp and MainActivity under Robolectric, its server setting
 * pointing at the stub API server from stubs/ on a free loopback port.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var stub: StubServer
    lateinit var url: String
    lateinit var controller: ActivityController<MainActivity>
    val app get() = RuntimeEnvironment.getApplication() as MyApp
    val activity get() = controller.get()

    @Before
    fun startStub() {
        stub = StubServer(Paths.get("../stubs/data.json"))
        // Port 0 lets the stub take any free port, and the URL is built from the port that start
        // returns.
        url = "http://127.0.0.1:${stub.start(0)}/api/"
        // The setting row is written under id PENGATURAN as Setting JSON, before any activity
        // starts.
        runBlocking { app.db.pengaturanDao().insert(Pengaturan("PENGATURAN", Gson().toJson(Setting(serverUrl = url)))) }
    }

    @After
    fun stopStub() {
        stub.stop()
    }

    fun launch() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Returns only once MyApp.baseUrl equals the stub URL, that is, after the app has read the
        // stored setting.
        waitUntil { app.baseUrl == url }
    }

    fun waitUntil(what: String = "condition", cond: () -> Boolean) {
        // Gives up after 10 seconds of real time. Each round advances the main looper by 20 ms of
        // shadow time and then sleeps 20 ms, so that IO coroutines and the stub server can
        // progress; this allows at most about 250 rounds.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * Finds the screen currently shown by the NavHostFragment. The !! throws while no destination
     * is primary yet.
     */
    val fragment: Fragment
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    inline fun <reified T : Fragment> waitForScreen(): T {
        // Also requiring a view ensures that the fragment's onCreateView has run before callers
        // bind to it.
        waitUntil(T::class.java.simpleName) { fragment is T && fragment.view != null }
        return fragment as T
    }

    /** The view below root showing exactly text, or null. */
    fun findText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        // Searches depth first in child order and returns the first match.
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Clicks the list row that shows text, once it is there. */
    fun clickRow(root: () -> View, text: String) {
        waitUntil("row $text") { findText(root(), text) != null }
        var row: View = findText(root(), text)!!
        // Climbs from the matching TextView up to the nearest ancestor with id layoutContent and
        // clicks that view. A row without such an ancestor fails once the climb passes the view
        // hierarchy.
        while (row.id != R.id.layoutContent) row = row.parent as View
        row.performClick()
        // Runs the work posted by the click, such as dialogs or navigation, before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Logs in through the Login screen that the start opens. */
    fun login(user: String = "admin", sandi: String = "admin123") {
        // Binds to the fragment's existing view, so the text set below lands in the fields the
        // fragment reads.
        val binding = FragmentLoginBinding.bind(waitForScreen<LoginFragment>().requireView())
        binding.etUser.setText(user)
        binding.etPass.setText(sandi)
        binding.btLogin.performClick()
    }

    fun homeRow(text: String) = clickRow({ waitForScreen<HomeFragment>().requireView() }, text)

    fun latestDialog(): AlertDialog {
        // Waits until the latest dialog is an AlertDialog that is showing, then returns that
        // dialog.
        waitUntil("dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    fun AlertDialog.message(): String = findViewById<TextView>(android.R.id.message)!!.text.toString()

    fun AlertDialog.press(which: Int) {
        // which is a DialogInterface button constant such as BUTTON_POSITIVE. idle then runs the
        // handlers that the click posted.
        getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
