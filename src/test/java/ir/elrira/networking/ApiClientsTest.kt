package ir.elrira.networking

import android.os.Looper
import ir.elrira.ghabzino.AppRun
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.api.AyanCommonCallStatus
import ir.elrira.ayannetworking.ayanModel.Failure
import ir.elrira.ayannetworking.ayanModel.FailureRepository
import ir.elrira.ghabzino.GhabzinoApplication
import ir.elrira.ghabzino.model.api.LoginInput
import ir.elrira.ghabzino.model.api.LoginOutput
import ir.elrira.ghabzino.model.api.RequestActivationCodeInput
import ir.elrira.ghabzino.model.api.RequestActivationCodeOutput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ApiClient
import unnamed.ApiFailure
import unnamed.CustomerInfo
import unnamed.FailureType
import unnamed.LifecycleCallbacks

/** Both clients against the backend stand-in: a login through the older one, a profile and an expired session through the newer one. */
@RunWith(RobolectricTestRunner::class)
class ApiClientsTest {

    private val backend = AppRun.backend

    private val app get() = RuntimeEnvironment.getApplication() as GhabzinoApplication

    private fun <T> await(value: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    private fun login(mobile: String): String {
        val api = app.ghabzinoApi2
        var sent: RequestActivationCodeOutput? = null
        api.ayanCall(AyanCallStatus<RequestActivationCodeOutput> { success { sent = it.response?.parameters } },
            "RequestActivationCode", RequestActivationCodeInput("Android", "", "2.6.5", mobile), hasIdentity = false)
        assertTrue(await { sent }.TwoPhaseAuthentication)
        var token: String? = null
        api.ayanCall(AyanCallStatus<LoginOutput> { success { token = it.response?.parameters?.Token } },
            "Login", LoginInput(backend.sentCode(mobile), "Android", "2.6.5", mobile, ""), hasIdentity = false)
        return await { token }
    }

    @Test
    fun olderClientLogsInAndRoutesAWrongCodeToTheCommonStatus() {
        assertFalse(login("09121234567").isEmpty())
        val api = app.ghabzinoApi2
        var failure: Failure? = null
        api.setCommonCallStatus(AyanCommonCallStatus { failure { failure = it } })
        api.ayanCall(AyanCallStatus<LoginOutput>(), "Login", LoginInput("00000", "Android", "2.6.5", "09121234567", ""), hasIdentity = false)
        val wrongCode = await { failure }
        assertEquals(FailureRepository.REMOTE, wrongCode.failureRepository)
        assertEquals("GE1M02", wrongCode.failureCode)
    }

    @Test
    fun newerClientReadsTheProfileAndSendsAnExpiredSessionToTheCommonStatus() {
        val token = login("09351112233")
        var profile: CustomerInfo? = null
        ApiClient(app, { token }, null).callGetProfileInfoV2 { onSuccess = { profile = it } }
        assertEquals("09351112233", await { profile }.mobileNumber)

        var expired: ApiFailure? = null
        val common = LifecycleCallbacks().apply { endCallback = { expired = it } }
        ApiClient(app, { "no-such-session" }, null, common).simpleCallGetEndUserActiveSessions { throw AssertionError("answered") }
        assertEquals(FailureType.SessionExpired, await { expired }.failureType)
    }
}
