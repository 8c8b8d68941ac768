/*
 * Pager adapter over fixed lists of fragments and titles; a position indexes both lists.
 */
package com.evnerex.pdsi.ltconline.features.base

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

/**
 * Tab i shows fragments[i] under titles[i].
 */
class BaseTabAdapter(fm: FragmentManager,
                     private val fragments: List<Fragment>,
                     private val titles: List<String>) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * titles must be at least as long as fragments, or this throws IndexOutOfBoundsException.
     */
    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
