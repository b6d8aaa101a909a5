/*
 * Shows a list of stock-take records. When the view is created, it turns on a loading flag, asks
 * StokOpnameVM to load rows through the app database DAO, and in the callback clears the flag and
 * shows msg if loading failed. bindState observes the loading flag to show or hide a progress
 * dialog. It also observes the list to rebuild the RecyclerView, one item per record, and a click
 * on an item opens the detail screen with that record's id.
 */
package com.garvezo.stok_opname.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.garvezo.stok_opname.databinding.FragmentStokOpnameBinding
import com.garvezo.stok_opname.dialog.DialogProgress
import com.garvezo.stok_opname.getApp
import com.garvezo.stok_opname.helper.Logic
import com.garvezo.stok_opname.view_holder.ItemStokOpname_
import com.garvezo.stok_opname.view_model.LoadingVM
import com.garvezo.stok_opname.view_model.StokOpnameVM
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class StokOpnameFragment : Fragment() {
    /**
     * Set in onCreateView and read with !!, so any use before the view is inflated throws.
     */
    private var binding: FragmentStokOpnameBinding? = null
    private val loadingVm: LoadingVM by viewModels()
    private val stokOpnameVm: StokOpnameVM by viewModels()
    private val dialogProgress = DialogProgress()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStokOpnameBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!
        bindState(b)
        loadingVm.setLoading(true)
        // The callback clears loading whatever the outcome, so the progress dialog closes on
        // failure too.
        stokOpnameVm.load(getApp().db.stokOpnameDao()) { ok, msg ->
            loadingVm.setLoading(false)
            if (!ok) {
                Logic.info(msg, requireActivity())
            }
        }
    }

    private fun bindState(b: FragmentStokOpnameBinding) {
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        loadingVm.loading.observe(viewLifecycleOwner) { aktif ->
            if (aktif) dialogProgress.tampil(childFragmentManager)
            else dialogProgress.hide()
        }
        stokOpnameVm.daftar.observe(viewLifecycleOwner) { daftar ->
            b.rv.withModels {
                // Each tanggal must match "yyyy-MM-dd HH:mm:ss" exactly, or parse throws and the
                // list build fails.
                daftar.forEach { stok ->
                    val date = LocalDateTime.parse(
                        stok.tanggal, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    )
                    add(ItemStokOpname_().apply {
                        // The record id gives each Epoxy model a stable identity for diffing
                        // between rebuilds.
                        id(stok.id)
                        line1(stok.noDokumen)
                        line2(stok.userUpdate)
                        line3(stok.noRef)
                        line4(stok.keterangan)
                        tanggal(date.dayOfMonth.toString())
                        // monthValue runs 1 to 12, so month 3 reads index 2 of Logic.bulan().
                        bulan(Logic.bulan()[date.monthValue - 1])
                        tahun(date.year.toString())
                        onClick {
                            findNavController().navigate(
                                StokOpnameFragmentDirections.actionStokOpnameToStokOpnameDetail(
                                    stok.id
                                )
                            )
                        }
                    })
                }
            }
        }
    }
}
