/*
 * Shows a list of transaction reports as rows with alternating backgrounds, whose icons and
 * colours are picked from each report's type string, and lets the user open the extra details of a
 * row. onBindViewHolder draws a row from the report's fields, including header and detail lists
 * when the report already holds them. The click listener set in onCreateViewHolder either
 * collapses the open lists or asks the server for the report's detail, refreshing the user token
 * first when it is not valid. On success, known inquiry types open their own result fragment
 * through the hosting fragment. Other types store the returned header and details on the report
 * and rebind the row, so onBindViewHolder then shows them.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.gson.reflect.TypeToken
import helper.isEmpty
import helper.isNotEmpty
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowRahvarHistoryBinding
import ir.elrira.ghabzino.model.api.GetNajiServiceTransactionReportsDetailInput
import ir.elrira.ghabzino.model.api.GetNajiServiceTransactionReportsDetailOutput
import ir.elrira.ghabzino.model.api.NajiServiceTransactionReport
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.bottomSheet.TypedErrorBottomSheet
import ir.elrira.ghabzino.ui.fragment.result.CarTaxResultFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaDrivingLicenceNegativePointResultFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaDrivingLicenceStatusResultFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaPlateNumberResultFragment
import ir.elrira.ghabzino.ui.fragment.result.NajiCarIdentificationDocumentsStatusResultFragment
import ir.elrira.ghabzino.ui.fragment.result.NoDetailTrafficFinesResultFragment
import ir.elrira.ghabzino.ui.fragment.result.TechnicalInspectionResultFragment
import ir.elrira.ghabzino.ui.fragment.result.ThirdPartyInsuranceResultFragment
import ir.elrira.ghabzino.ui.fragment.result.TrafficFinesResultFragment
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.clearAdapter
import ir.elrira.whygoogle.helper.format
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.setVisible
import ir.elrira.whygoogle.helper.show

/**
 * The hosting fragment gives access to its ghabzinoApi2 client, its navigateTo method and its
 * activity for error sheets; the items list goes to the base adapter together with a null second
 * argument.
 */
