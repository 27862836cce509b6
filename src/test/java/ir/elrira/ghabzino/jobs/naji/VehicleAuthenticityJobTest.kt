package ir.elrira.ghabzino.jobs.naji

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.VehicleAuthenticityInquiryV2StepTwoFragment
import ir.elrira.ghabzino.ui.fragment.result.VehicleAuthenticityResultV2Fragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J36 V2: the car card's barcode and owner, the owner's birth date and mobile, the wallet charged, the owner's code, then the car's record. */
@RunWith(RobolectricTestRunner::class)
class VehicleAuthenticityJobTest {

    @Test
    fun vehicleAuthenticityV2() {
        AppRun().use { app ->
            app.login("09125000036")
            app.tapTile("NajiServiceVehicleAuthenticityInquiryV2")
            app.inquire<BaseInputFragment>("1234567890123", "0012345679")
            app.inquire<VehicleAuthenticityInquiryV2StepTwoFragment>("1370/01/01", "09125000036")
            app.chargeByGateway()
            app.inquire<VehicleAuthenticityInquiryV2StepTwoFragment>("1370/01/01", "09125000036")
            app.clickText("Deduct")
            app.confirmCode("09125000036")
            app.await<VehicleAuthenticityResultV2Fragment>()
            app.settle()
            assertTrue(app.shownTexts().toString(), app.shownTexts().any { it.startsWith("این خودرو قابل نقل و انتقال") } && "اطلاعات وسیله نقلیه" in app.shownTexts())
        }
    }
}
