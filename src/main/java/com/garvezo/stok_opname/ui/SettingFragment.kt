/*
 * Shows a settings screen that is rebuilt from the shared setting LiveData: a logo, the server
 * URL, the Bluetooth scanner and, for a logged-in user, a logout row. When the view is created,
 * the settings are loaded from the local database while the fragment-scoped loading flag drives a
 * progress dialog. Editing the URL or picking a scanner writes the new value into the setting
 * LiveData first and then saves it. A successful URL save also points the app's API at the new
 * server. Choosing a scanner needs Bluetooth permissions, and logout clears the token and resets
 * navigation to the start screen.
 */
package com.garvezo.stok_opname.ui

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.garvezo.stok_opname.R
import com.garvezo.stok_opname.databinding.FragmentSettingBinding
import com.garvezo.stok_opname.dialog.DialogProgress
import com.garvezo.stok_opname.getApp
import com.garvezo.stok_opname.helper.Logic
import com.garvezo.stok_opname.model.ItemOpsi
import com.garvezo.stok_opname.model.Setting
import com.garvezo.stok_opname.view_holder.Item1_
import com.garvezo.stok_opname.view_holder.ItemImage_
import com.garvezo.stok_opname.view_model.LoadingVM
import com.garvezo.stok_opname.view_model.LoginVM
import com.garvezo.stok_opname.view_model.SettingVM

class SettingFragment : Fragment() {

    private lateinit var binding : FragmentSettingBinding

