package ir.elrira.ghabzino.jobs.topup

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.BillExtendedInquiryTermsAndConditionsBottomSheet
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarTaxInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.MotorTaxInquiryFragment
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.fragment.result.CarTaxResultV2Fragment
import ir.elrira.ghabzino.ui.fragment.result.MotorTaxResultV2Fragment
import ir.elrira.ghabzino.ui.fragment.result.VehicleTaxResultFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.BaseResultBottomContentBinding

/** J28: home's car and motorcycle transfer tax tiles, a plate and its owner, the tax group, the tax, paid at the bank. */
@RunWith(RobolectricTestRunner::class)
class VehicleTaxJobTest {

    private inline fun <reified I : BaseInputFragment, reified R : VehicleTaxResultFragment> pay(app: AppRun, tile: String, mobile: String, plate: String) {
        app.login(mobile)
        app.tapTile(tile)
        // the inquiry's fee: the empty Naji wallet is charged at the bank first, then the fee is taken from it
        app.inquire<I>(plate, "0012345679")
        app.settle()
        (ShadowDialog.getLatestDialog() as BillExtendedInquiryTermsAndConditionsBottomSheet).binding.mBtnAccept.button.performClick()
        val charge = app.await<ChargeWalletFragment>()
        app.settle()
        (charge.bottomContentViewBinding as BaseResultBottomContentBinding).btnContinue.button.performClick()
        assertTrue(app.payAtGateway(back = true).contains("پرداخت انجام شد"))
        app.await<I>().mainContentViewBinding.inquiryButton.button.performClick()
        app.settle()
        (ShadowDialog.getLatestDialog() as BillExtendedInquiryTermsAndConditionsBottomSheet).binding.mBtnAccept.button.performClick()
        app.pickInSheet()
        val result = app.await<R>()
        (result.bottomContentViewBinding as BaseResultBottomContentBinding).btnContinue.button.performClick()
        assertTrue(app.payAtGateway().contains("پرداخت انجام شد"))
    }

    @Test
    fun carTransferTaxPaid() = AppRun().use { pay<CarTaxInquiryFragment, CarTaxResultV2Fragment>(it, "CAR_TAX", "09124000041", "11-ج-311-51") }

    @Test
    fun motorcycleTransferTaxPaid() = AppRun().use { pay<MotorTaxInquiryFragment, MotorTaxResultV2Fragment>(it, "MOTOR_TAX", "09124000042", "123-45678") }
}
