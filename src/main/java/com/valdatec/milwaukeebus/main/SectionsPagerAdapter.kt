/*
 * Feeds the main screen's pager with two pages, routes at position 0 and favorites at 1, and
 * supplies their titles from string resources. getCount, getItem and getPageTitle must all agree
 * on these positions.
 */
package com.valdatec.milwaukeebus.main

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.valdatec.milwaukeebus.R
import com.valdatec.milwaukeebus.favorites.FavoritesFragment
import com.valdatec.milwaukeebus.routes.RoutesFragment

import timber.log.Timber

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

    companion object {
        /**
         * The constants and the fixed count of 2 must change together, or the pager will ask for a
         * position that has no fragment.
         */
        private const val POSITION_MAIN = 0
        private const val POSITION_FAVORITES = 1
    }

    /**
     * FragmentPagerAdapter calls this only when the fragment for a position is not already in the
     * manager, so a new instance is created each time.
     */
    override fun getItem(position: Int): Fragment? {
        return when (position) {
            POSITION_MAIN -> RoutesFragment.newInstance()
            POSITION_FAVORITES -> FavoritesFragment.newInstance()
            else -> {
                // An out-of-range position is logged and yields null rather than a fragment.
                Timber.e("Unexpected fragment position")
                null
            }
        }
    }

    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            POSITION_MAIN -> context.getString(R.string.title_main)
            POSITION_FAVORITES -> context.getString(R.string.title_favorites)
            else -> null
        }
    }
}
