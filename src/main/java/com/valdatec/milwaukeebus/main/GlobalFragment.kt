/*
 * Adds a global options menu whose feedback item opens an email app with a prefilled subject and a
 * body of app and device details. onCreate must enable the options menu before the menu can be
 * inflated, and onOptionsItemSelected builds the mail intent from applicationInformation.
 */
package com.valdatec.milwaukeebus.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.Html
import android.text.Spanned
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast

import com.valdatec.milwaukeebus.BuildConfig
import com.valdatec.milwaukeebus.R
import com.valdatec.milwaukeebus.Util

/** The [Fragment] that provides the global options menu, including the feedback action. */
class GlobalFragment : Fragment() {

    /**
     * Without setHasOptionsMenu(true) the host never calls onCreateOptionsMenu, so the global
     * items would not appear.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.global, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_feedback -> {
                // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email.
                val mailIntent = Intent(Intent.ACTION_SENDTO)
                mailIntent.data = Uri.parse("mailto:feedback@mail.example")
                mailIntent.putExtra(Intent.EXTRA_SUBJECT, "Milwaukee Bus Feedback")
                mailIntent.putExtra(Intent.EXTRA_TEXT, applicationInformation())

                // The exception is thrown when no app can handle mailto:, so a short toast is
                // shown instead of crashing.
                try {
                    startActivity(mailIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, R.string.error_no_email_app, Toast.LENGTH_SHORT).show()
                }

                // The feedback item counts as handled even when no email app was found.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The leading breaks leave blank lines above the version, API level and density lines, where
     * the user can type a message.
     */
    private fun applicationInformation(): Spanned {
        return Html.fromHtml("<br><br>" +
                "<br>Application version: ${BuildConfig.VERSION_NAME}" +
                "<br>API version: ${Build.VERSION.SDK_INT}" +
                "<br>Screen density: ${Util.getDensityString(resources.displayMetrics)}")
    }

    companion object {
        fun newInstance(): GlobalFragment = GlobalFragment()
        /**
         * Returns the fully qualified class name, which is usable as a fragment tag.
         */
        fun tag(): String = GlobalFragment::class.java.name
    }
}
