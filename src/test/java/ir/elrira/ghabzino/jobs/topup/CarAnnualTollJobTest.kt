package ir.elrira.ghabzino.jobs.topup

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryFileFillingFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryFileFillingResultFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryFileFillingSendImageFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryResultFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryStepOneFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryStepTwoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BaseResultBottomContentBinding
import unnamed.PasswordInputBinding

/** Home's annual toll tile, a plate, its VIN and owner, the tax group, the toll, paid at the bank; its settlement certificate; a car without a file registers it with the green sheet's photo. */
@RunWith(RobolectricTestRunner::class)
class CarAnnualTollJobTest {

    /** From home (after logging in as [mobile], where given) to the annual toll of [plate]: step two's inquiry (the tax group is asked where there is a file). */
    private fun toll(app: AppRun, mobile: String?, plate: String) {
        mobile?.let { app.login(it) }
        app.tapTile("CAR_ANNUAL_TOLL")
        app.inquirePlate<CarAnnualTollInquiryStepOneFragment>(plate)
        app.inquire<CarAnnualTollInquiryStepTwoFragment>("NAAM01CA9KE123456", "0012345679")
    }

    private fun pay(app: AppRun) {
        val result = app.await<CarAnnualTollInquiryResultFragment>()
        (result.bottomContentViewBinding as BaseResultBottomContentBinding).btnContinue.button.performClick()
        assertTrue(app.payAtGateway().contains("پرداخت انجام شد"))
    }

    @Test
    fun annualTollPaid() {
        AppRun().use { app -> toll(app, "09124000031", "11-ج-311-51"); app.pickInSheet(); app.await<CarAnnualTollInquiryResultFragment>() }
        // asked again with another tax group: the bill to pay is its recomputed calculation
        AppRun().use { app ->
            toll(app, null, "11-ج-311-51")
            app.pickInSheet(1)
            val bill = app.await<CarAnnualTollInquiryResultFragment>().output!!.bill!!
            assertEquals(bill.TaxCalculations!!.single().total, bill.Amount)
            pay(app)
        }
    }

    @Test
    fun settlementCertificateOfThePaidToll() = AppRun().use { app ->
        toll(app, "09124000033", "12-ج-312-52")
        app.pickInSheet()
        pay(app)
        // paid: the inquiry again shows the certificate's link, which opens once its fee is taken (the empty wallet charged first)
        app.activity.onBackPressed()
        app.await<CarAnnualTollInquiryStepTwoFragment>().mainContentViewBinding.inquiryButton.button.performClick()
        app.await<CarAnnualTollInquiryResultFragment>()
        app.clickText("دریافت لینک")
        app.chargeWallet()
        app.await<CarAnnualTollInquiryResultFragment>()
        app.clickText("دریافت لینک")
        app.acceptTerms()
        assertTrue(String(java.net.URL(app.openedLink { it.contains("certificate-") }).readBytes()).contains("(Settlement certificate) Tj T*\n(Bill CarAnnualToll)"))
    }

    @Test
    fun fileRegisteredWithTheGreenSheetPhoto() = AppRun().use { app ->
        toll(app, "09124000032", "19-ج-319-59")
        // no file for this car yet: the registration is offered (with the inquiry's answer); its fee: the empty wallet charged first
        app.until({ "no registration offered: ${app.shownTexts()}" }) { "ثبت اطلاعات از طریق قبضینو" in app.shownTexts() }
        app.clickText("ثبت اطلاعات از طریق قبضینو")
        app.inquire<CarAnnualTollInquiryFileFillingFragment>("09124000032")
        app.chargeWallet()
        app.await<CarAnnualTollInquiryFileFillingFragment>().mainContentViewBinding.inquiryButton.button.performClick()
        app.acceptTerms()
        val send = app.await<CarAnnualTollInquiryFileFillingSendImageFragment>()
        // the photo by the camera (allowed), which writes it where the program asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app.clickText("انتخاب تصویر")
        val camera = shadowOf(app.activity).nextStartedActivityForResult
        app.activity.cacheDir.listFiles { f -> f.name.startsWith("IMG_") }!!.maxByOrNull { it.lastModified() }!!.outputStream()
            .use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(app.activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        app.settle()
        // the photo's preview in the image component
        val preview = PasswordInputBinding.bind(send.mainContentViewBinding.extraViewFl.getChildAt(0)).imageIv
        assertTrue(preview.isShown && (preview.drawable as? BitmapDrawable)?.bitmap?.width == 100)
        send.mainContentViewBinding.inquiryButton.button.performClick()
        val done = app.await<CarAnnualTollInquiryFileFillingResultFragment>()
        assertTrue(done.insiderContentBinding.tvMessage.text.toString(), done.insiderContentBinding.tvMessage.text.contains("ثبت شد"))
    }
}
