/*
 * Follows the plate-history inquiry from its tile. The plate goes on the first input screen, and
 * the owner's national code and mobile on step two, asked before and after a gateway charge. The
 * inquiry is then paid from the wallet, and the result must show the plate.
 */
package ir.elrira.ghabzino.jobs.naji

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaPlateNumberHistoryInquiryStepTwoFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaPlateNumberHistoryResultFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.InputType

/** The plate (in the plate input's "12-ب-345-67" form), the owner's code and mobile, the wallet charged, then the plate's history. */
@RunWith(RobolectricTestRunner::class)
class PlateHistoryJobTest {

    @Test
    fun plateHistoryPaidFromTheWallet() {
        AppRun().use { app ->
            app.login("09125000033")
            app.tapTile("NajiServicePlateNumberHistoryInquiry")
            app.inquirePlate<BaseInputFragment>("12-ب-345-67")
            val owner = app.await<NajaPlateNumberHistoryInquiryStepTwoFragment>()
            owner.inquireBy(app, InputType.NationalID to "0012345679", InputType.MobileNumber to "09125000033")
            app.chargeByGateway()
            // Step two is filled the same way once the wallet has been charged.
            owner.inquireBy(app, InputType.NationalID to "0012345679", InputType.MobileNumber to "09125000033")
            app.clickText(app.activity.getString(R.string.deduct_from_wallet))
            app.await<NajaPlateNumberHistoryResultFragment>()
            app.settle()
            // The input "12-ب-345-67" shows on the result as "67 - 345 ب 12": its four parts in
            // reverse order, separated by spaces.
            assertTrue(app.shownTexts().toString(), "67 - 345 ب 12" in app.shownTexts())
        }
    }
}