    /**
     * Scoped to the activity, so this screen shares the setting state with the activity's other
     * fragments.
     */
    private val settingVm : SettingVM by activityViewModels()
    /**
     * Scoped to this fragment, so the loading flag and its dialog belong to this screen alone.
     */
    private val loadingVm : LoadingVM by viewModels()
    private val loginVm : LoginVM by activityViewModels()
    /**
     * One dialog instance is reused, and the loading observer shows or hides it on each flag
     * change.
     */
    private val dialogProgress = DialogProgress()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered before the first setLoading(true), so the progress dialog
        // reacts to this load.
        bindState(binding)
        loadingVm.setLoading(true)
        // The loading flag is cleared whatever the result, and only a failure message is shown to
        // the user.
        settingVm.load(getApp().db.pengaturanDao()){ sukses, pesan ->
            loadingVm.setLoading(false)
            if (!sukses) {
                Logic.info(pesan,requireActivity())
            }
        }
    }

    private fun bindState(binding: FragmentSettingBinding) {
        loadingVm.loading.observe(viewLifecycleOwner) {
            if (it) {
                dialogProgress.tampil(childFragmentManager)
            } else {
                dialogProgress.hide()
            }
        }
        // Each new setting value rebuilds the whole list, and the logout row is decided again at
        // that moment.
        settingVm.itm.observe(viewLifecycleOwner){ setting ->
            with(binding.rv){
                withModels {
                    add(
                        ItemImage_().apply {
                            // The fixed string ids let the list match the same rows across
                            // rebuilds.
                            id("logo")
                            widthDp(256)
                            heightDp(256)
                            imageRes(R.drawable.stok_opname_1)
                        }
                    )
                    add(
                        Item1_().apply {
                         id("server_url")
                            line1(setting.serverUrl)
                            line2("Alamat server untuk upload data stok opname")
                            onClick {
                                Logic.inputString(
                                    "Server",setting.serverUrl,requireActivity()
                                ){ serverUrl ->
                                    settingVm.itm.value = setting.copy(serverUrl = serverUrl)

                                    // The edited URL is already in the LiveData, which also
                                    // redraws the list, so it stays on screen even if this save
                                    // fails.
                                    loadingVm.setLoading(true)
                                    settingVm.save(getApp().db.pengaturanDao()){sukses,pesan ->
                                        loadingVm.setLoading(false)
                                        if (!sukses){
                                            Logic.info(pesan,requireActivity())
                                        }else{
                                            // The API is only reconfigured after the save
                                            // succeeds, so it never points at an unsaved URL.
                                            getApp().setupApi(serverUrl)
                                        }
                                    }
                                }
                            }
                        }
                    )
                    add(
                        Item1_().apply {
                            id("scanner")
                            line1("Scanner: ${setting.scanner}")
                            line2("MAC Address scanner bluetooth")
                            image(ContextCompat.getDrawable(requireContext(),R.drawable.barcode_solid))
                            onClick {
                                // Both permissions must be granted for the sum to be PERMISSION_GRANTED (0)
                                if (ContextCompat.checkSelfPermission(
                                        requireContext(),Manifest.permission.BLUETOOTH) + ContextCompat.checkSelfPermission(
                                        requireContext(),Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
                                ){
                                    // When both permissions are already held, the device picker
                                    // opens at once without prompting.
                                    showScannerPicker()
                                }else{
                                    // The user's answer arrives in requestPermissionLauncher,
                                    // which opens the picker only if every permission was granted.
                                    requestPermissionLauncher.launch(
                                        arrayOf(
                                            Manifest.permission.BLUETOOTH,
                                            Manifest.permission.BLUETOOTH_CONNECT
                                        )
                                    )
                                }
                            }
                        }
                    )
                    // The user is read once when the list is built, so a later login change shows
                    // here only after the setting value changes again.
                    if (loginVm.user.value != null){
                        add(Item1_().apply {
                            id("logout")
                            line1("Logout")
                            line2("Logout dari aplikasi")
                            image(
                                AppCompatResources.getDrawable(
                                    requireContext(),R.drawable.logout
                                )
                            )
                            onClick {
                                Logic.konfir(requireActivity()){ konfirm ->
                                    if (konfirm) {
                                        loadingVm.setLoading(true)
                                        getApp().apply {
                                            // The call passes the app's API client, the user DAO
                                            // and the token held by the login view model.
                                            loginVm.logout(
                                                api,
                                                db.userDao(),
                                                loginVm.token
                                            ){ sukses, pesan ->
                                                loadingVm.setLoading(false)
                                                if (!sukses) {
                                                    Logic.info(pesan,requireActivity())
                                                }else{
                                                    // This clears the app-level token, and it happens
                                                    // only after a successful logout.
                                                    token = ""
                                                    findNavController().apply {
                                                        // Popping to the start destination keeps that
                                                        // destination, and navigating to it again puts a
                                                        // fresh instance on top.
                                                        popBackStack(graph.startDestinationId,false)
                                                        navigate(graph.startDestinationId)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        })
                    }
                }
            }

        }
    }

    /**
     * The launcher is registered as a property initializer, so it exists before the fragment
     * starts, as registerForActivityResult requires.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            if (map.values.all { it }){
                showScannerPicker()
            } else {
                Logic.toast("Ijin ditolak",requireActivity())
            }
        }

    private fun showScannerPicker() {
        val bluetoothManager = ContextCompat.getSystemService(requireContext(), BluetoothManager::class.java)!!
        val pairedDevices = bluetoothManager.adapter.bondedDevices
        // Each bonded device becomes one option carrying its name and address, and every option is
        // given the same id, 1L.
        val opsi = pairedDevices.map {
            ItemOpsi(1L,it.name,it.address,R.drawable.star_solid)
        }
        Logic.showOpsi(requireActivity(),"Bluetooth Device",opsi){
            // The picker is only reached from a row built from a setting value, so the LiveData
            // holds one here.
            val setting: Setting = settingVm.itm.value!!
            // The chosen option's line2 is stored as the scanner, then saved, and a failed save is
            // reported while the new value stays shown.
            settingVm.itm.value = setting.copy(scanner = it.line2)
            loadingVm.setLoading(true)
            settingVm.save(getApp().db.pengaturanDao()){ sukses, pesan ->
                loadingVm.setLoading(false)
                if (!sukses){
                    Logic.info(pesan,requireActivity())
                }
            }
        }
    }
}
