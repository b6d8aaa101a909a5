/*
 * Home screen that restores the login, lists menu entries headed by the current user, and acts on
 * a tapped entry. onViewCreated restores the login and loads the menu before bindState attaches
 * observers. A null user sends navigation to the login screen, and the loading flag shows or hides
 * one progress dialog. Entry 1 downloads items and stock-opname data into the local database off
 * the main thread, and entries 2 and 3 open other screens.
 */
package com.garvezo.stok_opname.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garvezo.stok_opname.R
import com.garvezo.stok_opname.databinding.FragmentHomeBinding
import com.garvezo.stok_opname.dialog.DialogProgress
import com.garvezo.stok_opname.getApp
import com.garvezo.stok_opname.helper.Logic
import com.garvezo.stok_opname.model.MenuAplikasi
import com.garvezo.stok_opname.view_holder.item1
import com.garvezo.stok_opname.view_model.LoadingVM
import com.garvezo.stok_opname.view_model.LoginVM
import com.garvezo.stok_opname.view_model.MenuAplikasiVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : Fragment() {
    /**
     * Set in onCreateView and read with !! in onViewCreated, so it must not be read before the
     * view exists.
     */
    private var binding: FragmentHomeBinding? = null
    private val menuAplikasiVm: MenuAplikasiVM by viewModels()
    private val loadingVm: LoadingVM by viewModels()
    /**
     * Scoped to the activity, unlike the two models above, so the logged-in user is shared with
     * other fragments of the same activity.
     */
    private val loginVm: LoginVM by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View = FragmentHomeBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loginVm.restoreLogin(getApp(this), getApp(this).db.userDao())
        menuAplikasiVm.load(requireContext())
        bindState(binding!!)
    }

    private fun bindState(binding: FragmentHomeBinding) {
        // Without a logged-in user, go to the login screen
        loginVm.user.observe(viewLifecycleOwner) {
            if (it == null) {
                findNavController().navigate(R.id.LoginFragment)
            }
        }
        loadingVm.loading.observe(viewLifecycleOwner) {
            if (it) {
                dialogProgress.tampil(childFragmentManager)
            } else {
                dialogProgress.hide()
            }
        }

        menuAplikasiVm.daftar.observe(viewLifecycleOwner) { daftar ->
            binding.rv.withModels {
                // The user is read here rather than observed, so this row is rebuilt only when the
                // menu list emits. With no user, the list starts directly with the menu entries.
                loginVm.user.value?.let { user ->
                    item1 {
                        id("user")
                        line1(user.nama)
                        line2("User")
                        image(
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.user_solid
                            )
                        )
                    }
                }
                daftar.forEach { itm ->
                    item1 {
                        id(itm.id)
                        line1(itm.nama)
                        line2(itm.deskripsi)
                        image(itm.icon)
                        onClick { handleMenu(itm) }
                    }
                }
            }

        }
    }

    internal fun handleMenu(itm: MenuAplikasi) {
        // Ids other than 1, 2 and 3 do nothing.
        when (itm.id.toInt()) {
            1 -> {
                // Download items and stock-opname data and replace the local copies
                loadingVm.setLoading(true)
                lifecycleScope.launch {
                    val app = getApp(this@HomeFragment)
                    val api = app.api
                    withContext(Dispatchers.IO) {
                        try {
                            // Both requests finish before either result is checked, so if the
                            // second throws, neither table is replaced.
                            val rb = api.barang(app.token)
                            val rs = api.stokOpname(app.token)
                            // Each table is replaced only when its own response is ok. If one
                            // fails, that table keeps its old rows, and the success toast is still
                            // shown.
                            if (rb.ok) {
                                val daoB = app.db.barangDao()
                                daoB.deleteAll()
                                daoB.insertAll(rb.data)
                            }
                            if (rs.ok) {
                                val daoS = app.db.stokOpnameDao()
                                daoS.deleteAll()
                                daoS.insertAll(rs.data)
                            }
                            withContext(Dispatchers.Main) {
                                Logic.toast("Data telah didownload", requireActivity())
                            }
                        } catch (ex: Throwable) {
                            Log.e(TAG, "handleMenu: $ex" )
                            withContext(Dispatchers.Main) {
                                // An exception without a message shows an empty info text.
                                Logic.info(ex.message ?: "", requireActivity())
                            }
                        }
                        // This runs after both the success path and the caught failure, so the
                        // dialog is hidden either way.
                        withContext(Dispatchers.Main) { loadingVm.setLoading(false) }
                    }
                }
            }
            2 -> findNavController().navigate(R.id.StokOpnameFragment)
            3 -> findNavController().navigate(R.id.SettingFragment)
        }
    }
    /**
     * One lazy instance, so show and hide act on the same dialog.
     */
    private val dialogProgress by lazy {
        DialogProgress()
    }
    companion object {
        const val TAG = "HomeFragment"
    }
}
