package ir.elrira.ghabzino.jobs.topup

import android.widget.TextView
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.views
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.ghabzino.ui.bottomSheet.SelectCarPlateLetterBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.SelectFreewayTollInquiryTypeBottomSheet
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.FreewayTollInquiryDetailedFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarTollInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.FreewayTollInquirySummaryFragment
import ir.elrira.ghabzino.ui.fragment.result.CarTollResultFragment
import ir.elrira.ghabzino.ui.fragment.result.FreewayTollDetailedResultFragment
import ir.elrira.ghabzino.ui.fragment.result.FreewayTollResultFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.BaseResultBottomContentBinding

/** Home's traffic-plan and freeway tiles, a plate, its toll bills (summary, or detailed for a Naji fee), paid at the bank; a saved plate rerun. */
@RunWith(RobolectricTestRunner::class)
class VehicleTollsJobTest {

    private fun pay(app: AppRun, result: BaseResultFragment<*>) {
        assertTrue(result.mainContentViewBinding.resultsRv.adapter!!.itemCount > 2)
        (result.bottomContentViewBinding as BaseResultBottomContentBinding).btnContinue.button.performClick()
        assertTrue(app.payAtGateway().contains("پرداخت انجام شد"))
    }

    @Test
    fun trafficPlanTollsPaid() = AppRun().use { app ->
        app.login("09124000021")
        app.tapTile("CAR_TOLL")
        app.inquirePlate<CarTollInquiryFragment>("11-ج-311-51")
        // the last bill card's date, scrolled into view, lies above the pay part
        views(app.await<CarTollResultFragment>().also { app.settle() }.mainContentViewBinding.resultsRv).last { it.id == ir.elrira.ghabzino.R.id.valueText }.let { app.reachable(app.scrolledTo(it)) }
        pay(app, app.await<CarTollResultFragment>())
        // the saved plate, tapped on the tile's screen: its result again, with no letter sheet over it
        app.activity.onBackPressed()
        app.settle()
        app.activity.onBackPressed()
        app.tapTile("CAR_TOLL")
        val history = app.await<CarTollInquiryFragment>().mainContentViewBinding.inquiryHistoryRv
        // the saved plates come with the history call's answer
        app.until({ "no saved plate" }) { history.findViewHolderForAdapterPosition(0) != null }
        app.click(history.findViewHolderForAdapterPosition(0)!!.itemView)
        app.await<CarTollResultFragment>()
        app.settle()
        assertTrue(ShadowDialog.getShownDialogs().none { it is SelectCarPlateLetterBottomSheet && it.isShowing })
    }

    @Test
    fun freewayTollsPaid() = AppRun().use { app ->
        app.login("09124000022")
        app.tapTile("FREEWAY_TOLL")
        app.inquirePlate<FreewayTollInquirySummaryFragment>("13-ص-313-53")
        app.settle()
        (ShadowDialog.getLatestDialog() as SelectFreewayTollInquiryTypeBottomSheet).binding.confirmBt.button.performClick()
        val result = app.await<FreewayTollResultFragment>().also { app.settle() }
        // the card's sum is what the screen pays (the summary's one group: the bills to pay)
        assertTrue(views(result.insiderContentBinding.insiderViewTvScore.root).any { it is TextView && it.text.map { c -> if (c in '۰'..'۹') '0' + (c - '۰') else c }.filter(Char::isDigit).joinToString("") == result.totalPaymentAmount.toString() })
        (result.bottomContentViewBinding as BaseResultBottomContentBinding).btnContinue.button.performClick()
        assertTrue(app.payAtGateway().contains("پرداخت انجام شد"))
    }

    @Test
    fun detailedFreewayTollsPaid() = AppRun().use { app ->
        app.login("09124000024")
        app.tapTile("FREEWAY_TOLL")
        app.inquirePlate<FreewayTollInquirySummaryFragment>("22-ص-322-52")
        app.pickInSheet(1)
        (ShadowDialog.getLatestDialog() as SelectFreewayTollInquiryTypeBottomSheet).binding.confirmBt.button.performClick()
        // the owner's national ID and mobile, then the inquiry's fee: the empty Naji wallet is charged at the bank first
        app.inquire<FreewayTollInquiryDetailedFragment>("0012345679", "09124000024")
        app.chargeWallet()
        app.await<FreewayTollInquiryDetailedFragment>().mainContentViewBinding.inquiryButton.button.performClick()
        app.acceptTerms()
        pay(app, app.await<FreewayTollDetailedResultFragment>())
    }
}
