package ir.elrira.ghabzino.jobs.account

import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.views
import ir.elrira.ghabzino.ui.fragment.home.HomeFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.FixedLineBillInquiryFragment
import ir.elrira.whygoogle.adapter.CommonViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BannerAdapter
import unnamed.MainPagerAdapter
import databinding.RowSectionsBannerItemBinding

/** J4: home after login: the popular row, the config's banners and the catalogue's four sections; a banner opens its screen. */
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
}
