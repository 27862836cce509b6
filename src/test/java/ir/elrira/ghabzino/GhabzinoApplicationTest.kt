/*
 * Checks under Robolectric that the application object created for the test run is a
 * GhabzinoApplication.
 */
package ir.elrira.ghabzino

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GhabzinoApplicationTest {

    @Test
    fun manifestNamesTheApplication() {
        assertTrue(RuntimeEnvironment.getApplication() is GhabzinoApplication)
    }
}
