/*
 * Home content for warehouse users. It injects and attaches HomeWarehousePresenter, shows the
 * user's full name as the menu title and wires two buttons. The inquiry button opens
 * TransaksiActivity, and the logout button asks for confirmation and then clears the stored login
 * and finishes the host activity.
 */
package com.evnerex.pdsi.ltconline.features.home

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.orhanobut.hawk.Hawk
import com.evnerex.pdsi.ltconline.R
import com.evnerex.pdsi.ltconline.features.base.BaseFragment
import com.evnerex.pdsi.ltconline.features.gudang.transaksi.TransaksiActivity
import com.evnerex.pdsi.ltconline.util.Cons
import com.evnerex.pdsi.ltconline.util.DialogFactory
import com.evnerex.pdsi.ltconline.util.UserUtil

import javax.inject.Inject

import mehdi.sakout.fancybuttons.FancyButton

class HomeFragmentWarehouse: BaseFragment(), HomeWarehouseMvpView, View.OnClickListener {

    @Inject lateinit var mPresenter: HomeWarehousePresenter

    /**
     * Both values are read from UserUtil once, when the fragment object is built.
     */
    private val fullName = UserUtil.get().fullName
    private val roles = UserUtil.get().roleGroupName

    companion object {
        fun newInstance() = HomeFragmentWarehouse()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_home_warehouse, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Injection has to come before attachView, because mPresenter is lateinit and is empty
        // until this call.
        activityComponent()?.inject(this)

        mPresenter.attachView(this)

        view!!.findViewById<FancyButton>(R.id.btnInquiry).setOnClickListener(this)
        view!!.findViewById<FancyButton>(R.id.btnLogout).setOnClickListener(this)
        // Shows the stored user's full name as the title above the menu buttons.
        view!!.findViewById<TextView>(R.id.txtTitleMenus).text = fullName
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btnInquiry -> startActivity(TransaksiActivity.getStartIntent(activity!!))
            R.id.btnLogout -> logoutKonfirmasi()
        }
    }

    override fun showEmpty() = TODO("not implemented")
    override fun showError() = TODO("not implemented")

    fun logoutKonfirmasi() {
        // Confirming removes the stored login and finishes the hosting activity.
        DialogFactory.createYesNoDialog(activity!!, "Anda yakin akan keluar dari LTC Mobile?", DialogInterface.OnClickListener { _,_ ->
            Hawk.put(Cons.LOGIN, null)
            activity?.finish()
        }).show()
    }

}
