/*
 * Shows one stock-take document, with its header and counted item rows, and lets the user add rows
 * either by picking an item or by scanning codes with a Bluetooth scanner. onViewCreated attaches
 * the observers, asks StokOpnameDetailVM to load the rows for the id passed as a navigation
 * argument, and starts a scan if both Bluetooth permissions are held, requesting them if not.
 * startScan reads the scanner's RFCOMM stream one byte at a time on the IO dispatcher and builds
 * up a code until a carriage return arrives. It then looks the code up by SKU and passes any found
 * item to addBarang, which asks for a quantity and inserts a row. Database and network calls
 * switch LoadingVM on and off, and its LiveData shows or hides a progress dialog, while scanSocket
 * keeps the latest socket so that a refresh or leaving the view can close it.
 */
package com.garvezo.stok_opname.ui

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.garvezo.stok_opname.R
import com.garvezo.stok_opname.getApp
import com.garvezo.stok_opname.databinding.FragmentStokOpnameDetailBinding
import com.garvezo.stok_opname.dialog.DialogProgress
import com.garvezo.stok_opname.helper.Logic
import com.garvezo.stok_opname.model.Barang
import com.garvezo.stok_opname.model.ItemOpsi
import com.garvezo.stok_opname.view_holder.Item1_
import com.garvezo.stok_opname.view_holder.ItemStokOpname_
import com.garvezo.stok_opname.view_model.LoadingVM
import com.garvezo.stok_opname.view_model.SettingVM
import com.garvezo.stok_opname.view_model.StokOpnameDetailVM
import java.io.InputStream
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StokOpnameDetailFragment : Fragment() {
    companion object {
        const val TAG = "StokOpnameDetailFragment"
    }

    /**
     * Scoped to this fragment, so its loading flag belongs to this screen only; the observer in
     * bindState turns it into the progress dialog.
     */
    private val loadingVm: LoadingVM by viewModels()

    private var _binding: FragmentStokOpnameDetailBinding? = null
    /**
     * Non-null accessor that throws if it is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Registered in onViewCreated with the view's lifecycle and RESUMED, so the refresh item
     * appears only while the view is resumed; choosing it restarts the scan, and startScan closes
     * the previous socket first.
     */
    private val menuProvider: MenuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_stok_opname_detail, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.action_refresh_scanner -> {
                    startScan()
                    return true
                }
            }
            return false
        }
    }

    /**
     * Registered as a property initialiser so the launcher exists before the fragment starts. Any
     * denied entry leads to the toast. An empty result map counts as granted, because all() is
     * true on an empty collection.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val allGrant = permissions.entries.all { it.value }
        if (allGrant) {
            startScan()
        } else {
            Logic.toast("Ijin ditolak", requireActivity())
        }
    }

    private val stokOpnameDetailVm: StokOpnameDetailVM by viewModels()
    private val settingVm: SettingVM by activityViewModels()
    /**
     * One dialog instance, shown and hidden over and over by the loading observer.
     */
    private val dialogProgress = DialogProgress()

    /**
     * stokOpnameId chooses the document whose rows are loaded, inserted, edited and uploaded.
     */
    private val args: StokOpnameDetailFragmentArgs by navArgs()

    /** The scanner's socket of the latest scan; closing it ends that scan's read loop. */
    @Volatile
    private var scanSocket: BluetoothSocket? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentStokOpnameDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every observer in bindState is tied to viewLifecycleOwner, so it stops when this view is
        // destroyed.
        bindState(binding)

        // Load needed data
        loadingVm.setLoading(true)
        // The callback always clears the loading flag, and it shows a message only when the load
        // fails.
        stokOpnameDetailVm.load(
            getApp().db.stokOpnameDetailDao(),
            args.stokOpnameId
        ) { ok, msg ->
            loadingVm.setLoading(false)
            if (!ok) {
                Logic.info(msg, requireActivity())
            }
        }

        val permission1 = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.BLUETOOTH
        )

        val permission2 = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.BLUETOOTH_CONNECT
        )
        // A check returns 0 (PERMISSION_GRANTED) when granted and -1 when denied, so the sum is 0
        // only when both are granted; one denial gives -1 and two give -2.
        val isPermissionsGranted = permission1 + permission2 == PackageManager.PERMISSION_GRANTED

        if (isPermissionsGranted) {
            startScan()
        } else {
            requestPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            )
        }

        val menuHost: MenuHost = requireActivity()
        // The provider is removed automatically when the view lifecycle ends.
        menuHost.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Leaving the screen ends the scan; onViewCreated starts a new one on return.
        scanSocket?.close()
    }

    /**
     * Runs in the fragment's lifecycleScope on the IO dispatcher because connect() and read()
     * block. The returned Job is not kept. A blocking read does not respond to coroutine
     * cancellation, so closing scanSocket is what ends a running scan.
     */
    @SuppressLint("MissingPermission")
    private fun startScan() = lifecycleScope.launch(Dispatchers.IO) {
        // The scanner address comes from the activity-scoped settings, so a choice made in the
        // settings screen is seen here.
        val setting = settingVm.itm.value!!
        val barangDao = getApp().db.barangDao()
        val address = setting.scanner

        val bluetoothAdapter = ContextCompat.getSystemService(
            requireContext(),
            BluetoothManager::class.java
        )!!.adapter

        try {
            // An address that is not a MAC address (none chosen yet) throws here, like the
            // failures below.
            val device: BluetoothDevice = bluetoothAdapter.getRemoteDevice(address) ?: return@launch
            // The socket uses the first service UUID the device reports. If the list is empty,
            // first() throws and the outer handler logs it and shows a toast. A refresh first closes
            // the previous scan's socket.
            scanSocket?.close()
            // A fresh RFCOMM socket is made on each call; it is never reused between scans.
            val bluetoothSocket: BluetoothSocket =
                device.createRfcommSocketToServiceRecord(device.uuids.first().uuid)
            // Stored before connecting, so a refresh or onDestroyView can close the socket even
            // while connect() is still blocking, which makes connect() throw.
            scanSocket = bluetoothSocket

            val inputStream: InputStream
            try {
                // A newly created socket is not connected, so this branch normally calls
                // connect(), which blocks until the link is up or fails.
                if (!bluetoothSocket.isConnected) {
                    Log.d(TAG, "startScan: trying to connect")
                    bluetoothSocket.connect()
                } else {
                    Log.d(TAG, "startScan: connected")
                }
                inputStream = bluetoothSocket.inputStream
            } catch (e: Throwable) {
                // A connect failure is only logged and ends the coroutine without a toast, unlike
                // failures caught by the outer handler.
                Log.e(TAG, "startScan: $e")
                return@launch
            }

            // Holds the characters of the code being scanned; it is cleared after each carriage
            // return.
            var accumulator = ""
            while (true) {
                try {
                    // Blocks until a byte arrives, then returns a value from 0 to 255, or -1 when
                    // the stream ends.
                    val byte = inputStream.read()
                    Log.i(TAG, "startScan: read $byte")

                    when (byte) {
                        -1 -> { // End of stream
                            return@launch
                        }

                        // Example: the bytes 65, 66, 49, 13 build "AB1", and the carriage return
                        // then sends "AB1" to findSku.
                        13 -> { // Carriage return ends a scanned code
                            // Switches to the main thread for the loading flag, the toast and
                            // addBarang's dialog. The read loop waits for this block to finish, so
                            // bytes that arrive meanwhile stay in the socket's stream.
                            withContext(Dispatchers.Main) {
                                loadingVm.setLoading(true)
                                val brg = barangDao.findSku(accumulator)
                                loadingVm.setLoading(false)

                                // A matched item opens the quantity dialog; an unmatched code is
                                // shown in a toast that names it.
                                if (brg != null) {
                                    addBarang(brg)
                                } else {
                                    Logic.toast("Tidak dapat menemukan $accumulator", requireActivity())
                                }
                            }
                            // Reset the accumulator for the next scan
                            accumulator = ""
                        }

                        else -> { // Append other characters
                            // Each byte value becomes one Char with that code.
                            accumulator += byte.toChar()
                        }
                    }
                } catch (e: Throwable) {
                    Log.e(TAG, "startScan: $e")
                    // A read error, or the socket closed by a refresh or by leaving the screen, ends
                    // this scan session. The refresh menu item starts a new one.
                    break // Exit loop on error
                }
            }
        } catch (e: Throwable) {
            // Catches failures that occur before or outside the read loop, such as a bad address
            // or an empty UUID list.
            Log.e(TAG, "startScan: $e")
            // The toast must run on the main thread; an exception without a message shows an empty
            // toast.
            withContext(Dispatchers.Main) { Logic.toast(e.message ?: "", requireActivity()) }
        }
    }

    /**
     * Wires the add button, the progress dialog and the two lists to their ViewModel data.
     */
    private fun bindState(binding: FragmentStokOpnameDetailBinding) {
        binding.btAdd.setOnClickListener {
            // The picked Barang goes through the same addBarang path as a scanned item.
            Logic.pilihanBarang(childFragmentManager) {
                addBarang(it)
            }
        }

        // true shows the progress dialog and false hides it.
        loadingVm.loading.observe(viewLifecycleOwner) {
            if (it) {
                dialogProgress.tampil(childFragmentManager)
            } else {
                dialogProgress.hide()
            }
        }

        // Rebuilds the header list on every change. A null header shows empty strings, and the
        // fixed ids keep the four rows stable between rebuilds.
        stokOpnameDetailVm.header.observe(viewLifecycleOwner) { so ->
            binding.rvHeader.withModels {
                add(Item1_().id("no_dokumen").line1(so?.noDokumen ?: "").line2("No Dokumen")
                    .image(ContextCompat.getDrawable(requireContext(), R.drawable.id_card_solid)))
                add(Item1_().id("tanggal").line1(so?.tanggal ?: "").line2("Tanggal")
                    .image(ContextCompat.getDrawable(requireContext(), R.drawable.calendar_days_solid)))
                add(Item1_().id("gudang").line1(so?.gudang ?: "").line2("Gudang")
                    .image(ContextCompat.getDrawable(requireContext(), R.drawable.warehouse_solid)))
                // The Send row uploads this document only after the user confirms; success and
                // failure each end with an info message.
                add(Item1_().id("checkout").line1("Send").line2("Kirim data ke server")
                    .image(ContextCompat.getDrawable(requireContext(), R.drawable.cloud_arrow_up_solid))
                    .onClick {
                        Logic.konfir(requireActivity()) {
                            if (!it) return@konfir
                            loadingVm.setLoading(true)
                            // Inside let, it is the app, not konfir's Boolean, which was already
                            // checked above.
                            getApp().let {
                                stokOpnameDetailVm.upload(
                                    it.api, it.db.stokOpnameDetailDao(), it.token, args.stokOpnameId
                                ) { ok, msg ->
                                    loadingVm.setLoading(false)
                                    if (!ok) {
                                        Logic.info(msg, requireActivity())
                                    } else {
                                        Logic.info("data telah diupload", requireActivity())
                                    }
                                }
                            }
                        }
                    })
            }
        }

        // Rebuilds one row per detail, using detail.id as the row id. The slot named tanggal gets
        // the formatted stock, bulan gets the HH:mm:ss time and tahun gets the dd-MM-yyyy date,
        // both taken from the detail's instant in the device's time zone.
        stokOpnameDetailVm.daftar.observe(viewLifecycleOwner) { lst ->
            binding.rv.withModels {
                for (detail in lst) {
                    val tanggal = detail.tanggal.atZone(ZoneId.systemDefault())
                    add(
                        ItemStokOpname_()
                            .id(detail.id)
                            .line1(detail.barang)
                            .line2(detail.sku)
                            .line3(detail.rak)
                            .line4(Logic.formatNumber(detail.hargaJual))
                            .tanggal(Logic.formatNumber(detail.stok))
                            .bulan(tanggal.format(DateTimeFormatter.ofPattern("HH:mm:ss")))
                            .tahun(tanggal.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")))
                            .onClick {
                                Logic.showOpsi(
                                    requireActivity(),
                                    "Pilihan",
                                    listOf(
                                        ItemOpsi(1, "Edit", "Edit baris ini", R.drawable.pen_to_square_solid),
                                        ItemOpsi(2, "Hapus", "Hapus baris ini", R.drawable.trash_solid),
                                    )
                                ) { opsi ->
                                    when (opsi.id) {
                                        // Edit opens the quantity dialog with the current stok. It
                                        // saves a copy with the new qty and both timestamps set to
                                        // now, and on success it reloads the whole list from the
                                        // database.
                                        1L -> {
                                            val app = getApp()
                                            Logic.inputQty(
                                                childFragmentManager, "Qty", detail.stok
                                            ) { qty ->
                                                loadingVm.setLoading(true)
                                                stokOpnameDetailVm.update(
                                                    app.db.stokOpnameDetailDao(),
                                                    detail.copy(tanggal = Instant.now(), updatedAt = Instant.now(), stok = qty)
                                                ) { ok, msg ->
                                                    loadingVm.setLoading(false)

                                                    if (!ok) {
                                                        Logic.info(msg, requireActivity())
                                                    } else {
                                                        loadingVm.setLoading(true)
                                                        // The inner ok and msg shadow the update callback's
                                                        // own; this reload is what refreshes the edited row
                                                        // on screen.
                                                        stokOpnameDetailVm.load(app.db.stokOpnameDetailDao(), args.stokOpnameId) { ok, msg ->
                                                            loadingVm.setLoading(false)
                                                            if (!ok) {
                                                                Logic.info(msg, requireActivity())
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Delete asks for confirmation first. On success it
                                        // removes the row from the in-memory list instead of
                                        // reloading.
                                        2L -> {
                                            Logic.konfir(requireContext()) { ok ->
                                                if (!ok) return@konfir

                                                val app = getApp()
                                                loadingVm.setLoading(true)
                                                stokOpnameDetailVm.hapus(
                                                    app.db.stokOpnameDetailDao(),
                                                    detail
                                                ) { ok, msg ->
                                                    if (!ok) {
                                                        Logic.info(msg, requireActivity())
                                                    } else {
                                                        // Copies the current list, or an empty one if there
                                                        // is none, removes the first element equal to detail
                                                        // and assigns a new list, which makes the daftar
                                                        // observer rebuild the rows.
                                                        stokOpnameDetailVm.daftar.value =
                                                            (stokOpnameDetailVm.daftar.value
                                                                ?: listOf()).toMutableList()
                                                                .also { list -> list.remove(detail) }.toList()
                                                    }
                                                    // Clears the loading flag after both success and
                                                    // failure.
                                                    loadingVm.setLoading(false)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                    )
                }
            }
        }
    }

    /**
     * Shared by the item picker and the scanner. It asks for a quantity, starting at 1 and titled
     * with the item name, then inserts a row for this document; only a failure produces a message.
     */
    private fun addBarang(brg: Barang) {
        Logic.inputQty(childFragmentManager, brg.nama, 1) {
            loadingVm.setLoading(true)
            stokOpnameDetailVm.insert(
                getApp().db.stokOpnameDetailDao(),
                args.stokOpnameId,
                brg,
                it
            ) { ok, msg ->
                loadingVm.setLoading(false)
                if (!ok) {
                    Logic.info(msg, requireActivity())
                }
            }
        }
    }
}
