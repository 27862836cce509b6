package ir.elrira.ghabzino.jobs.topup

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.bottomSheet.BillExtendedInquiryTermsAndConditionsBottomSheet
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarTaxInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.CarTaxResultV2Fragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.BaseResultBottomContentBinding

/** J28: home's car transfer tax tile, a plate and its owner, the tax group, the tax, paid at the bank. */
@RunWith(RobolectricTestRunner::class)
class VehicleTaxJobTest {

    @Test
    fun carTransferTaxPaid() = AppRun().use { app ->
        app.login("09124000041")
        app.tapTile("CAR_TAX")
        // the inquiry's fee: the empty Naji wallet is charged at the bank first, then the fee is taken from it
        app.inquire<CarTaxInquiryFragment>("11-ج-311-51", "0012345679")
        app.settle()
        (ShadowDialog.getLatestDialog() as BillExtendedInquiryTermsAndConditionsBottomSheet).binding.mBtnAccept.button.performClick()
        (app.await<ChargeWalletFragment>().bottomContentViewBinding as BaseResultBottomContentBinding).btnContinue.button.performClick()
        assertTrue(app.payAtGateway().contains("پرداخت انجام شد"))
        app.activity.onBackPressed()
        app.await<CarTaxInquiryFragment>().mainContentViewBinding.inquiryButton.button.performClick()
        app.settle()
        (ShadowDialog.getLatestDialog() as BillExtendedInquiryTermsAndConditionsBottomSheet).binding.mBtnAccept.button.performClick()
        app.pickInSheet()
        val result = app.await<CarTaxResultV2Fragment>()
        (result.bottomContentViewBinding as BaseResultBottomContentBinding).btnContinue.button.performClick()
        assertTrue(app.payAtGateway().contains("پرداخت انجام شد"))
    }
}
