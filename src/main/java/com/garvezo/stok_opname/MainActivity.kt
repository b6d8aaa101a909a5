/*
 * Sets up the toolbar and options menu, loads the saved Setting into the activity-scoped
 * SettingVM, and keeps MyApp's API client pointed at the server URL that Setting carries. A failed
 * load is shown through Logic.info. The settings menu item opens SettingFragment in the navigation
 * host.
 */
package com.garvezo.stok_opname

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.garvezo.stok_opname.helper.Logic
import com.garvezo.stok_opname.view_model.SettingVM

class MainActivity : AppCompatActivity() {
    /**
     * Activity-scoped, so the fragments read the same Setting (server and scanner).
     */
    private val settingVm: SettingVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById(R.id.toolbar))
        // The cast throws ClassCastException unless the running Application is a MyApp.
        val app = application as MyApp
        // Registered before any fragment's observer, so the API follows the Setting before the
        // screens show it.
        settingVm.itm.observe(this) { app.setupApi(it.serverUrl) }
        settingVm.load(app.db.pengaturanDao()) { ok, msg ->
            if (!ok) Logic.info(msg, this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_settings) {
            // This assumes the container holds a NavHostFragment; any other fragment, or none at
            // all, makes this cast throw.
            val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
            host.navController.navigate(R.id.SettingFragment)
            return true
        }
        // Items other than settings go to the default handling.
        return super.onOptionsItemSelected(item)
    }
}
