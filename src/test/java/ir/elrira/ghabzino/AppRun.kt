package ir.elrira.ghabzino

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import ir.elrira.ghabzino.ui.fragment.login.EnterOtpCodeFragment
import ir.elrira.ghabzino.ui.fragment.login.EnterPhoneNumberFragment
import java.io.Closeable
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Test helper for the job tests: one run of the program from its start (MainActivity) against the
 * backend stand-in. `AppRun().use { it.login(); ... }`. The clients read the server setting once per
 * test JVM, so all tests share one stand-in, on the port the build reserved in that setting (pom);
 * each job logs in with its own number. [intent] starts MainActivity as a link or push would.
 */
class AppRun(intent: Intent? = null) : Closeable {
    companion object {
        val backend: BackendServer by lazy {
            val setting = System.getProperty("ghabzino.backend")
            if (setting == null) BackendServer.start(0).also { System.setProperty("ghabzino.backend", it.baseUrl()) }
            else BackendServer.start(java.net.URI(setting).port)
        }
    }

    val backend: BackendServer get() = AppRun.backend
    // The settings store is kept in a static made on first use: each run starts with this run's application's one
    val activity: MainActivity = backend.let {
        unnamed.ValueHolder.instance = null
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper (and its delayed posts) until the top screen is an [F]. */
    inline fun <reified F> await(): F {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            (activity.topFragment as? F)?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("${F::class.simpleName} not shown; on screen: ${activity.topFragment?.javaClass?.simpleName}")
    }

    /** Runs the main looper for about a second, for calls that change no screen. */
    fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }

    /** J1's way in: the phone number, the code the stand-in sent, then home. */
    fun login(mobile: String = "09121234567"): MainFragment {
        val phoneScreen = await<EnterPhoneNumberFragment>()
        phoneScreen.binding.phoneLayout.editText.setText(mobile)
        phoneScreen.binding.submitButton.button.performClick()
        val codeScreen = await<EnterOtpCodeFragment>()
        codeScreen.binding.otpInput.editText.setText(backend.sentCode(mobile))
        codeScreen.binding.confirmButton.button.performClick()
        return await()
    }

    override fun close() = activity.finish()
}
