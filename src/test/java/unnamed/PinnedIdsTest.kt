package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PinnedIdsTest {

    @Test
    fun idsHeldInTheCodeNameTheirResources() {
        val resources = RuntimeEnvironment.getApplication().resources
        assertEquals("ir.elrira.ghabzino:string/confirm", resources.getResourceName(StringIds.confirm))
        assertEquals("تایید", resources.getString(StringIds.confirm))
        assertEquals("ir.elrira.ghabzino:id/acceptTermsAndConditionsCb", resources.getResourceName(ViewIds.acceptTermsAndConditionsCb))
    }
}
