package ir.elrira.ghabzino.jobs.topup

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryResultFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryStepOneFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryStepTwoFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BaseResultBottomContentBinding

/** J27: home's annual toll tile, a plate, its VIN and owner, the tax group, the toll, paid at the bank. */
@RunWith(RobolectricTestRunner::class)
class CarAnnualTollJobTest {

    @Test
    fun annualTollPaid() = AppRun().use { app ->
        app.login("09124000031")
        app.tapTile("CAR_ANNUAL_TOLL")
        app.inquire<CarAnnualTollInquiryStepOneFragment>("11-ج-311-51")
        app.inquire<CarAnnualTollInquiryStepTwoFragment>("NAAM01CA9KE123456", "0012345679")
        app.pickInSheet()
        val result = app.await<CarAnnualTollInquiryResultFragment>()
        (result.bottomContentViewBinding as BaseResultBottomContentBinding).btnContinue.button.performClick()
        assertTrue(app.payAtGateway().contains("پرداخت انجام شد"))
    }
}
