package com.garvezo.stok_opname.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.garvezo.stok_opname.R
import com.garvezo.stok_opname.databinding.FragmentDialogPilihanBarangBinding
import com.garvezo.stok_opname.getApp
import com.garvezo.stok_opname.model.Barang
import com.garvezo.stok_opname.view_holder.itemBarang
import com.garvezo.stok_opname.view_model.DaftarBarangVM
import kotlinx.coroutines.Job

/**
 * Lists the items matching the search field, a page at a time; picking one closes the dialog and
 * passes it to cb. The default cb gives the no-argument constructor that a restore needs.
 */
class DialogPilihanBarang(val cb: (Barang) -> Unit = {}) : DialogFragment() {
    private var binding: FragmentDialogPilihanBarangBinding? = null
    private val daftarBarangVm: DaftarBarangVM by viewModels()
    private var loadingMore: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogPilihanBarangBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!
        val dao = getApp().db.barangDao()
        dialog?.setTitle(R.string.pilihan_barang)
        daftarBarangVm.daftar.observe(viewLifecycleOwner) { daftar ->
            b.rv.withModels {
                daftar.forEach { brg ->
                    itemBarang {
                        id(brg.id)
                        line1(brg.nama)
                        line2(brg.sku)
                        onClick {
                            dismiss()
                            cb(brg)
                        }
                    }
                }
            }
        }
        b.etCari.doAfterTextChanged { daftarBarangVm.loadFirst(dao, it.toString()) }
        b.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At the end of the list the next page is loaded, one page at a time.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && loadingMore?.isActive != true) {
                    loadingMore = daftarBarangVm.loadMore(dao)
                }
            }
        })
        daftarBarangVm.loadFirst(dao, "")
    }
}
