package ir.elrira.ghabzino.jobs.bills

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.MobileBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.MobileBillMCIResultFragment
import ir.elrira.ghabzino.ui.fragment.result.MobileBillMTNResultFragment
import ir.elrira.ghabzino.ui.fragment.result.MobileBillResultFragment
import ir.elrira.ghabzino.ui.fragment.result.MobileBillRightelResultFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J16: the mobile tile; a number of each operator opens that operator's bill with its amount. */
@RunWith(RobolectricTestRunner::class)
class MobileBillJobTest {

    @Test
    fun mobileBillOfEachOperator() {
        AppRun().use { app ->
            app.login("09123001601")
            app.tapTile("MOBILE")
            fun bill(number: String): MobileBillResultFragment {
                app.inquire<MobileBillInquiryFragment>(number)
                return app.await<MobileBillResultFragment>().also { app.settle() }
            }
            for ((number, screen) in listOf("09123001602" to MobileBillMCIResultFragment::class,
                "09353001603" to MobileBillMTNResultFragment::class, "09213001604" to MobileBillRightelResultFragment::class)) {
                val result = bill(number)
                assertTrue(result.javaClass.simpleName, screen.isInstance(result))
                val out = result.communicationBillOutput!!
                assertTrue(app.shownTexts().toString(), listOfNotNull(out.midTerm, out.finalTerm).any { app.showsNumber(it.amount.toString()) })
                app.activity.onBackPressed()
            }
        }
    }
}
