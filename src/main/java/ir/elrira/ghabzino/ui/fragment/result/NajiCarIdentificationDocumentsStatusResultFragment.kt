/*
 * Shows the result of a car card and document status inquiry as a key-value list, and lets the
 * user pass the card's postal barcode on to a post tracking inquiry. The caller sets result, and
 * optionally source, before the fragment is created, and onCreate reads result.detail to fill the
 * list. The basket action sends the barcode to PostTrackingInquiry through ghabzinoApi2 and, on
 * success, opens PostTrackingResultFragment with the response parameters. When source is
 * "inquiry", the back press is held until the user confirms in a bottom sheet.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.annotation.SuppressLint
import android.view.LayoutInflater
import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.InsiderNajaPlateNumbersBinding
import ir.elrira.ghabzino.model.api.InquiryHistory
import ir.elrira.ghabzino.model.api.NajiServiceCarIdentificationDocumentsStatusInquiryOutput
import ir.elrira.ghabzino.model.api.inquiry.post.PostTrackingInquiry
import ir.elrira.ghabzino.model.constant.KeyValue
import ir.elrira.ghabzino.ui.adapter.KeyValueAdapter
import ir.elrira.ghabzino.ui.base.legacy.BaseResultFragment
import ir.elrira.ghabzino.ui.bottomSheet.YesNoBottomSheet
import ir.elrira.whygoogle.helper.verticalSetup

class NajiCarIdentificationDocumentsStatusResultFragment : BaseResultFragment<InsiderNajaPlateNumbersBinding>() {

    /**
     * Must be set before onCreate; if it or its detail is null, the list stays empty, and a null
     * result also makes inquiryHistory null.
     */
    var result: NajiServiceCarIdentificationDocumentsStatusInquiryOutput? = null

    /**
     * Only the exact value "inquiry" changes the back behaviour; any other value, or null, leaves
     * it to the base class.
     */
    var source: String? = null
    override val product: String
        get() = "NajaCarIdentificationDocumentsStatus"

    override val inquiryHistory: InquiryHistory?
        get() = result?.inquiry

    override val binder: (LayoutInflater) -> InsiderNajaPlateNumbersBinding
        get() = InsiderNajaPlateNumbersBinding::inflate

    override val insiderLayoutId: Int
        get() = R.layout.insider_naja_plate_numbers

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
        binding.b.setText("پیگیری ارسال مدارک خودرو")
        insiderBinding.b.verticalSetup()


        // Rows are built only when detail exists, and each field is passed to KeyValue even when
        // it is null.
        if (result != null) {
            if (result?.detail != null) {
                insiderBinding.b.setAdapter(
                    KeyValueAdapter(
                        listOf(
                            KeyValue("بارکد پستی کارت خودرو", result?.detail?.cardPostalBarcode),
                            KeyValue("وضعیت کارت خودرو", result?.detail?.cardTitle),
                            KeyValue("تاریخ چاپ کارت", result?.detail?.cardDateTime),
                            KeyValue("وضعیت سند", result?.detail?.documentTitle),
                            KeyValue("تاریخ چاپ سند", result?.detail?.documentDateTime)
                        ), highlight = true, showDivider = true
                    )
                )

            }
        }

    }

    override fun onBackPressed(): Boolean {
        if (source == "inquiry") {
            // Returning true consumes the press, so the screen closes only if the positive button
            // in the sheet calls the base onBackPressed after the cached basic info arrives.
            cache.rahvarBasicInfo.getApiResult {
                YesNoBottomSheet(
                    mainActivity(),
                    it.backRulesOther,
                    onPositiveButtonClicked = {
                        super.onBackPressed()
                    }
                ).show()
            }
            return true
        } else {
            return super.onBackPressed()
        }
    }


    override fun onAddBillToBasketClicked() {
        // The input is null when detail or the barcode is missing, and the call below is still
        // made with that null input.
        val input = result?.detail?.cardPostalBarcode?.let { PostTrackingInquiry.Input(it) }
        val status = AyanCallStatus<PostTrackingInquiry.Output> {
            success {
                // The qualified this makes start run on the fragment rather than on the
                // AyanCallStatus receiver.
                this@NajiCarIdentificationDocumentsStatusResultFragment.start(
                    PostTrackingResultFragment().apply {
                        this@apply.output = it.response?.parameters
                    }
                )
            }
        }
        // Both call paths below use this same base URL.
        val baseUrl = ghabzinoApi2.defaultBaseUrl
        // An invalid token is refreshed first and the call is made once the refresh completes
        if (!ghabzinoApi2.checkTokenValidation(ghabzinoApi2.getUserToken?.invoke())
            && ghabzinoApi2.refreshToken != null
            && !ghabzinoApi2.getUserToken?.invoke().isNullOrEmpty()
        ) {
            ghabzinoApi2.refreshToken?.invoke(ghabzinoApi2.getUserToken?.invoke()) {
                ghabzinoApi2.callSite(
                    object : TypeToken<PostTrackingInquiry.Output>() {},
                    status,
                    "PostTrackingInquiry",
                    input,
                    null,
                    true,
                    null,
                    baseUrl
                )
            }
            // This return stops the direct call below from also running, so only the call in the
            // refresh callback is made.
            return
        }
        // Reached when the token is valid, when there is no refresh function, or when the user
        // token is null or empty.
        ghabzinoApi2.callSite(
            object : TypeToken<PostTrackingInquiry.Output>() {},
            status,
            "PostTrackingInquiry",
            input,
            null,
            true,
            null,
            baseUrl
        )
    }
}
