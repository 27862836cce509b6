package ir.elrira.ghabzino

import android.os.Looper
import backend.BackendServer
import ir.elrira.ghabzino.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The program's start (README): Robolectric, the host, launches MainActivity, the manifest's
 * launcher, with the backend stand-in running and the server setting pointing at it, and prints the
 * screen it comes to. Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val backend = BackendServer.start(0)
        System.setProperty("ghabzino.backend", backend.baseUrl())
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idle()
                if (activity.topFragment != null) return@repeat
                Thread.sleep(10)
            }
            println("Backend stand-in at ${backend.baseUrl()}")
            println("Started ${activity.javaClass.simpleName}; on screen: ${activity.topFragment?.javaClass?.simpleName}")
        } finally {
            backend.stop()
        }
    }
}
