/*
 * Shows one TransaksiListFragment per tab, with the toolbar title and the set of tabs chosen by
 * the logged-in user's role group. onCreate sets the title, installs the toolbar as the action
 * bar, attaches the adapter from getTabAdapter, and then links tabLayout to viewPager. Role "W"
 * gets three tabs and opens on the second one; role "A" gets two tabs.
 */
package com.evnerex.pdsi.ltconline.features.gudang.transaksi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.MenuItem
import com.evnerex.pdsi.ltconline.R
import com.evnerex.pdsi.ltconline.features.base.BaseActivity
import com.evnerex.pdsi.ltconline.features.base.BaseTabAdapter
import com.evnerex.pdsi.ltconline.features.gudang.transaksi.pembelian.TransaksiListFragment
import com.evnerex.pdsi.ltconline.util.UserUtil
import kotlinx.android.synthetic.main.activity_gudang_transaksi_list.*

class TransaksiActivity : BaseActivity() {
    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, TransaksiActivity::class.java)
        }
    }

    // Read once, when the activity instance is constructed. Any value other than "W" or "A" keeps
    // the layout's default title and yields an adapter with no tabs.
    private val role = UserUtil.get().roleGroupName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gudang_transaksi_list)

        if (role.equals("W")) {
            toolbar.title = resources.getString(R.string.w_trx_title)
        }

        if (role.equals("A")) {
            toolbar.title = resources.getString(R.string.w_trx_title_approval)
        }

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        }

        // The adapter must be set before setCurrentItem and setupWithViewPager, because both
        // depend on its page count.
        viewPager.adapter = getTabAdapter()
        // Index 1 exists only because the "W" branch adds three pages, so this opens on the middle
        // (doing) tab.
        if (role.equals("W")) viewPager.setCurrentItem(1, true)
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    // Fragments and titles are paired by list position, so both lists must be filled in the same
    // order. Each fragment receives its tab label upper-cased (for example "Done" becomes "DONE"),
    // while the tab itself shows the original text.
    private fun getTabAdapter(): FragmentStatePagerAdapter {

        val fragmentList = mutableListOf<Fragment>()
        val titleList = mutableListOf<String>()


        if (role.equals("W")) {
            fragmentList.add(TransaksiListFragment.newInstance(getString(R.string.w_trx_tab_plan).toUpperCase()))
            fragmentList.add(TransaksiListFragment.newInstance(getString(R.string.w_trx_tab_doing).toUpperCase()))
            fragmentList.add(TransaksiListFragment.newInstance(getString(R.string.w_trx_tab_done).toUpperCase()))
            titleList.add(getString(R.string.w_trx_tab_plan))
            titleList.add(getString(R.string.w_trx_tab_doing))
            titleList.add(getString(R.string.w_trx_tab_done))
        }

        if (role.equals("A")) {
            fragmentList.add(TransaksiListFragment.newInstance(getString(R.string.a_trx_tab_doing).toUpperCase()))
            fragmentList.add(TransaksiListFragment.newInstance(getString(R.string.a_trx_tab_done).toUpperCase()))
            titleList.add(getString(R.string.a_trx_tab_doing))
            titleList.add(getString(R.string.a_trx_tab_done))
        }


        return BaseTabAdapter(supportFragmentManager, fragmentList, titleList)
    }
}
