@file:JvmName("ActionBarUtils")

package com.valdatec.milwaukeebus.core

import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar

/** Makes the toolbar the support action bar of the activity that holds this fragment. */
fun Fragment.setActionBar(toolbar: Toolbar) {
    (activity as AppCompatActivity).setSupportActionBar(toolbar)
}
