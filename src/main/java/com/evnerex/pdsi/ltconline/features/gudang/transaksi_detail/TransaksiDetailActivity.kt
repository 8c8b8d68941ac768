/*
 * Shows the detail of one TransaksiDetailList record passed in by Intent. getStartIntent packs the
 * record under a private key, and onCreate reads it back. onCreate then sets up the toolbar and
 * fills a one-tab pager through getTabAdapter, whose fragment receives the record and a flag
 * derived from the role. The role is read from UserUtil when the activity object is created,
 * before onCreate runs. The injected presenter is detached in onDestroy.
 */
package com.evnerex.pdsi.ltconline.features.gudang.transaksi_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.MenuItem

import com.evnerex.pdsi.ltconline.R
import com.evnerex.pdsi.ltconline.data.model.TransaksiDetailList
import com.evnerex.pdsi.ltconline.features.ap.pembelian_detail.TransaksiDetailPresenter
import com.evnerex.pdsi.ltconline.features.base.BaseActivity
import com.evnerex.pdsi.ltconline.features.base.BaseTabAdapter
import com.evnerex.pdsi.ltconline.util.DialogFactory
import com.evnerex.pdsi.ltconline.util.UserUtil
import com.taishi.flipprogressdialog.FlipProgressDialog

import kotlinx.android.synthetic.main.activity_gudang_transaksi_detail.*

import javax.inject.Inject

class TransaksiDetailActivity : BaseActivity() {

    companion object {
        /**
         * Key shared by getStartIntent and onCreate; it is built from the package string of the
         * companion's class, so both sides compute the same value.
         */
        private val EXTRA_CP_DETAIL = javaClass.`package`.toString() + ".EXTRA_CP_DETAIL"

        fun getStartIntent(context: Context, extra: TransaksiDetailList): Intent {
            val intent = Intent(context, TransaksiDetailActivity::class.java)
            intent.putExtra(EXTRA_CP_DETAIL, extra)
            return intent
        }

    }

    @Inject
    lateinit var mPresenter: TransaksiDetailPresenter

    private lateinit var record: TransaksiDetailList
    /**
     * Read once from UserUtil when the instance is created, so later changes to it are not seen by
     * this screen.
     */
    private var role = UserUtil.get().roleGroupName
    private var mProgressDialog: FlipProgressDialog = DialogFactory.createProgressDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_gudang_transaksi_detail)

        // mPresenter is lateinit, so this injection has to happen before onDestroy reaches
        // detachView.
        activityComponent()?.inject(this)


        toolbar.title = getString(R.string.gudang_transaksi_title_detail)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Must be set before getTabAdapter, which passes record to the fragment; an Intent without
        // this extra fails the cast.
        record = intent.getParcelableExtra(EXTRA_CP_DETAIL) as TransaksiDetailList
        viewPager.adapter = getTabAdapter()
        if(role == "W") {
        }

        if (role == "A") {
        }
        // Linked after the adapter is attached so the tabs are built from that adapter's pages.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The up arrow behaves like back, and the call still falls through to super below.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }


    private fun getTabAdapter(): FragmentStatePagerAdapter {
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        // True only when role equals "A"; the second flag passed to newInstance is always true
        // here.
        var isAdmin = (role == "A")

        // fragments and titles are index-aligned: the single page added here pairs with the single
        // title added next.
        fragments.add(TransaksiDetailFragment.newInstance(this.record, true, isAdmin))

        titles.add(getString(R.string.gudang_transaksi_tab_response))
        return BaseTabAdapter(supportFragmentManager, fragments, titles)


    }

}
