package ir.elrira.ghabzino.jobs.naji

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.jobs.account.sheet
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaDrivingLicenceStatusResultFragment
import ir.elrira.ghabzino.ui.bottomSheet.BillExtendedInquiryTermsAndConditionsBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The driving licence status and the shared flow: from the home tile, the credential check, the pre-check (wallet short),
 * terms, wallet charge at the gateway, then the paid inquiry and its result.
 */
@RunWith(RobolectricTestRunner::class)
class DrivingLicenceStatusJobTest {

    @Test
    fun licenceStatusPaidFromTheWallet() {
        AppRun().use { app ->
            app.login("09125000031")
            app.tapTile("NajaDrivingLicenceStatus")
            app.inquire<BaseInputFragment>("0012345679", "09125000031")
            app.chargeByGateway()
            app.inquire<BaseInputFragment>("0012345679", "09125000031")
            // the terms sheet shows the charged wallet's balance
            val balance = app.call("GetNajiServiceWalletInfo").getLong("Balance")
            val terms = app.sheet<BillExtendedInquiryTermsAndConditionsBottomSheet>()
            assertEquals("%,d".format(balance), terms.binding.mTvWalletAmount.text.toString().map { if (it in '۰'..'۹') '0' + (it - '۰') else it }.joinToString(""))
            app.clickText(app.activity.getString(R.string.deduct_from_wallet))
            app.await<NajaDrivingLicenceStatusResultFragment>()
            app.settle()
            assertTrue(app.shownTexts().toString(), app.shownTexts().any { it.contains("پایه") })
        }
    }

    /** The charge raised with the plus icon: the wallet screen asks for the amount shown and named on the button. */
    @Test
    fun raisedChargeIsTheAmountAsked() {
        AppRun().use { app ->
            app.login("09125000831")
            app.tapTile("NajaDrivingLicenceStatus")
            app.inquire<BaseInputFragment>("0012345679", "09125000831")
            val terms = app.sheet<BillExtendedInquiryTermsAndConditionsBottomSheet>()
            app.click(terms.binding.mTilPayAmount.endIconIv)
            val digits = { t: CharSequence -> t.map { if (it in '۰'..'۹') '0' + (it - '۰') else it }.filter(Char::isDigit).joinToString("") }
            val shown = digits(terms.binding.mTvPayAmount.text)
            app.click(terms.binding.mBtnAccept.button)
            val input = app.await<ChargeWalletFragment>().insiderContentBinding.amountComponent.amountInput.editText
            app.until({ "asked ${input.text}, shown $shown" }) { digits("${input.text}") == shown }
        }
    }
}
