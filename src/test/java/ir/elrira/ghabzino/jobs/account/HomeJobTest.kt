package ir.elrira.ghabzino.jobs.account

import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.views
import ir.elrira.ghabzino.ui.fragment.home.HomeFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.FixedLineBillInquiryFragment
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.ghabzino.jobs.bills.mod11
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BannerAdapter
import unnamed.HomeSectionAdapter
import unnamed.MainPagerAdapter
import unnamed.ProductsSection
import databinding.RowSectionsBannerItemBinding

/** Home after login: the popular row, the config's banners and the catalogue's four sections; a banner opens its screen. */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {

    @Test
    @Suppress("UNCHECKED_CAST")
    fun sectionsAndBanner() {
        AppRun().use { app ->
            val main = app.login("09122000041")
            val home = (main.binding.pager.adapter as MainPagerAdapter).fragments[0] as HomeFragment
            val sections = home.binding.ahmdsRvHome
            app.until { sections.isShown && sections.adapter?.itemCount == 6 }
            val banners = views(sections).filterIsInstance<RecyclerView>().first { it.adapter is BannerAdapter }
            assertEquals(1, banners.adapter!!.itemCount)
            (banners.row(app, 0) as CommonViewHolder<*, RowSectionsBannerItemBinding>).mainView.bannerIv.performClick()
            app.await<FixedLineBillInquiryFragment>()
        }
    }

    /** Gas bills inquired by bill id count for the gas tile in the popular row. */
    @Test
    fun gasInquiriesShowTheGasTileAmongTheMostUsed() {
        AppRun().use { app ->
            val token = otherDevice(app, "09122000042")
            repeat(9) { app.call("GasBillInquiryByBillID", JSONObject().put("GasBillID", "42000${it}3".let { id -> id + mod11(id) }), token) }
            val main = app.login("09122000042")
            val home = (main.binding.pager.adapter as MainPagerAdapter).fragments[0] as HomeFragment
            val sections = home.binding.ahmdsRvHome
            app.until { sections.isShown && sections.adapter?.itemCount == 6 }
            val popular = (sections.adapter as HomeSectionAdapter).items[0] as ProductsSection
            assertTrue(popular.items.map { it.name }.toString(), popular.items.any { it.name == "GAS" })
            // the category tabs above the list take taps; the bottom bar lies below the list
            app.click(home.binding.ahmdsIvCar)
            val bar = IntArray(2).also { main.binding.bottomNavigation.root.getLocationOnScreen(it) }[1]
            assertTrue(IntArray(2).also { sections.getLocationOnScreen(it) }[1] + sections.height <= bar)
            // its four tabs show their labels on the screen, on the bar's own ground
            val nav = main.binding.bottomNavigation
            for (tab in listOf(nav.home, nav.history, nav.billCart, nav.menu)) {
                val label = app.reachable(tab.bottomNavigationItemTv)
                assertTrue(label.currentTextColor != (nav.root.background as ColorDrawable).color &&
                    IntArray(2).also { label.getLocationOnScreen(it) }[1] + label.height <= main.binding.root.height)
            }
        }
    }
}
