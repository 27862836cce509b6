/*
 * Binds promotional banners and turns a tap on each banner into an action chosen by its link
 * prefix. Each tap first logs an analytics event. After that, the link opens a web page, opens an
 * in-app screen or starts a phone dial. A screen is found first through the activity's name
 * mapping and then by reflection. Both the lookup and the navigation run inside actions posted to
 * ActionQueue rather than directly in the click.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.RowSectionsBannerItemBinding
import ir.elrira.ghabzino.model.applogic.home.Banner
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.fragment.WhyGoogleFragment
import ir.elrira.whygoogle.helper.ActionQueue
import ir.elrira.whygoogle.helper.dial
import ir.elrira.whygoogle.helper.openUrl
import utils.Analytics
import utils.ScreenNames
import utils.loadBanner

/**
 * The activity serves as the context for URLs and dialing, resolves fragment names, and performs
 * navigation.
 */
class BannersAdapter(private val activity: BaseActivity<*>, banners: List<Banner>) :
    CommonAdapter<Banner, RowSectionsBannerItemBinding>(banners) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowSectionsBannerItemBinding
        get() = RowSectionsBannerItemBinding::inflate

    override fun onBindViewHolder(
        holder: CommonViewHolder<Banner, RowSectionsBannerItemBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]

        holder.mainView.bannerIv.apply {
            // A banner with no image gets no load call.
            item.image?.let { image -> loadBanner(image) }
            setOnClickListener {
                // A banner whose firebaseEvent is "promo" logs "slider_promo_clicked", with its
                // description as the label.
                Analytics.logEvent("slider_${item.firebaseEvent}_clicked", item.description)
                // A link is either a web URL, "fragment:<class name>" to open a screen, or "call:<number>"
                item.link?.apply {
                    // The prefix "http" also matches "https" links.
                    if (startsWith("http")) {
                        openUrl(this, activity)
                    } else if (startsWith("fragment:")) {
                        val fragmentFilePath =
                            replace("fragment:", "")
                        ActionQueue.post {
                            var clickedFragments =
                                activity.getTargetFragmentByOldFragmentName(
                                    fragmentFilePath
                                )
                            // A name the activity does not map is treated as a class name with a
                            // public no-arg constructor. A class that cannot be found or built
                            // gives null, and as? gives null for a non-WhyGoogleFragment, so nothing
                            // is opened.
                            if (clickedFragments == null)
                                clickedFragments =
                                    runCatching { Class.forName(fragmentFilePath).getConstructor().newInstance() }.getOrNull() as? WhyGoogleFragment<*>

                            clickedFragments?.let { fragment ->
                                ActionQueue.post {
                                    // The pair's first value goes into the event name and its
                                    // second is the label; "banner" marks the source of the
                                    // navigation.
                                    val clickedScreenNames = ScreenNames.namesOf(fragment.javaClass)
                                    val clickedScreenName = clickedScreenNames.first
                                    val clickedScreenNameFa = clickedScreenNames.second
                                    Analytics.logEvent("choose_$clickedScreenName", clickedScreenNameFa, "banner")
                                }
                                // Navigation happens right after posting the analytics action, so
                                // it does not wait for that logging.
                                activity.navigate(fragment)
                            }
                        }
                    } else if (startsWith("call:")) {
                        // "call:123" dials "123".
                        dial(replace("call:", ""), activity)
                    }
                }
            }
        }
    }
}
