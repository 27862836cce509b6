package ir.elrira.ghabzino.jobs.topup

import android.content.Intent
import android.net.Uri
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.views
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.topup.TopUpInternetInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.topup.TopUpInternetTDLTEInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.topup.TopUpRoamingInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.topup.TopUpFactorFragment
import ir.elrira.ghabzino.ui.fragment.result.topup.TopUpInternetProductsFragment
import ir.elrira.ghabzino.ui.fragment.result.topup.TopUpProductsFragment
import ir.elrira.ghabzino.ui.fragment.result.topup.TopUpRoamingProductsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BaseResultBottomContentBinding
import unnamed.CountryListAdapter
import unnamed.FilterSortAdapter
import unnamed.PriceListAdapter
import unnamed.TopUpProduct
import unnamed.TopUpRoamingProduct

/** Home's internet and roaming tiles (TD-LTE by its service link), a number, the operator's packages, one picked, its invoice paid at the bank. */
@RunWith(RobolectricTestRunner::class)
class TopUpPackagesJobTest {

    private inline fun <reified I : BaseInputFragment, reified P : TopUpProductsFragment<*>> buy(app: AppRun, tile: String?, mobile: String, line: String = mobile, chips: AppRun.(P) -> Unit = {}) {
        // a home tile after the login; a service link opens its screen once home shows (logged in before)
        tile?.let { app.login(mobile); app.tapTile(it) }
        val input = app.await<I>()
        views(input.requireView()).filterIsInstance<EditText>().first().setText(line)
        input.mainContentViewBinding.inquiryButton.button.performClick()
        // the SIM type is asked where the operator has more than one (a TD-LTE line has one)
        if (tile != null) app.pickInSheet()
        val products = app.await<P>()
        app.chips(products)
        val list = products.mainContentViewBinding.resultRv
        assertTrue(list.adapter!!.itemCount > 3)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        (products.bottomContentViewBinding as BaseResultBottomContentBinding).btnContinue.button.performClick()
        val factor = app.await<TopUpFactorFragment>()
        (factor.bottomContentViewBinding as BaseResultBottomContentBinding).btnContinue.button.performClick()
        assertTrue(app.payAtGateway().contains("پرداخت انجام شد"))
    }

    /** The products screen's row of filter chips. */
    private fun chipRow(products: TopUpProductsFragment<*>) = views(products.requireView()).filterIsInstance<RecyclerView>().first { it.adapter is FilterSortAdapter }

    /** Taps a chip by its word in the chip row, as a user does (a type's word also heads its packages' rows). */
    private fun AppRun.tapChip(products: TopUpProductsFragment<*>, word: String) = click(views(chipRow(products)).filterIsInstance<TextView>().first { it.text.toString() == word })

    @Test
    fun internetPackageBought() = AppRun().use {
        buy<TopUpInternetInquiryFragment, TopUpInternetProductsFragment>(it, "INTERNET", "09124000011") { products ->
            val shown = { (products.mainContentViewBinding.resultRv.adapter as PriceListAdapter).products.map { it as TopUpProduct } }
            val all = shown().size
            tapChip(products, "مرتب‌سازی"); clickText("ارزان‌ترین")
            assertEquals(shown().map { it.price }.sorted(), shown().map { it.price })
            // the Sort chip's word becomes the order picked
            tapChip(products, "ارزان‌ترین"); clickText("گران‌ترین")
            assertEquals(shown().map { it.price }.sortedDescending(), shown().map { it.price })
            val type = products.topUpProductTypeList.first()
            tapChip(products, type.showName)
            assertTrue(shown().size in 1 until all && shown().all { it.type.name == type.name })
            tapChip(products, "همه")
            assertEquals(all, shown().size)
        }
    }

    @Test
    fun roamingPackageBought() = AppRun().use {
        buy<TopUpRoamingInquiryFragment, TopUpRoamingProductsFragment>(it, "ROAMING", "09124000012") { products ->
            val list = products.mainContentViewBinding.resultRv
            val packages = { (list.adapter as CountryListAdapter).dataList.drop(2).map { p -> p as TopUpRoamingProduct } }
            // Sort, the dearest first: each country's packages by price down, the chip named by the order
            tapChip(products, "مرتب‌سازی")
            clickText("گران‌ترین")
            assertTrue(views(chipRow(products)).any { v -> (v as? TextView)?.text?.toString() == "گران‌ترین" })
            packages().groupBy { p -> p.country.name }.values.forEach { g -> assertEquals(g.map { p -> p.product.price }.sortedDescending(), g.map { p -> p.product.price }) }
            // Country (the chip row swiped to it): a pick shows that country's packages alone, still dearest first
            chipRow(products).scrollToPosition(1)
            clickText("کشور")
            clickText("عراق")
            assertEquals(listOf("Iraq"), packages().map { p -> p.country.name }.distinct())
            assertEquals(packages().map { p -> p.product.price }.sortedDescending(), packages().map { p -> p.product.price })
        }
    }

    /** A package picked, then the packages sorted: no other package shows as picked. */
    @Test
    fun roamingSortAfterPick() = AppRun().use {
        buy<TopUpRoamingInquiryFragment, TopUpRoamingProductsFragment>(it, "ROAMING", "09124000014") { products ->
            val list = products.mainContentViewBinding.resultRv
            val rows = { (list.adapter as CountryListAdapter).dataList }
            val picked = rows()[2]
            list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            tapChip(products, "مرتب‌سازی")
            clickText("گران‌ترین")
            val marked = (2 until rows().size).filter { i -> list.findViewHolderForAdapterPosition(i)?.let { h -> views(h.itemView).any { v -> (v as? CompoundButton)?.isChecked == true } } == true }
            assertTrue(marked.all { i -> rows()[i] === picked })
        }
    }

    @Test
    fun tdLtePackageBought() {
        AppRun().use { it.login("09124000013") }
        AppRun(Intent(Intent.ACTION_VIEW, Uri.parse("https://ghabzino.com/?service=INTERNET_TDLTE"))).use {
            buy<TopUpInternetTDLTEInquiryFragment, TopUpInternetProductsFragment>(it, null, "09124000013", "09412345678")
        }
    }
}
