package ir.elrira.ghabzino.jobs.topup

import android.widget.TextView
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.jobs.account.sheet
import ir.elrira.ghabzino.views
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.BackPressedWarningBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.VehicleTaxBillCalculationDetailsBottomSheet
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarTaxInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.MotorTaxInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.CarTaxResultV2Fragment
import ir.elrira.ghabzino.ui.fragment.result.MotorTaxResultV2Fragment
import ir.elrira.ghabzino.ui.fragment.result.VehicleTaxResultFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.BaseResultBottomContentBinding

/** Home's car and motorcycle transfer tax tiles, a plate and its owner, the tax group, the tax (its calculation), paid at the bank, then its settlement certificate. */
@RunWith(RobolectricTestRunner::class)
class VehicleTaxJobTest {

    /** From home to the tax of [plate]; the inquiry's fee: the empty Naji wallet is charged at the bank first ([amount] where given), then the fee is taken from it. */
    private inline fun <reified I : BaseInputFragment, reified R : VehicleTaxResultFragment> result(app: AppRun, tile: String, mobile: String, plate: String, amount: String? = null): R {
        app.login(mobile)
        app.tapTile(tile)
        app.inquirePlate<I>(plate, "0012345679")
        app.chargeWallet(amount)
        return again<I, R>(app)
    }

    /** The inquiry screen's button again: the fee taken, the tax group picked, the result. */
    private inline fun <reified I : BaseInputFragment, reified R : VehicleTaxResultFragment> again(app: AppRun): R {
        app.await<I>().mainContentViewBinding.inquiryButton.button.performClick()
        app.acceptTerms()
        app.pickInSheet()
        return app.await<R>()
    }

    private fun pay(app: AppRun, result: VehicleTaxResultFragment) {
        (result.bottomContentViewBinding as BaseResultBottomContentBinding).btnContinue.button.performClick()
        assertTrue(app.payAtGateway().contains("پرداخت انجام شد"))
    }

    /** Taps the button [text] of the result's first bill, scrolled into view as a user scrolls to it. */
    private fun tapInBill(app: AppRun, result: VehicleTaxResultFragment, text: String) {
        app.settle()
        val row = result.insiderContentBinding.billsRv.findViewHolderForAdapterPosition(0)!!.itemView
        val button = views(row).first { it.isShown && (it as? TextView)?.text?.toString() == text }
        app.click(app.scrolledTo(button))
    }

    @Test
    fun carTransferTaxPaid() = AppRun().use { pay(it, result<CarTaxInquiryFragment, CarTaxResultV2Fragment>(it, "CAR_TAX", "09124000041", "11-ج-311-51")) }

    @Test
    fun motorcycleTransferTaxPaid() = AppRun().use { app ->
        val result = result<MotorTaxInquiryFragment, MotorTaxResultV2Fragment>(app, "MOTOR_TAX", "09124000042", "123-45678")
        // the motorcycle's own tax groups were offered: its type (the card opened) is the first of them
        app.click(app.scrolledTo(result.insiderContentBinding.vehicleInfoLayout.actionButton))
        assertTrue(app.shownTexts().toString(), "موتورسیکلت تا ۲۰۰ سی‌سی" in app.shownTexts())
        pay(app, result)
    }

    @Test
    fun calculationAndSettlementCertificate() = AppRun().use { app ->
        val result = result<CarTaxInquiryFragment, CarTaxResultV2Fragment>(app, "CAR_TAX", "09124000043", "12-ج-312-52", "500000")
        // the bill's tax calculation, its fee taken from the wallet: a row for each year
        tapInBill(app, result, "محاسبه مالیات")
        app.acceptTerms()
        val sheet = app.sheet<VehicleTaxBillCalculationDetailsBottomSheet>()
        assertTrue(sheet.binding.calculationsList.adapter!!.itemCount > 0)
        sheet.dismiss()
        pay(app, result)
        // paid: the inquiry again shows the bill's settlement certificate, which opens once its fee is taken
        app.activity.onBackPressed()
        app.settle()
        (ShadowDialog.getLatestDialog() as? BackPressedWarningBottomSheet)?.takeIf { it.isShowing }?.onFilledBtnClicked?.invoke("")
        tapInBill(app, again<CarTaxInquiryFragment, CarTaxResultV2Fragment>(app), "دریافت")
        app.acceptTerms()
        assertTrue(String(java.net.URL(app.openedLink { it.contains("certificate-") }).readBytes()).contains("(Settlement certificate) Tj T*\n(Bill CarTaxV2)"))
    }
}
