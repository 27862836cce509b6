/*
 * The home screen of the app's bottom navigation. When created, it logs a view event, wires the
 * logo and basket clicks, fetches remote config only when the activity's `screenRel` reaches
 * `threshold`, and sizes the banner areas for that screen class. Each time it becomes visible it
 * rebuilds the section list and its drag helper, dropping the previous helper.
 * `updateBasketBadgeCount` is public and takes a payment queue result to refresh the basket badge.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import callback.ItemTouchCallback as SectionTouchCallback
import com.google.gson.Gson
import util.screenName
import helper.setBanners
import ir.elrira.ghabzino.databinding.FragmentMainBinding
import unnamed.PaymentQueueBase as PaymentQueueOutput
import ir.elrira.ghabzino.model.constant.ConfigFile
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.ghabzino.model.inApp.Section
import ir.elrira.ghabzino.ui.adapter.SectionAdapter
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.fragment.cart.BillCartFragment as BillBasketFragment
import ir.elrira.ghabzino.ui.base.navigate
import ir.elrira.ghabzino.ui.base.screenRel
import ir.elrira.whygoogle.fragment.FragmentTransactionAnimation
import ir.elrira.whygoogle.helper.b
import ir.elrira.whygoogle.helper.f
import ir.elrira.whygoogle.helper.g
import ir.elrira.whygoogle.helper.n
import unnamed.AnalyticsLogger
import helper.CallIntentHelper
import storage.SectionsStorage

class MainFragment : AyanFragment<FragmentMainBinding>() {


    /**
     * The getter always returns the same fixed title and the setter discards any assignment, so
     * `pageTitle` cannot be changed from outside.
     */
    override var pageTitle: String
        get() = "قبضینو"
        set(value) {}

    override fun showToolbar(): Boolean = false

    override fun showBottomNavigation(): Boolean = true


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainBinding
        get() = FragmentMainBinding::inflate

    override fun getFragmentTransactionAnimation(context: Context): FragmentTransactionAnimation? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tab index 3 is selected before `super` inflates the view.
        setSelectedTabPosition(3)
        return super.onCreateView(inflater, container, savedInstanceState)

    }


    /**
     * Shared by `onCreate` and `handleScreens` as the large-screen cutoff: a `screenRel` of 2.0
     * counts as large, 1.8 does not.
     */
    val threshold = 1.9f
    override fun onCreate() {
        super.onCreate()
        AnalyticsLogger.logEvent("seeMainScreen")
        setupActions()
        // Only large screens fetch basic info, so on smaller screens the config is never loaded
        // here and the call number, USSD flag and banners are not set by this fragment.
        if (mainActivity().screenRel >= threshold)
            getBasicInfo()
        handleScreens()

    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        setupProductsAdapter()
    }

    // Screens at or above the threshold get the 2:1 banner ratio, the toolbar title and the logo
    private fun handleScreens() {
        // Both expressions give the same result despite the inverted test: a large screen gets
        // "2:1" for both views, a small one "3:1".
        val isLarge: Boolean = mainActivity().screenRel >= threshold
        (binding.noBannerLl.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
            if (isLarge) "2:1" else "3:1"
        (binding.bannerSlider.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
            if (!isLarge) "3:1" else "2:1"
        binding.toolbarTitleTv.b(isLarge)
        binding.logoIv.b(isLarge)
    }

    fun updateBasketBadgeCount(result: PaymentQueueOutput?) {
        accessViews {
            // A null result leaves the badge as it was.
            result ?: return@accessViews
            if (result.totalBillsCount == 0L)
                basketBadgeTv.f()
            else {
                basketBadgeTv.g()
                // The count is shown as is up to 99; above that a plus is appended to the real
                // number, so 42 shows "42" and 150 shows "150+".
                basketBadgeTv.text =
                    if (result.totalBillsCount <= 99) "${result.totalBillsCount}" else "${result.totalBillsCount}+"
            }
        }
    }


    /**
     * Kept between calls so the next rebuild can detach the old helper from `sectionRv`.
     */
    private var sectionTouchHelper: ItemTouchHelper? = null

    /**
     * Called on every `onFragmentVisible`, so the list is reloaded from `SectionsStorage` and a
     * new adapter replaces the old one each time.
     */
    private fun setupProductsAdapter() {
        binding.sectionRv.run {
            n()
            val list: MutableList<Section> = mainActivity().let { SectionsStorage.getSections(it) }
            adapter = SectionAdapter(this@MainFragment, list, false);
            // The helper wraps the new adapter, and the adapter also receives a reference back to
            // the helper through `setItemTouchHelper`.
            val itemTouchHelper = ItemTouchHelper(SectionTouchCallback(adapter as SectionAdapter))
            (adapter as? SectionAdapter)?.setItemTouchHelper(itemTouchHelper)
            // Attach it to the RecyclerView
            sectionTouchHelper?.attachToRecyclerView(null)
            // The previous helper was detached just before this line; without that step, repeated
            // visibility would leave several helpers handling gestures on the same RecyclerView.
            itemTouchHelper.attachToRecyclerView(binding.sectionRv)
            sectionTouchHelper = itemTouchHelper

        }
    }

    private fun setupActions() {
        accessViews {

            // The logo starts disabled; the listener below logs only for clicks that reach it
            // while it is enabled.
            logoIv.isEnabled = false
            logoIv.setOnClickListener {
                AnalyticsLogger.logEvent("toolbar_logo")
            }
            basketView.setOnClickListener {
                // The event name combines the simple product name derived from `pageTitle` with
                // this fragment's screen name.
                AnalyticsLogger.logEvent("basket_${pageTitle.getProductSimpleName()}_${this@MainFragment.screenName()}")
                navigate(BillBasketFragment())
            }
        }

    }
    private fun getBasicInfo() {
        accessViews {
            // In the result callback, the no-banner view is hidden, the `ConfigFile` JSON string
            // is parsed with Gson, and its values are then pushed into `CallIntentHelper` and the
            // banner slider.
            cache.basicInfo.getApiResult {
                noBannerLl.f()
                val config: ConfigFile = Gson().fromJson(
                    it.ConfigFile,
                    ConfigFile::class.java,
                )

                CallIntentHelper.setCallNumber(mainActivity(), config.CallCenterPhoneNumber)
                CallIntentHelper.setUssdPaymentDisabled(mainActivity(), config.DisableUssdPayment)
                setBanners(
                    binding.bannerSlider,
                    mainActivity(),
                    config.Banners
                )

            }
        }
    }
}
