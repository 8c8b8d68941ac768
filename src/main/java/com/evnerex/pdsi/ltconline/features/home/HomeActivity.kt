/*
 * Home screen whose toolbar title and content fragment depend on the role group of the stored
 * user. In onCreate it injects and attaches the presenter and starts RibotSyncService. The
 * presenter reports back through showValidateUser, which clears the login and closes the screen
 * when status is "0", and through showNotifCount, which draws a count badge on the notification
 * menu icon. The badge code uses defaultMenu, so it only works after onCreateOptionsMenu has run.
 */
package com.evnerex.pdsi.ltconline.features.home

import android.content.Context
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem

import com.orhanobut.hawk.Hawk
import com.evnerex.pdsi.ltconline.R
import com.evnerex.pdsi.ltconline.data.model.NotifCount
import com.evnerex.pdsi.ltconline.data.model.ValidateUser
import com.evnerex.pdsi.ltconline.features.base.BaseActivity
import com.evnerex.pdsi.ltconline.service.RibotSyncService
import com.evnerex.pdsi.ltconline.util.Cons
import com.evnerex.pdsi.ltconline.util.UserRole
import com.evnerex.pdsi.ltconline.util.UserUtil
import com.evnerex.pdsi.ltconline.widget.CountDrawable

import javax.inject.Inject

class HomeActivity : BaseActivity(), HomeMvpView {

    /**
     * Set in onCreateOptionsMenu and read by setCount, so the count cannot be shown before the
     * menu exists.
     */
    lateinit var defaultMenu: Menu

    @Inject lateinit var mPresenter: HomePresenter

    /**
     * Read once when the activity object is built, before onCreate.
     */
    private val role = UserUtil.get().roleGroupName

    companion object {
        fun getStartIntent(context: Context) = Intent(context, HomeActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_home)

        activityComponent()?.inject(this)

        mPresenter.attachView(this)
        startService(Intent(this, RibotSyncService::class.java))

        // Role A gets the approval title and role W the logistic title, and any other role keeps
        // the layout's default title.
        if (role == UserRole.A.role) {
            findViewById<Toolbar>(R.id.toolbar).title = "LTC Mobile: Approval"
        } else if (role == UserRole.W.role ) {
            findViewById<Toolbar>(R.id.toolbar).title = "LTC Mobile: Logistic"
        }
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        if (role == UserRole.A.role) {
            // Approval users get HomeFragmentAtasan and warehouse users get HomeFragmentWarehouse,
            // while any other role gets no fragment in the container.
            replaceFragment(this, HomeFragmentAtasan.newInstance(), R.id.container)
        } else if (role == UserRole.W.role){
            replaceFragment(this, HomeFragmentWarehouse.newInstance(), R.id.container)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun onBackPressed() {
        // When the drawer is open, back closes it and does not leave the screen.
        if (findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_notif, menu)
        // A null menu throws here, so defaultMenu is never left holding null.
        defaultMenu = menu ?: throw NullPointerException()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun showValidateUser(vu: ValidateUser) {
        // A status of "0" removes the stored login and closes the home screen.
        if (vu.status == "0") {
            Hawk.put(Cons.LOGIN, null)
            finish()
        }
    }

    override fun showNotifCount(nc: NotifCount) {
        setCount(this, nc.count.toString())
    }

    private fun setCount(context: Context, count: String) {
        val menuItem = defaultMenu.findItem(R.id.ic_group)

        // The notification icon must be a LayerDrawable, which has a layer for the count.
        val icon = menuItem.icon as LayerDrawable

        val badge: CountDrawable
        val reuse = icon.findDrawableByLayerId(R.id.ic_group_count)

        // An existing CountDrawable in the count layer is reused, and a new one is built only when
        // that layer holds something else or nothing.
        if (reuse != null && reuse is CountDrawable) {
            badge = reuse
        } else {
            badge = CountDrawable(context)
        }

        badge.setCount(count)
        // Mutating first keeps the layer change on this icon instead of on drawable state shared
        // with other users of the same resource.
        icon.mutate()
        icon.setDrawableByLayerId(R.id.ic_group_count, badge)
    }

    override fun showEmpty() { }

    override fun showError() { }
}
