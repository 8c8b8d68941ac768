/*
 * Dagger subcomponent, created by ConfigPersistentComponent with an ActivityModule, that fills the
 * @Inject fields of the listed activities and fragments. It sees all of its parent's bindings, so
 * ConfigPersistent presenters are shared by everything injected from one instance. Each method
 * takes one concrete type; a subclass passed in gets only the fields that the declared type knows.
 */
package com.evnerex.pdsi.ltconline.injection.component

import com.evnerex.pdsi.ltconline.features.gudang.transaksi.pembelian.TransaksiListFragment
import com.evnerex.pdsi.ltconline.features.gudang.transaksi_detail.TransaksiDetailActivity
import com.evnerex.pdsi.ltconline.features.gudang.transaksi_detail.TransaksiDetailFragment
import com.evnerex.pdsi.ltconline.features.gudang.transaksi_penerimaan.penerimaan_submit.PenerimaanSubmitActivity
import com.evnerex.pdsi.ltconline.features.home.HomeActivity
import com.evnerex.pdsi.ltconline.features.home.HomeFragmentAtasan
import com.evnerex.pdsi.ltconline.features.home.HomeFragmentWarehouse
import com.evnerex.pdsi.ltconline.features.login.LoginActivity
import com.evnerex.pdsi.ltconline.injection.module.ActivityModule

import dagger.Subcomponent

@Subcomponent(modules = [ActivityModule::class])
interface ActivityComponent {

    fun inject(loginActivity: LoginActivity)

    fun inject(homeActivity: HomeActivity)

    fun inject(homeFragmentAtasan: HomeFragmentAtasan)

    fun inject(homeFragmentWarehouse: HomeFragmentWarehouse)

    fun inject(transaksiListFragment: TransaksiListFragment)

    fun inject(transaksiDetailActivity: TransaksiDetailActivity)

    fun inject(transaksiDetailFragment: TransaksiDetailFragment)

    fun inject(penerimaanSubmitActivity: PenerimaanSubmitActivity)
}
