/*
 * Hosts the main screen: it inflates the view through ViewFactory, treats it as a MainScreen, and
 * attaches a two-page section adapter and the toolbar. The screen reference lives only between
 * onViewCreated and onDestroyView.
 */
package com.valdatec.milwaukeebus.main

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valdatec.milwaukeebus.core.ViewFactory
import com.valdatec.milwaukeebus.core.setActionBar

/** The [Fragment] class that controls the [MainScreen]. */
class MainFragment : Fragment() {

    /**
     * Non-null only while the view exists.
     */
    var screen: MainScreen? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ViewFactory.getView(javaClass, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the view from ViewFactory does not implement MainScreen.
        screen = view as MainScreen

        // The child fragment manager is used because the pages are nested inside this fragment.
        screen!!.setPagerAdapter(SectionsPagerAdapter(context, childFragmentManager))
        setActionBar(screen!!.getToolbar())
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the old view after the view is destroyed.
        screen = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): MainFragment = MainFragment()
        fun tag(): String = MainFragment::class.java.name
    }
}
