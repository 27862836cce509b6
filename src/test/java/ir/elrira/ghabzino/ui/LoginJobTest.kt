package ir.elrira.ghabzino.ui

import android.os.Looper
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import ir.elrira.ghabzino.ui.fragment.login.EnterOtpCodeFragment
import ir.elrira.ghabzino.ui.fragment.login.EnterPhoneNumberFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the start, a phone number gets a code from the backend stand-in (the code screen's back icon returns to the number); a wrong code is refused, the right one opens home. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    @Test
    fun phoneNumberCodeAndHome() {
        AppRun().use { app ->
        val phoneScreen = app.await<EnterPhoneNumberFragment>()
        phoneScreen.binding.phoneLayout.editText.setText("09121234567")
        phoneScreen.binding.submitButton.button.performClick()
        app.click(app.await<EnterOtpCodeFragment>().binding.submitButton)
        app.await<EnterPhoneNumberFragment>().binding.submitButton.button.performClick()
        val codeScreen = app.await<EnterOtpCodeFragment>()
        val code = app.backend.sentCode("09121234567")
        codeScreen.binding.otpInput.editText.setText(if (code == "11111") "22222" else "11111")
        codeScreen.binding.confirmButton.button.performClick()
        app.settle()
        assertSame(codeScreen, app.activity.topFragment)
        codeScreen.binding.otpInput.editText.setText(code)
        app.await<MainFragment>()
        }
    }

    /** Login by the other methods the server offers, picked on the code screen: WhatsApp, then Bale, sends the code by it and logs in through it. */
    @Test
    fun otherMethodsWhatsAppAndBale() {
        AppRun().use { app ->
            val phoneScreen = app.await<EnterPhoneNumberFragment>()
            phoneScreen.binding.phoneLayout.editText.setText("09122000061")
            phoneScreen.binding.submitButton.button.performClick()
            val codeScreen = app.await<EnterOtpCodeFragment>()
            // Once the resend timer ends, the other methods get their heading.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(codeScreen.nextOtpRequestInSeconds))
            app.settle()
            assertEquals(app.activity.getString(R.string.another_login_method), app.reachable(codeScreen.binding.otherMethodsButton).text.toString())
            for (method in listOf("واتس‌اپ", "بله")) {
                app.settle()
                val methods = codeScreen.binding.loginMethodsView
                (0 until methods.childCount).map { methods.getChildAt(it) }
                    .first { unnamed.MethodItemBinding.bind(it).typeNameView.text.toString() == method }.performClick()
                app.until({ codeScreen.binding.descriptionText.text.toString() }) { codeScreen.binding.descriptionText.text.contains(method) }
            }
            codeScreen.binding.otpInput.editText.setText(app.backend.sentCode("09122000061"))
            app.await<MainFragment>()
        }
    }
}
