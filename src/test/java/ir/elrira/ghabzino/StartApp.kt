package ir.elrira.ghabzino

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program's start (README): Robolectric, the host, launches MainActivity, the manifest's
 * launcher, with the backend stand-in running and the server setting pointing at it, and prints the
 * screen it comes to. Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        AppRun().use { app ->
            app.settle()
            println("Backend stand-in at ${app.backend.baseUrl()}")
            println("Started ${app.activity.javaClass.simpleName}; on screen: ${app.activity.topFragment?.javaClass?.simpleName}")
        }
    }
}
