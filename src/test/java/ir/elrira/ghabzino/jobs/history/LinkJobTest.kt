/*
 * Robolectric tests that feed view links to LinkCatcherActivity, wait for the intent it starts
 * MainActivity with, then launch the app on that intent through AppRun and check which screen
 * opens or which "catchInquiry" extra was handed over. The caught helper logs in first and then
 * polls the main looper until the intent appears. The main helper pulls intents off the catcher's
 * started-activity queue, so every intent it passes over is consumed and a second call cannot
 * return a MainActivity intent that an earlier call already took. The remaining tests cover the
 * passcode gate, gbzn action links, bill notification links, targeted push actions and the OCR
 * relay into a running MainActivity.
 */
package ir.elrira.ghabzino.jobs.history

import android.content.Intent
import android.net.Uri
import android.os.Looper
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.activity.LinkCatcherActivity
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.activity.OcrCallbackActivity
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import ir.elrira.ocr_sdk.data.GetCardOcrResult
import ir.elrira.ocr_sdk.data.model.OcrSdkOcrDataResult
import unnamed.InputType
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.EnterPasswordBottomSheet
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.GasBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.PaperBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryStepOneFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarTaxInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarTrafficFinesInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.FreewayTollInquirySummaryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.MotorTaxInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.ElectricityBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.GasBillResultFragment
import ir.elrira.pushsdk.model.action.TargetedClassAction
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ResultUtils

/** Links and notifications open a service from the start (the link catcher hands MainActivity what to open). */
@RunWith(RobolectricTestRunner::class)
class LinkJobTest {

    /** The intent the link catcher started MainActivity with, if any yet. */
    private fun main(catcher: LinkCatcherActivity): Intent? =
        generateSequence { shadowOf(catcher).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }

