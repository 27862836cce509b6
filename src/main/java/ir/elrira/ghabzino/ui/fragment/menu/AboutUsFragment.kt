/*
 * Shows an about screen with a gray toolbar tint, no cart or help icons and a full result
 * background. After super.onCreate, accessViews hands the binding to bindViews. bindViews sets one
 * fixed text and gives five views one click handler each. Each handler passes a destination to
 * openLink or startActivity, or builds a share message. Instagram is the only handler given a
 * fallback, which opens the web profile.
 */
package ir.elrira.ghabzino.ui.fragment.menu

import android.content.Intent
import android.net.Uri
import android.view.View
import ir.elrira.ghabzino.ui.base.BaseFragment
import unnamed.AboutUsBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.ColorResources
import unnamed.DrawableResources
import unnamed.getShareText
import unnamed.openLink
import unnamed.shareText

class AboutUsFragment : BaseFragment<AboutUsBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AboutUsBinding
        get() = AboutUsBinding::inflate
    override val toolbarForegroundTint: Int
        get() = getColor(ColorResources.gray2)
    override val cartIconVisibility = false
    override val helpIconVisibility = false

    override val defaultBackground: Int
        get() = DrawableResources.background_result_full

    override fun onCreate() {
        super.onCreate()
        // Views are bound only after super.onCreate, so the base class setup has already run.
        accessViews {
            bindViews(this)
        }
    }

    private fun bindViews(binding: AboutUsBinding) {
        binding.apply {
            g.text = "برنامه نسخه 2.6.5"
            d.setOnClickListener {
                onShareClicked(it)
            }
            c.setOnClickListener {
                onInstagramClicked(it)
            }
            f.setOnClickListener {
                onTwitterClicked(it)
            }
            e.setOnClickListener {
                onTelegramClicked(it)
            }
            b.setOnClickListener {
                onEmailClicked(it)
            }
        }
    }

    private fun onTelegramClicked(view: View?) {
        // The third argument is null, so unlike the Instagram handler no fallback action is
        // supplied; the Twitter handler does the same.
        openLink("https://t.me/sample_support", mainActivity, null)
    }

    private fun onTwitterClicked(view: View?) {
        openLink("https://twitter.com/sample_account", mainActivity, null)
    }

    private fun onInstagramClicked(view: View?) {
        // Falls back to the web page when the Instagram app can't open the link
        openLink("instagram://user?username=sample_account", mainActivity) {
            openInstagramWeb()
        }
    }

    private fun openInstagramWeb() {
        openLink("https://www.instagram.com/sample_account", mainActivity, null)
    }

    private fun onEmailClicked(view: View?) {
        // A null mainActivity makes the click do nothing. ACTION_SENDTO with a mailto URI limits
        // the targets to apps that handle mailto, and the chooser lets the user pick one every
        // time.
        mainActivity?.let { activity ->
            val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "info@company.example", null))
            activity.startActivity(Intent.createChooser(intent, "انتخاب کنید"))
        }
    }

    private fun onShareClicked(view: View?) {
        // The message is built from the activity first and then passed with the same activity to
        // shareText.
        val shareMessage = getShareText(mainActivity)
        shareText(mainActivity, shareMessage)
    }
}
