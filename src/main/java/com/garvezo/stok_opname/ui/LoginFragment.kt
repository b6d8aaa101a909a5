/*
 * Login screen that sends the typed user and pass to the activity-scoped LoginVM, together with
 * the app's api and user DAO. LoginVM's user LiveData decides when to leave: a non-null user pops
 * this fragment. The login callback shows msg through Logic.info on failure, or stores the user's
 * token on the app object on success.
 */
package com.garvezo.stok_opname.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.garvezo.stok_opname.getApp
import com.garvezo.stok_opname.databinding.FragmentLoginBinding
import com.garvezo.stok_opname.helper.Logic
import com.garvezo.stok_opname.view_model.LoginVM
import com.garvezo.stok_opname.view_model.SettingVM

class LoginFragment : Fragment() {
    /**
     * Set in onCreateView; onViewCreated reads it with !!, so it relies on that order.
     */
    private var binding: FragmentLoginBinding? = null
    private val loginVm: LoginVM by activityViewModels()
    private val settingVm: SettingVM by activityViewModels()

    /* ===== Framework ===== */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentLoginBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindState(binding!!)
    }

    /* ===== Helper ===== */
    private fun bindState(binding: FragmentLoginBinding) {
        // Any settings change refreshes the label, which reads getApp().baseUrl rather than the
        // observed value.
        settingVm.itm.observe(viewLifecycleOwner) { binding.tvServer.text = getApp().baseUrl }
        // LiveData replays a held value on observe, so a user who is already logged in leaves at
        // once.
        loginVm.user.observe(viewLifecycleOwner) { if (it != null) findNavController().popBackStack() }
        binding.btLogin.setOnClickListener {
            getApp().run {
                // Field text is read at click time and passed as typed, even when empty.
                loginVm.login(
                    api, db.userDao(), binding.etUser.text.toString(),
                    binding.etPass.text.toString()
                ) { ok, msg ->
                    if (!ok)
                        Logic.info(msg, requireActivity())
                    else {
                        // Needs login to set loginVm.user before calling back with ok, or !!
                        // throws. Keeps the token on the app object; the user observer has
                        // already left this screen.
                        token = loginVm.user.value!!.token
                    }
                }
            }
        }
    }
}
