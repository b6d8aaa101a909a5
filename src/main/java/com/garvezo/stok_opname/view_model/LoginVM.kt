/*
 * Holds the signed-in user for the UI and keeps it in step with a local user store and a remote
 * API. Login and logout call the API on the IO dispatcher and update the stored rows. They then
 * set the user and invoke the callback on the main thread. Failures are logged and passed to the
 * callback with their message. restoreLogin reloads the first stored row and copies its token into
 * the app object.
 */
package com.garvezo.stok_opname.view_model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvezo.stok_opname.MyApp
import com.garvezo.stok_opname.dao.UserDao
import com.garvezo.stok_opname.model.User
import com.garvezo.stok_opname.retrofit.ApiService
import com.garvezo.stok_opname.retrofit.LoginParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginVM : ViewModel() {
    val user = MutableLiveData<User?>(null)
    /**
     * Falls back to an empty string when no user is set.
     */
    val token: String
        get() {
            return user.value?.token ?: ""
        }

    fun logout(
        api: ApiService,
        dao: UserDao,
        token: String,
        cb: (Boolean, String) -> Unit
    ) = viewModelScope.launch(Dispatchers.IO) {
        try {
            val result = api.logout(token)
            // A rejected response becomes an exception, so it takes the same failure path as
            // network errors.
            if (!result.ok) {
                throw Exception(result.msg)
            }
            // Local rows are deleted only after the server accepts the logout.
            dao.deleteAll()
            withContext(Dispatchers.Main) {
                user.value = null
                cb(true, "")
            }
        } catch (e: Throwable) {
            Log.e(TAG, "logout: $e")
            withContext(Dispatchers.Main) {
                cb(false, e.message ?: "")
            }
        }
    }

    fun restoreLogin(
        app: MyApp,
        dao: UserDao
    ) = viewModelScope.launch(Dispatchers.IO) {
        val u = dao.getAll().firstOrNull()
        if (u != null) {
            app.token = u.token
        }
        // Uses postValue because this runs on the IO dispatcher. If nothing is stored, it posts
        // null.
        user.postValue(u)
    }

    fun login(
        api: ApiService,
        dao: UserDao,
        userName: String,
        sandi: String,
        cb: (Boolean, String) -> Unit
    ) = viewModelScope.launch(Dispatchers.IO) {
        try {
            val result = api.login(
                LoginParam(
                    userName,
                    sandi
                )
            )
            if (!result.ok) {
                throw Exception(result.msg)
            }
            // Clearing before inserting makes the new user the only row this path leaves, which
            // restoreLogin's first-row read depends on.
            dao.deleteAll()
            dao.insert(result.data)
            withContext(Dispatchers.Main) {
                this@LoginVM.user.value = result.data
                cb(true, "")
            }
        } catch (t: Throwable) {
            Log.e(TAG, "login: $t")
            withContext(Dispatchers.Main) {
                cb(false, t.message ?: "")
            }
        }
    }

    companion object {
        const val TAG = "LoginVM"
    }
}
