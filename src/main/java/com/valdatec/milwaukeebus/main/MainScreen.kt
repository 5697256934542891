/*
 * Describes the view contract that MainFragment needs: a pager adapter setter and a toolbar.
 */
package com.valdatec.milwaukeebus.main

import android.support.v4.view.PagerAdapter
import android.support.v7.widget.Toolbar

interface MainScreen {
    fun setPagerAdapter(adapter: PagerAdapter)
    fun getToolbar(): Toolbar
}
