/*
 * Home content for approval users, with one button that opens TransaksiActivity and one that logs
 * out. Logout asks for a yes/no confirmation, then clears the stored login and finishes the host
 * activity.
 */
package com.evnerex.pdsi.ltconline.features.home

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.orhanobut.hawk.Hawk
import com.evnerex.pdsi.ltconline.R
import com.evnerex.pdsi.ltconline.features.base.BaseFragment
import com.evnerex.pdsi.ltconline.features.gudang.transaksi.TransaksiActivity
import com.evnerex.pdsi.ltconline.util.Cons
import com.evnerex.pdsi.ltconline.util.DialogFactory

import mehdi.sakout.fancybuttons.FancyButton

class HomeFragmentAtasan: BaseFragment(), View.OnClickListener {

    companion object {
        fun newInstance() = HomeFragmentAtasan()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_home_atasan, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so view is already inflated here.
        view!!.findViewById<FancyButton>(R.id.btnApprovalLTC).setOnClickListener(this)
        view!!.findViewById<FancyButton>(R.id.btnLogout).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btnApprovalLTC -> startActivity(TransaksiActivity.getStartIntent(activity!!))
            R.id.btnLogout -> logoutKonfirmasi()
        }
    }

    fun logoutKonfirmasi() {
        // Only the yes button runs this listener, which removes the stored login and closes the
        // hosting activity.
        DialogFactory.createYesNoDialog(activity!!, "Anda yakin akan keluar dari LTC Mobile?", DialogInterface.OnClickListener { dialog, i ->
            Hawk.put(Cons.LOGIN, null)
            activity?.finish()
        }).show()
    }

}