    /** Logs [mobile] in, then has the link catcher take [link]; the intent it starts MainActivity with. */
    private fun caught(mobile: String, link: String): Intent {
        // The login runs in its own AppRun, which is closed before the catcher is built, so the
        // catcher starts only after a login has completed.
        AppRun().use { it.login(mobile) }
        val catcher = Robolectric.buildActivity(LinkCatcherActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        // Polls at most 100 rounds of a 20 ms sleep followed by a looper idle, which comes to
        // roughly two seconds before giving up.
        repeat(100) {
            // Sleeping between idles gives work that is not on the main looper time to post its
            // result, so the next idle can run it.
            AppRun.backend.let { Thread.sleep(20) }
            shadowOf(Looper.getMainLooper()).idle()
            // This return leaves caught itself, not only the repeat lambda, as soon as the catcher
            // has started MainActivity.
            main(catcher)?.let { return it }
        }
        // Reached only when all 100 rounds pass without a MainActivity intent; the message names
        // the link.
        throw AssertionError("the link catcher started nothing for $link")
    }

    @Test
    fun serviceLinkOpensItsInputScreen() {
        // Only this first link goes through caught and its login; the links in the loop below
        // reuse that session and idle once instead of polling.
        val intent = caught("09127000101", "https://ghabzino.com/electricity")
        AppRun(intent).use { it.await<ElectricityBillInquiryFragment>() }
        // the names the inquiry table lacks open their product's screen; a name with no product the paper bill's
        mapOf("gas" to GasBillInquiryFragment::class, "trafficfines" to CarTrafficFinesInquiryFragment::class,
            "motorcyclefines" to CarTrafficFinesInquiryFragment::class, "aggregatefreeway" to FreewayTollInquirySummaryFragment::class,
            "freewaydetailed" to FreewayTollInquirySummaryFragment::class, "cartax" to CarTaxInquiryFragment::class,
            "motortax" to MotorTaxInquiryFragment::class, "annualtoll" to CarAnnualTollInquiryStepOneFragment::class,
            "parktollbill" to PaperBillInquiryFragment::class
        ).forEach { (segment, screen) ->
            val catcher = Robolectric.buildActivity(LinkCatcherActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://ghabzino.com/$segment"))).setup().get()
            // A single idle must be enough for the catcher to start MainActivity; if it is not,
            // main returns null and the !! below throws.
            shadowOf(Looper.getMainLooper()).idle()
            // The segment is the failure message, so a mismatch names the link, and the exact
            // class is compared, so a subclass of the expected screen would fail.
            AppRun(main(catcher)!!).use { assertEquals(segment, screen, it.await<BaseInputFragment>()::class) }
        }
    }

    @Test
    fun unknownServiceLinkOpensHome() {
        val intent = caught("09127000107", "https://ghabzino.com/nosuchservice")
        // getStringExtra gives null for a missing extra, so comparing with "" shows that the extra
        // is present and empty.
        assertEquals("", intent.getStringExtra("catchInquiry"))
        AppRun(intent).use { app ->
            app.await<MainFragment>()
            // Settling after the await lets any later navigation run before the check that
            // MainFragment is still on top.
            app.settle()
            assertTrue(app.activity.topFragment is MainFragment)
        }
    }

    @Test
    fun siteLinkWithoutServiceOpensHome() {
        // A link with no path gets the same empty "catchInquiry" as an unknown service.
        assertEquals("", caught("09127000108", "https://ghabzino.com").getStringExtra("catchInquiry"))
    }

    @Test
    fun serviceLinkWaitsForThePasscode() {
        AppRun().use { it.login("09127000105") }
        // The passcode is stored after the login, so the catcher built next finds a lock set.
        ResultUtils.preferencesManager.putEncrypted("password", "1234")
        val catcher = Robolectric.buildActivity(LinkCatcherActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://ghabzino.com/gas"))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The newest dialog must be the passcode sheet; any other dialog makes this cast throw.
        val lock = ShadowDialog.getLatestDialog() as EnterPasswordBottomSheet
        // While the passcode sheet is open, the catcher has not started MainActivity.
        assertNull(main(catcher))
        // The buttons are matched to digits by their text, so the order of this list has no
        // bearing on which key is pressed.
        val keys = lock.binding.b.run { listOf(j, s, q, h, f, p, o, d, i, t) }
        "1234".forEach { digit -> keys.first { it.text.toString() == digit.toString() }.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        // Only after the right passcode does the catcher forward the gas link, as the
        // "AggregateGasBillInquiry" inquiry.
        assertEquals("AggregateGasBillInquiry", main(catcher)!!.getStringExtra("catchInquiry"))
    }

    @Test
    fun gbznLinkRunsItsAction() {
        val intent = caught("09127000102", "gbzn://gbzn?call:02188776655")
        AppRun(intent).use { app ->
            app.settle()
            val opened = app.openedLinks()
            // The "call:" action becomes a tel: URI made of the digits after the colon; the list
            // of opened links is the failure message.
            assertTrue(opened.toString(), "tel:02188776655" in opened)
        }
    }

    @Test
    fun billNotificationLinkIsAnalysedAndInquired() {
        val intent = caught("09127000103", "https://sms.example.ir/b?id=123456712333")
        // A notification link's id is put after the inquiry name, separated by "|", so the inquiry
        // runs with that bill id.
        assertEquals("GasBillInquiryByBillID|123456712333", intent.getStringExtra("catchInquiry"))
        AppRun(intent).use { assertEquals("123456712333", it.await<GasBillResultFragment>().billResultOutput!!.bill!!.billID) }
    }

    @Test
    fun pushWithTargetOpensItsInquiry() {
        AppRun().use { app ->
            app.login("09127000104")
            // The inquiry is made through a direct call so that its server ID can go into the push
            // payload.
            val id = app.call("GasBillInquiryByBillID", JSONObject().put("BillID", "123456712333")).getJSONObject("Inquiry").getLong("ID")
            // The payload names a class by its full name and carries the inquiry ID as JSON under
            // "inquiryId".
            val model = TargetedClassAction.Model("ir.elrira.ghabzino.ui.fragment.multiTabFragment.GasBillFragment", "{\"inquiryId\":$id}")
            // This intent carries only the push extra and is launched while the outer AppRun is
            // still open.
            AppRun(Intent().putExtra(TargetedClassAction.TARGETED_CLASS_PROPERTIES_TAG, model)).use {
                assertEquals("123456712333", it.await<GasBillResultFragment>().billResultOutput!!.bill!!.billID)
            }
        }
    }

    @Test
    fun ocrRelayReachesTheScreenThatAsked() {
        AppRun(caught("09127000106", "https://ghabzino.com/electricity")).use { app ->
            val screen = app.await<ElectricityBillInquiryFragment>()
            // One OCR entry, keyed by the NationalID input type's value, carries the scanned
            // national code.
            val scan = OcrSdkOcrDataResult("NationalCard", listOf(GetCardOcrResult.OcrResult(InputType.NationalID.value, "0012345678")))
            // The relay is told which fragment asked for the scan by that fragment's class name.
            val relay = Robolectric.buildActivity(OcrCallbackActivity::class.java, Intent().putExtra("OcrResult", scan)
                .putExtra("fragment", ElectricityBillInquiryFragment::class.java.name)).setup().get()
            // first() throws if the relay starts no MainActivity, which fails the test.
            val forwarded = generateSequence { shadowOf(relay).nextStartedActivity }.first { it.component?.className == MainActivity::class.java.name }
            // onNewIntent is not public, so it is called by reflection; this hands the intent to
            // the running activity instead of starting a new one.
            MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(app.activity, forwarded)
            // The screen that asked for the scan, not a new instance, receives the national code.
            assertEquals("0012345678", screen.scannedData.nationalId)
        }
    }
}