class NajiHistoryAdapter (private val ayanFragment: AyanFragment<*>, items: MutableList<NajiServiceTransactionReport>) :
    CommonAdapter<NajiServiceTransactionReport, RowRahvarHistoryBinding>(items, null) {

    /**
     * The row binding's inflate function is handed to the base adapter, which builds each row's
     * view from it.
     */
    override val bindingInflater: (android.view.LayoutInflater, ViewGroup?, Boolean) -> RowRahvarHistoryBinding = RowRahvarHistoryBinding::inflate

    override fun onBindViewHolder(holder: CommonViewHolder<NajiServiceTransactionReport, RowRahvarHistoryBinding>,
                                  position: Int
    ) {
        // The base binding runs first, so every setting below is applied on top of whatever the
        // base adapter sets for the row.
        super.onBindViewHolder(holder, position)
        // Odd positions get white and even ones the light primary tint, so position 0 is tinted, 1
        // is white, 2 is tinted again.
        holder.itemView.setBackgroundResource(if (position % 2 == 1) R.color.colorWhite else R.color.colorPrimary_10)
        // The same "charge" test picks the icon here, its tint on the next line and its bordered
        // circle after that: a charge shows the add icon, and every other type shows the remove
        // icon in the error colour.
        holder.mainView.statusIcon.setImageResource(if (itemsToView[position].type == "charge") R.drawable.ic_add else R.drawable.ic_baseline_remove_24)
        holder.mainView.statusIcon.setColorFilter(ContextCompat.getColor(holder.itemView.context, if (itemsToView[position].type == "charge") R.color.colorStamp else R.color.error)
        )
        holder.mainView.statusIcon.setBackgroundResource(if (itemsToView[position].type == "charge") R.drawable.gray_circle_primary_border else R.drawable.gray_circle_error_border)
        holder.mainView.amountTv.text = itemsToView[position].amount.format()
        holder.mainView.dateTv.text = itemsToView[position].dateTime
        // When a report has no title, its type's display name is shown instead.
        holder.mainView.titleTv.text = itemsToView[position].title ?: itemsToView[position].typeShowName
        // The detail label is shown only for reports flagged as having extra info, and the click
        // handler uses the same flag to ignore taps.
        holder.mainView.detailTv.setVisible(itemsToView[position].hasExtraInfo)
        // Each of these branches sets or clears the lists every time a row is bound, because row
        // views are reused and would otherwise keep another report's lists.
        if (itemsToView[position].resultHeader.isNotEmpty()) {
            holder.mainView.detailRv.clearAdapter()
            // The header is passed to a key-value adapter together with true and a text colour
            // resource.
            holder.mainView.detailRv.adapter = KeyValueAdapter(itemsToView[position].resultHeader!!, true, R.color.text_10)
        }
        // Nested details get their own list and the "more detail" label, and both are cleared and
        // hidden when the report has no details.
        if (itemsToView[position].resultDetails.isNotEmpty()) {
            holder.mainView.moreDetailRv.clearAdapter()
            holder.mainView.moreDetailRv.adapter =
                HighlightedCascadeKeyValueAdapter(itemsToView[position].resultDetails!!)
            holder.mainView.moreDetailTv.show()
        } else {
            holder.mainView.moreDetailRv.adapter = null
            holder.mainView.moreDetailTv.hide()
        }
        // This check runs last, so a report without a header never shows its details, even if it
        // holds some. For example, empty header plus two details leaves both lists empty and the
        // label hidden.
        if (itemsToView[position].resultHeader.isEmpty()) {
            holder.mainView.detailRv.adapter = null
            holder.mainView.moreDetailRv.adapter = null
            holder.mainView.moreDetailTv.hide()
        }
        // Both motor fine inquiry types share one icon. Any type missing from this list passes 0
        // instead of a drawable id.
        holder.mainView.typeIcon.setImageResource(
            when (itemsToView[position].type) {
                "MotorTaxInquiry" -> R.drawable.ic_motor_tax
                "CarTaxInquiry" -> R.drawable.ic_car_tax
                "charge" -> R.drawable.ic_rahvar_wallet
                "NajiServiceDrivingLicenseStatusInquiry" -> R.drawable.ic_driving_license_status
                "NajiServiceDrivingLicenseNegativePointInquiry" -> R.drawable.ic_naja_driving_licence_negative_point
                "NajiServicePlateNumbersInquiry" -> R.drawable.ic_naja_plate_numbers
                "NajiServiceCarIdentificationDocumentsStatusInquiry" -> R.drawable.ic_naja_car_identification_documents_status
                "TrafficFinesInquiryByPlateNumberNoDetail" -> R.drawable.ic_car_no_detail_rahvar_history
                "TrafficFinesInquiryByPlateNumber" -> R.drawable.ic_car_rahvar_history
                "MotorTrafficFinesInquiryByPlateNumberNoDetail" -> R.drawable.ic_motor_rahvar_history
                "MotorTrafficFinesInquiryByPlateNumber" -> R.drawable.ic_motor_rahvar_history
                "ThirdPartyInsuranceInquiry" -> R.drawable.ic_third_party_insurance
                "TechnicalExaminationCertificateInquiry" -> R.drawable.ic_technical
                else -> 0
            }
        )

    }

    /**
     * The click behaviour is set up here, once for each view holder, not in onBindViewHolder, so a
     * reused holder keeps a single listener.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder<NajiServiceTransactionReport, RowRahvarHistoryBinding> {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        // The item is read through adapterPosition at click time, so the tap always acts on the
        // report the holder shows at that moment.
        viewHolder.registerClickListener(viewHolder.itemView) {
            if (!itemsToView[viewHolder.adapterPosition].hasExtraInfo) {
                return@registerClickListener
            }
            // A tap on a row whose header list already has content works as a collapse: both lists
            // lose their adapters and the label is hidden. The report keeps its stored header and
            // details.
            if (viewHolder.mainView.detailRv.adapter.isNotEmpty()) {
                viewHolder.mainView.detailRv.adapter = null
                viewHolder.mainView.moreDetailRv.adapter = null
                viewHolder.mainView.moreDetailTv.hide()
            } else {
                // The clicked report is captured here so the success callback can still find it
                // after the list or the holder has changed while the request was running.
                val ghabzinoApi2 = ayanFragment.ghabzinoApi2
                val clickedItem = itemsToView[viewHolder.adapterPosition]
                // The detail request carries only the report's uniqueID.
                val input =
                    GetNajiServiceTransactionReportsDetailInput(clickedItem.uniqueID)
                // Only a success handler is defined in this status object.
                val status = AyanCallStatus<GetNajiServiceTransactionReportsDetailOutput> {
                    success {
                        // A missing response or parameters leaves detailOutput null, and the
                        // in-row path then stores null header and details on the report.
                        val detailOutput = it.response?.parameters

                        // Shows the returned details inside the row itself
                        fun showDetailsInRow() {
                            // The report is looked up again because its position may have moved or
                            // it may have left the list. A result of -1 means it is gone, and then
                            // no row is refreshed.
                            val position = itemsToView.indexOf(clickedItem)
                            // The holder's header list is only touched when the holder still shows
                            // this report, since holders are reused for other rows during the
                            // request.
                            if (viewHolder.adapterPosition == position)
                                viewHolder.mainView.detailRv.clearAdapter()
                            // Storing the result on the report lets the notifyItemChanged rebind
                            // draw the lists through the header and detail checks in
                            // onBindViewHolder.
                            clickedItem.resultHeader =
                                detailOutput?.detail?.resultHeader
                            clickedItem.resultDetails =
                                detailOutput?.detail?.resultDetails
                            if (position >= 0) notifyItemChanged(position)
                        }

                        // A known type with a result screen opens that fragment with source set to
                        // "history". A null detail, a null type or an unknown type falls back to
                        // the in-row display.
                        if (detailOutput?.detail?.type != null)
                            when (detailOutput.detail.type) {
                                "CarTaxInquiry", "MotorTaxInquiry" -> {
                                    // When the tax data is empty, nothing happens: no screen opens
                                    // and the row is not updated. The technical, third party, car
                                    // document, negative point and license status branches behave
                                    // the same way.
                                    if (detailOutput.detail.carTaxInquiry.isNotEmpty())
                                        ayanFragment.navigateTo(CarTaxResultFragment().apply {
                                            output = detailOutput.detail.carTaxInquiry
                                            source = "history"
                                        })
                                }
                                "MotorTrafficFinesInquiryByPlateNumberNoDetail",
                                "TrafficFinesInquiryByPlateNumberNoDetail" -> {
                                    // The no-detail fines screen opens with no emptiness check,
                                    // and the payment warning and its description are passed
                                    // along.
                                    ayanFragment.navigateTo(NoDetailTrafficFinesResultFragment().apply {
                                        output =
                                            detailOutput.detail.trafficFinesInquiryByPlateNumberNoDetail
                                        source = "history"
                                        paymentWarning =
                                            detailOutput.detail.paymentWarning
                                        paymentWarningDescription =
                                            detailOutput.detail.paymentWarningDescription

                                    })
                                }
                                "MotorTrafficFinesInquiryByPlateNumber",
                                "TrafficFinesInquiryByPlateNumber" -> {
                                    // Only this branch and the plate number branch show an error
                                    // sheet when there is nothing to show; here the test is on the
                                    // fines' details list.
                                    if (detailOutput.detail.trafficFinesInquiryByPlateNumber?.details.isNotEmpty())
                                        ayanFragment.navigateTo(TrafficFinesResultFragment().apply {
                                            this.result =
                                                detailOutput.detail.trafficFinesInquiryByPlateNumber
                                            attachedProduct =
                                                clickedItem.typeShowName
                                            source = "history"
                                            paymentWarning =
                                                detailOutput.detail.paymentWarning
                                            paymentWarningDescription =
                                                detailOutput.detail.paymentWarningDescription
                                        })
                                    else TypedErrorBottomSheet(
                                        ayanFragment.mainActivity(),
                                        "000M",
                                        "اطلاعاتی برای نمایش وجود ندارد."
                                    ).show()
                                }
                                "TechnicalExaminationCertificateInquiry" -> {
                                    // Technical inspection data opens its result screen only when
                                    // it is not empty.
                                    if (detailOutput.detail.technicalExaminationCertificateInquiry.isNotEmpty())
                                        ayanFragment.navigateTo(TechnicalInspectionResultFragment().apply {
                                            output =
                                                detailOutput.detail.technicalExaminationCertificateInquiry
                                            source = "history"
                                        })
                                }
                                "ThirdPartyInsuranceInquiry" -> {
                                    // Third party insurance data opens its result screen only when
                                    // it is not empty.
                                    if (detailOutput.detail.thirdPartyInsuranceInquiry.isNotEmpty())
                                        ayanFragment.navigateTo(ThirdPartyInsuranceResultFragment().apply {
                                            output =
                                                detailOutput.detail.thirdPartyInsuranceInquiry
                                            source = "history"
                                        })
                                }
                                "NajiServiceCarIdentificationDocumentsStatusInquiry" -> {
                                    // Car document status data opens its result screen only when
                                    // it is not empty.
                                    if (detailOutput.detail.najiServiceCarIdentificationDocumentsStatus.isNotEmpty())
                                        ayanFragment.navigateTo(NajiCarIdentificationDocumentsStatusResultFragment().apply {
                                            result =
                                                detailOutput.detail.najiServiceCarIdentificationDocumentsStatus
                                            source = "history"
                                        })

                                }
                                "NajiServicePlateNumbersInquiry" -> {
                                    // Emptiness is judged by the plate number list inside the
                                    // result, not by the result object itself.
                                    if (detailOutput.detail.najiServicePlateNumbers?.plateNumbers.isNotEmpty())
                                        ayanFragment.navigateTo(NajaPlateNumberResultFragment().apply {
                                            result =
                                                detailOutput.detail.najiServicePlateNumbers
                                            source = "history"
                                        })
                                    else TypedErrorBottomSheet(
                                        ayanFragment.mainActivity(),
                                        "000M",
                                        "اطلاعاتی برای نمایش وجود ندارد."
                                    ).show()
                                }
                                "NajiServiceDrivingLicenseNegativePointInquiry" -> {
                                    // Negative point data opens its result screen only when it is
                                    // not empty.
                                    if (detailOutput.detail.najiServiceDrivingLicenseNegativePoint.isNotEmpty())
                                        ayanFragment.navigateTo(NajaDrivingLicenceNegativePointResultFragment().apply {
                                            result =
                                                detailOutput.detail.najiServiceDrivingLicenseNegativePoint
                                            source = "history"
                                        })
                                }
                                "NajiServiceDrivingLicenseStatusInquiry" -> {
                                    // License status data opens its result screen only when it is
                                    // not empty.
                                    if (detailOutput.detail.najiServiceDrivingLicenseStatus.isNotEmpty())
                                        ayanFragment.navigateTo(NajaDrivingLicenceStatusResultFragment().apply {
                                            output =
                                                detailOutput.detail.najiServiceDrivingLicenseStatus
                                            source = "history"
                                        })
                                }
                                else -> showDetailsInRow()
                            }
                        else showDetailsInRow()
                    }
                }
                // The base URL is read once and used by both call paths below.
                val baseUrl = ghabzinoApi2.defaultBaseUrl
                // An invalid token is refreshed first and the call is made once the refresh is done
                if (!ghabzinoApi2.checkTokenValidation(ghabzinoApi2.getUserToken?.invoke())
                    && ghabzinoApi2.refreshToken != null
                    && !ghabzinoApi2.getUserToken?.invoke().isNullOrEmpty()
                ) {
                    // The refresh path is taken only when all three conditions hold. A token that
                    // is null or empty, or a client without a refresh function, goes straight to
                    // the direct call below, even when the token is not valid.
                    ghabzinoApi2.refreshToken?.invoke(ghabzinoApi2.getUserToken?.invoke()) {
                        // These arguments are the same as in the direct call, so both paths send
                        // the same request to the same URL with the same status handler.
                        ghabzinoApi2.callSite(
                            object : TypeToken<GetNajiServiceTransactionReportsDetailOutput>() {},
                            status,
                            "GetNajiServiceTransactionReportsDetail",
                            input,
                            null,
                            true,
                            null,
                            baseUrl
                        )
                    }
                    // Returning here keeps the direct call below from also running, so the detail
                    // request is sent only once, after the refresh.
                    return@registerClickListener
                }
                ghabzinoApi2.callSite(
                    object : TypeToken<GetNajiServiceTransactionReportsDetailOutput>() {},
                    status,
                    "GetNajiServiceTransactionReportsDetail",
                    input,
                    null,
                    true,
                    null,
                    baseUrl
                )
            }
        }
        // The holder goes back to the base adapter with its click listener already set.
        return viewHolder


    }
}
