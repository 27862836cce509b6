/*
 * Shows a bottom sheet that lists the given water bill fields for one region and keeps the latest
 * JSON object the list adapter reports. onCreate fills the description and list, then wires the
 * two buttons. Save logs an analytics event, closes the sheet and sends the JSON string with the
 * bill id to the WaterBillInquirySetFields call, refreshing the user token first when needed.
 */
package ir.elrira.ghabzino.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import analytics.AnalyticsLogger
import bottomsheet.BaseBottomSheet
import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.databinding.DialogWaterExtraInfoBinding
import ir.elrira.ghabzino.model.api.WaterBillField
import ir.elrira.ghabzino.model.api.WaterBillInquirySetFieldsInput
import ir.elrira.ghabzino.model.api.WaterBillInquirySetFieldsOutput
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.adapter.WaterExtraInfoAdapter
import ir.elrira.ghabzino.ui.base.ghabzinoApi
import ir.elrira.whygoogle.helper.setUp
import org.json.JSONObject

class WaterExtraInfoDialog(
    private val mainActivity: MainActivity,
    private val billId: String,
    private val regionName: String,
    private val waterBillFields: List<WaterBillField>,
    private val successfulExtraInfoSetCallBack: () -> Unit,
) : BaseBottomSheet<DialogWaterExtraInfoBinding>(mainActivity) {

    override val bindingInflater: (LayoutInflater) -> DialogWaterExtraInfoBinding =
        DialogWaterExtraInfoBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            descriptionTv.text = "اطلاعات وارد شده مربوط به $regionName است"
            extraInfoRv.setUp()
            // Each adapter report replaces extraInfo, so only the most recent JSON object is ever
            // sent.
            extraInfoRv.adapter = WaterExtraInfoAdapter(waterBillFields) {
                extraInfo = it
            }
        }
        bindClickListeners()
    }

    private fun bindClickListeners() {
        with(binding) {
            closeBtn.setOnClickListener(::onCloseClick)
            saveBtn.setOnClickListener(::onSaveClick)
        }
    }

    /**
     * Stays null until the adapter first reports; while null, pressing save only logs the event
     * and the sheet stays open.
     */
    private var extraInfo: JSONObject? = null

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSaveClick(view: View) {
        AnalyticsLogger.logEvent("WaterExtraInfoSaveBtn")
        // The sheet is dismissed before the request starts, so the request runs after the sheet
        // has closed.
        extraInfo?.let { info ->
            dismiss()
            val ghabzinoApi = mainActivity.ghabzinoApi
            val input = WaterBillInquirySetFieldsInput(info.toString(), billId)
            // Only a success handler is set, so successfulExtraInfoSetCallBack runs only when the
            // call succeeds.
            val callStatus = AyanCallStatus<WaterBillInquirySetFieldsOutput> {
                success {
                    successfulExtraInfoSetCallBack()
                }
            }
            val baseUrl = ghabzinoApi.defaultBaseUrl
            // An invalid token is refreshed first; the request is sent once the refresh completes
            if (!ghabzinoApi.checkTokenValidation(ghabzinoApi.getUserToken?.invoke()) && ghabzinoApi.refreshToken != null) {
                // If the token is invalid but null or empty, no refresh is attempted and control
                // falls through to the direct call below.
                if (!ghabzinoApi.getUserToken?.invoke().isNullOrEmpty()) {
                    ghabzinoApi.refreshToken?.invoke(ghabzinoApi.getUserToken?.invoke()) {
                        ghabzinoApi.callSite(
                            object : TypeToken<WaterBillInquirySetFieldsOutput>() {},
                            callStatus,
                            "WaterBillInquirySetFields",
                            input,
                            null,
                            true,
                            null,
                            baseUrl
                        )
                    }
                    // Returning here keeps the direct call below from also sending the request
                    // while the refresh is pending.
                    return
                }
            }
            ghabzinoApi.callSite(
                object : TypeToken<WaterBillInquirySetFieldsOutput>() {},
                callStatus,
                "WaterBillInquirySetFields",
                input,
                null,
                true,
                null,
                baseUrl
            )
        }
    }

}
