/*
 * Shows an information page with a version label and several contact rows. onCreate logs a
 * screen-view analytics event, sets the label text, and then wires the rows. Each row logs its own
 * analytics event before opening a dialer, a link or an email through the main activity. The page
 * title is fixed and the basket icon is hidden.
 */
package ir.elrira.ghabzino.ui.fragment.drawer

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.FragmentAboutUsBinding
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.whygoogle.helper.callNumber
import ir.elrira.whygoogle.helper.openUrl
import helper.CallIntentHelper
import unnamed.AnalyticsLogger
import util.sendEmail

class AboutUsFragment : AyanFragment<FragmentAboutUsBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAboutUsBinding
        get() = FragmentAboutUsBinding::inflate

    /**
     * The setter throws away any value it gets, so the title always reads the fixed text.
     */
    override var pageTitle: String
        get() = "درباره ما"
        set(value) {}

    override fun onCreate() {
        super.onCreate()
        AnalyticsLogger.firebaseLogEvent("seeAboutUsScreen")
        binding.versionTv.text = "SampleApp نسخه 1.9.1"
        // Runs after the version text is set, so the listeners are attached once the binding is
        // ready.
        setupActions()
    }

    private fun setupActions() {
        accessViews {
            callLayout.setOnClickListener {
                AnalyticsLogger.firebaseLogEvent("about_us_call")
                // The activity is fetched once per tap and used both to look up the support number
                // and to place the call.
                val activity = mainActivity()
                callNumber(CallIntentHelper.getSupportNumber(activity), activity)
            }
            // Tries the app-scheme profile link first and gives openUrl a lambda that opens the
            // web profile instead.
            instagramLayout.setOnClickListener {
                AnalyticsLogger.firebaseLogEvent("about_us_instagram")
                "instagram://user?username=sampleapp".openUrl(mainActivity()) {
                    "https://www.instagram.com/sampleapp".openUrl(
                        mainActivity()
                    )
                }
            }
            twitterLayout.setOnClickListener {
                AnalyticsLogger.firebaseLogEvent("about_us_twitter")
                "https://twitter.com/sampleapp".openUrl(mainActivity())
            }
            telegramLayout.setOnClickListener {
                AnalyticsLogger.firebaseLogEvent("about_us_telegram")
                "https://t.me/SampleApp_CRM".openUrl(mainActivity())
            }
            emailLayout.setOnClickListener {
                AnalyticsLogger.firebaseLogEvent("about_us_email")
                // The address goes to sendEmail together with the activity that builds the email
                // request.
                sendEmail("info@sampleapp.example", mainActivity())
            }
        }
    }

    /**
     * Returns false, so no basket icon appears on this page.
     */
    override fun showBasketIcon(): Boolean = false
}
