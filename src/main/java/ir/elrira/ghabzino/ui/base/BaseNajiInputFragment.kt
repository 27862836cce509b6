/*
 * Provides the Naji-specific values that InquiryActivityHost asks for, and wires up SMS
 * one-time-code reading. startOtpReader first stores the given bottom sheet. It then fetches the
 * code pattern from app config asynchronously, starts the SMS reader with that pattern, and
 * forwards each received code into the sheet.
 */
package ir.elrira.ghabzino.ui.base

import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import unnamed.AppConfig
import unnamed.fetchAppConfig
import unnamed.InquiryActivityHost
import unnamed.ProductModel

abstract class BaseNajiInputFragment : BaseInputFragment(), InquiryActivityHost {

    override var customInquiryType: String? = null
    override val shouldInitSmsOtpReader = true

    override val itemsForGoBankEvent: Array<String>? = null

    override val productForNajiCommonLogic: ProductModel get() = product

    override val customProduct: ProductModel? = null

    override val activityForNajiCommonLogic: BaseActivity<*>
        get() = mainActivity

    /**
     * Open so subclasses can supply the pattern another way; the result arrives through the
     * callback, not as a return value.
     */
    open fun getNajiOtpRegexPattern(callback: (String) -> Unit) {
        fetchAppConfig(cacheServer2.apiServer) { config: AppConfig ->
            // Fall back to a four-digit code when no pattern is configured
            callback(config.NajiServicesRegex ?: "[0-9]{4}")
        }
    }

    override fun startOtpReader(otpBottomSheet: EnterOTPBottomSheet?) {
        this.otpBottomSheet = otpBottomSheet
        getNajiOtpRegexPattern { regex ->
            startSmsOtpReader(regex, onOtpReceived = { otp: String, _: String ->
                otpBottomSheet?.setOtp(otp)
            })
        }
    }

    override fun onOtpBottomSheetDetached() {}
}
