/*
 * Opens an incoming link, first asking for the password if the lock has expired, then sends the
 * user to MainActivity. The link is routed one of three ways. A link containing "ghabzino" has its
 * first path segment mapped to an inquiry name, passed as "catchInquiry". A link containing "gbzn"
 * has its prefix stripped and is passed as "deepLink". Any other link is sent to the server, and
 * the returned token is passed as "catchInquiry".
 */
package ir.elrira.ghabzino.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.EnterPasswordBottomSheet
import java.util.Locale
import unnamed.InquiryDescriptor
import unnamed.LinkCatcherBinding
import unnamed.LinkInput
import unnamed.ResultUtils

class LinkCatcherActivity : BaseActivity<LinkCatcherBinding>() {

    companion object {}

    override val insiderBinder: (LayoutInflater) -> LinkCatcherBinding
        get() = LinkCatcherBinding::inflate

    override fun handleStartTransition() {
    }

    override val fragmentHost: FrameLayout
        get() = insiderContentBinding.fragmentContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The prompt appears only when a password is set and the last active time plus the timeout
        // is already past. For example, last active 1000 with timeout 500 gives 1500; at 1600 the
        // prompt is shown.
        if (ResultUtils.isPasswordEnabled() && ResultUtils.getLastActiveTime() + ResultUtils.getLockTimeout() < System.currentTimeMillis()) {
            // Routing waits in this callback, so no link is handled until the password step
            // completes.
            EnterPasswordBottomSheet(this) {
                continueLogic()
            }.show()
        } else
            continueLogic()
    }

    private fun continueLogic() {
        // With no data URI, nothing is routed and this activity is not finished.
        intent.data?.let {
            val data = it.toString()
            // This flag is saved for every link, before any branch is chosen.
            ResultUtils.preferencesManager.savePreference("isFromCallbackActivity", true)
            // The whole link text is lowercased and searched, so "ghabzino" can match in the host,
            // path or query. This test runs before the "gbzn" test.
            if (data.lowercase(Locale.ROOT).contains("ghabzino")) {
                // The path segment selects which inquiry the main screen opens
                val segment = it.pathSegments.firstOrNull()?.lowercase(Locale.ROOT) ?: ""
                // A missing or unlisted segment gives an empty name, which is still put in the
                // extra. Both "trafficfines" and "motorcyclefines" map to the same inquiry.
                val inquiryName = when (segment) {
                    "electricity" -> "ElectricityBillInquiry"
                    "gas" -> "AggregateGasBillInquiry"
                    "water" -> "WaterBillInquiry"
                    "trafficfines" -> "AggregateFinesInquiryByPlateNumber"
                    "freeway" -> "FreewayTollBillInquiry"
                    "aggregatefreeway" -> "AggregateFreewayTollBillInquiry"
                    "freewaydetailed" -> "FreewayTollBillInquiryDetailed"
                    "parktollbill" -> "VehicleParkTollBillInquiry"
                    "trafficplan" -> "CarTollBillInquiry"
                    "phone" -> "FixedLineBillInquiry"
                    "mci" -> "MCIMobileBillInquiry"
                    "mtn" -> "MtnMobileBillInquiry"
                    "rightel" -> "RightelMobileBillInquiry"
                    "topup" -> "TopUpChargeInquiry"
                    "platenumber" -> "NajiServicePlateNumbersInquiry"
                    "drivinglicense" -> "NajiServiceDrivingLicenseStatusInquiry"
                    "negativepoint" -> "NajiServiceDrivingLicenseNegativePointInquiry"
                    "cardocuments" -> "NajiServiceCarIdentificationDocumentsStatusInquiry"
                    "cartax" -> "CarTaxInquiryV2"
                    "motortax" -> "MotorTaxInquiryV2"
                    "annualtoll" -> "CarAnnualTollBillInquiryV2"
                    "shahrdari" -> "TehranMunicipalityDirectTollBillInquiry"
                    "motorcyclefines" -> "AggregateFinesInquiryByPlateNumber"
                    "internetpackage" -> "TopUpInternetPackageInquiry"
                    else -> ""
                }
                val intent = Intent(this@LinkCatcherActivity, MainActivity::class.java)
                intent.putExtra("catchInquiry", inquiryName)
                startActivity(intent)
                finish()
            } else if (data.lowercase(Locale.ROOT).contains("gbzn")) {
                val intent = Intent(this@LinkCatcherActivity, MainActivity::class.java)
                intent.putExtra("deepLink", data.replace("gbzn://gbzn?",""))
                startActivity(intent)
                finish()
            } else {
                // Any other link is sent to the server to find out which bill it refers to
                ghabzinoApiServer2.call<InquiryDescriptor>("AnaliseBillNotificationLink", LinkInput(data)) {
                    reportProgress = false
                    onResponse { output ->
                        val intent = Intent(this@LinkCatcherActivity, MainActivity::class.java)
                        // The extra holds null if the response has no output.
                        intent.putExtra("catchInquiry", output?.analysedBillNotificationToken)
                        startActivity(intent)
                        finish()
                    }
                    // Finish is also called here, not only after a response.
                    onEnd {
                        finish()
                    }
                }
            }
        }
    }
}
