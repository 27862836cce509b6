package ir.elrira.ghabzino.jobs.naji

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.views
import ir.elrira.ghabzino.jobs.account.row
import ir.elrira.ghabzino.jobs.account.sheet
import ir.elrira.ghabzino.ui.bottomSheet.NumberPickerBottomSheet
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.VehicleAuthenticityInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.VehicleAuthenticityInquiryV2StepTwoFragment
import ir.elrira.ghabzino.ui.fragment.result.VehicleAuthenticityReceiptFragment
import ir.elrira.ghabzino.ui.fragment.result.VehicleAuthenticityResultFragment
import ir.elrira.ghabzino.ui.fragment.result.VehicleAuthenticityResultV2Fragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Vehicle authenticity, V2 from its home tile, V1 from its service link (it has no tile). */
@RunWith(RobolectricTestRunner::class)
class VehicleAuthenticityJobTest {

    /** V2's second step as the user takes it: the birth date picked in its picker (its own 1370/1/1), the mobile, the button. */
    private fun AppRun.ownerBornAndReached(mobile: String) {
        val two = await<VehicleAuthenticityInquiryV2StepTwoFragment>()
        settle()
        click(views(two.mainContentViewBinding.inputsRv.row(this, 0).itemView).first { it.hasOnClickListeners() })
        sheet<NumberPickerBottomSheet>()
        clickText("تایید")
        two.setValueToInput(two.product.inputs[1], mobile)
        settle()
        reachable(scrolledTo(two.mainContentViewBinding.inquiryButton.button)).performClick()
        settle()
    }

    /** The car card's barcode and owner, the owner's birth date and mobile, the wallet charged, the owner's code, then the car's record. */
    @Test
    fun vehicleAuthenticityV2() {
        AppRun().use { app ->
            app.login("09125000036")
            app.tapTile("NajiServiceVehicleAuthenticityInquiryV2")
            app.inquire<BaseInputFragment>("1234567890123", "0012345679")
            app.ownerBornAndReached("09125000036")
            app.chargeByGateway()
            app.ownerBornAndReached("09125000036")
            app.clickText(app.activity.getString(R.string.deduct_from_wallet))
            app.confirmCode("09125000036")
            app.await<VehicleAuthenticityResultV2Fragment>()
            app.settle()
            assertTrue(app.shownTexts().toString(), app.shownTexts().any { it.startsWith("این خودرو قابل نقل و انتقال") } && "اطلاعات وسیله نقلیه" in app.shownTexts())
        }
    }

    /** V1: the card's barcode, the owner's and buyer's codes, the wallet charged, the owner's code, the record, then its receipt. */
    @Test
    fun vehicleAuthenticityV1() {
        AppRun().use { it.login("09125000136") }
        AppRun(Intent(Intent.ACTION_VIEW, Uri.parse("https://ghabzino.com/?service=NajiServiceVehicleAuthenticityInquiry"))).use { app ->
            app.inquire<VehicleAuthenticityInquiryFragment>("1234567890123", "0012345679", "0499370899")
            app.chargeByGateway()
            app.inquire<VehicleAuthenticityInquiryFragment>("1234567890123", "0012345679", "0499370899")
            app.clickText(app.activity.getString(R.string.deduct_from_wallet))
            app.confirmCode("09125000136")
            val rv = app.await<VehicleAuthenticityResultFragment>().mainContentViewBinding.resultsRv
            app.settle()
            assertTrue(app.shownTexts().toString(), "وضعیت سوابق خودرو" in app.shownTexts() && "200,000 ریال" in app.shownTexts())
            // every row of the record, its sections scrolled to: the debts and their status, the inspection, the warranty and their dates
            val texts = (0 until rv.adapter!!.itemCount).flatMap { i -> views(rv.row(app, i).itemView).mapNotNull { (it as? TextView)?.text?.toString() } }
            assertTrue(texts.toString(), listOf("دارای خلافی", "50,000 ریال", "دارای بدهی", "435,000 ریال", "معتبر", "گازوئیل", "پایان یافته").all { it in texts }
                    && texts.count { it.matches(Regex("\\d{4}/\\d{2}/\\d{2}")) } == 5)
            app.clickText("اشتراک‌گذاری")
            app.await<VehicleAuthenticityReceiptFragment>()
        }
    }
}
