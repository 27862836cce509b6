package ir.elrira.ghabzino

import backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The program's start (README): Robolectric, the host, creates the app from the manifest with the
 * backend stand-in running. MainActivity is not in the build yet, so this starts
 * GhabzinoApplication alone and says so. Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val backend = BackendServer.start(0)
        try {
            val app = RuntimeEnvironment.getApplication()
            println("Backend stand-in at ${backend.baseUrl()}")
            println("Started ${app.javaClass.name} (${app.packageName}); MainActivity is not in the build yet.")
        } finally {
            backend.stop()
        }
    }
}
