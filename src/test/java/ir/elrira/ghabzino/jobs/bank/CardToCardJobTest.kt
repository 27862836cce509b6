package ir.elrira.ghabzino.jobs.bank

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.payAt
import ir.elrira.ghabzino.ui.bottomSheet.AuthenticationRequiredBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.DestinationCardBottomSheet
import ir.elrira.ghabzino.jobs.account.sheet
import ir.elrira.ghabzino.jobs.account.until
import ir.elrira.ghabzino.ui.bottomSheet.UserAccountAuthenticationUpgradeSuccessfulBottomSheet
import ir.elrira.ghabzino.ui.fragment.cardToCard.CardToCardFragment
import ir.elrira.ghabzino.ui.fragment.result.cardToCard.CardToCardResultFragment
import ir.elrira.ghabzino.ui.fragment.userAccount.UserAccountAuthenticationFragment
import ir.elrira.ghabzino.ui.fragment.userAccount.UserAccountAuthenticationViaShahkarFragment
import ir.elrira.ghabzino.ui.fragment.userAccount.UserAccountAuthenticationViaIranMobileNumberVerifyFragment
import unnamed.BaseResultBottomContentBinding
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment
import android.content.pm.PackageInfo
import org.json.JSONObject

/**
 * From home's tile: a source card enrolled at the stand-in's card page is then picked from the
 * saved cards, a destination card is typed, and the transfer asks for the account's authentication
 * first (the stand-in refuses transfers below that level); once authenticated, the confirmation shows
 * the holder, the OTP is requested and the confirm reaches the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CardToCardJobTest {

    private fun BaseResultFragment<*>.proceed() = (bottomContentViewBinding as BaseResultBottomContentBinding).btnContinue.button.performClick()

    @Test
    fun enrolPickCardsAuthenticateAndConfirm() {
        AppRun().use { app ->
            app.login("09126000040")
            app.tapTile("CARD_TO_CARD")
            app.await<CardToCardFragment>()
            app.tap("شماره کارت مبدأ")
            app.tap("افزودن کارت مبدأ")
            assertTrue(payAt(app.openedLink(), form = "pan=6037991234567893").contains("ghabzino://"))
            ShadowDialog.getLatestDialog().dismiss()
            app.tap("شماره کارت مبدأ")
            app.tapWhere { it.endsWith(" - کارت") }
            app.seen("6037-99**-****-7893")
            app.tap("شماره کارت مقصد")
            assertTrue(app.sheet<DestinationCardBottomSheet>().binding.inputField.endIconIv.isShown) // the card scan's camera
            app.type("6104337812345674")
            app.tap("تایید")
            app.seen("6104-3378-1234-5674")
            app.type("500000", inDialog = false)
            app.tap("تایید")
            app.seen("احراز هویت")
            assertTrue(ShadowDialog.getShownDialogs().any { it is AuthenticationRequiredBottomSheet })
            // the login number verified lifts the account to the level transfers need
            app.tap("احراز هویت")
            val levels = app.await<UserAccountAuthenticationFragment>()
            app.until { levels.getInsiderContentBinding().accessLevelsRv.adapter?.itemCount == 3 }
            levels.proceed()
            val verify = app.await<UserAccountAuthenticationViaIranMobileNumberVerifyFragment>()
            app.settle()
            app.type("09126000040", inDialog = false)
            verify.proceed()
            app.sheet<UserAccountAuthenticationUpgradeSuccessfulBottomSheet>()
            app.tap("تایید")
            // then the national code matched with it
            val upgraded = app.await<UserAccountAuthenticationFragment>()
            app.until { upgraded.getInsiderContentBinding().accessLevelsRv.adapter?.itemCount == 3 }
            upgraded.proceed()
            val shahkar = app.await<UserAccountAuthenticationViaShahkarFragment>()
            app.settle()
            app.type("0012345679", inDialog = false)
            shahkar.proceed()
            app.sheet<UserAccountAuthenticationUpgradeSuccessfulBottomSheet>()
            app.tap("تایید")
            while (app.activity.topFragment !is CardToCardFragment) { app.activity.onBackPressed(); app.settle() }
            app.tap("تایید")
            // the stand-in's holder inquiry: the confirmation names the destination card's holder
            val confirm = app.await<CardToCardResultFragment>()
            app.seen("مریم محمدی")
            app.seen("500,000 ریال")
            app.tap("دریافت رمز پویا")
            app.until({ app.shownTexts().toString() }) { app.shownTexts().any { it.toIntOrNull() in 100..120 } }
            app.type("123", 0, inDialog = false)
            app.type("654321", 1, inDialog = false)
            (confirm.bottomContentViewBinding as BaseResultBottomContentBinding).btnContinue.button.performClick()
            // the CVV2 and password go encrypted by algorithms the code names through blanked
            // strings: none reach the stand-in, which refuses the transfer
            app.seen("CVV2 باید ۳ یا ۴ رقم باشد.")
            // the refusal reported, the user is back on the form
            app.await<CardToCardFragment>()
            // and the closed confirmation's OTP countdown has stopped with it
            val left = confirm.getInsiderContentBinding().otpTimerTv.text.toString()
            repeat(3) { app.settle() }
            assertEquals(left, confirm.getInsiderContentBinding().otpTimerTv.text.toString())
        }
    }

    @Test
    fun savedDestinationCardPicked() {
        AppRun().use { app ->
            app.login("09126000043")
            app.call("ShaparakAddDestinationCard", JSONObject().put("Pan", "6104337812345674").put("CardName", "علی"))
            app.tapTile("CARD_TO_CARD")
            app.await<CardToCardFragment>()
            app.tap("شماره کارت مقصد")
            // the saved card is listed in the sheet and fills the destination card when tapped
            app.tap("علی - کارت")
            app.seen("6104-3378-1234-5674")
        }
    }

    @Test
    fun refusedOnARootedDevice() {
        // a root manager installed: the device counts as rooted, as the program checks it
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.topjohnwu.magisk" })
        AppRun().use { app ->
            app.seen("امکان استفاده از برنامه روی دستگاه‌های روت شده وجود ندارد.")
            app.login("09126000041")
            app.tapTile("CARD_TO_CARD")
            app.await<CardToCardFragment>()
            app.tap(app.activity.getString(R.string.ok))
            assertTrue(app.activity.topFragment !is CardToCardFragment)
        }
    }
}
