/*
 * Shows a third-party insurance inquiry result inside the shared Naji result screen and lets the
 * user open the policy document. The response wrapper is set from outside before the base class
 * builds the view. initInsiderView reads the wrapper's result to fill a summary card and a
 * sectioned info list. The confirm button first reports an analytics event and then opens the
 * result's PDF link.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.base.BaseNajiResultFragment
import unnamed.Inquiry
import unnamed.InfoCardAdapter
import unnamed.ResponseWrapper
import unnamed.SummaryItem
import unnamed.ThirdPartyInsuranceContentBinding
import unnamed.TitleExtraInfo
import unnamed.bindResultCardWithDefaults
import unnamed.initRecyclerView
import ir.elrira.whygoogle.helper.openUrl as openExternalURI
import unnamed.AnalyticsEventReporter

class ThirdPartyInsuranceResultFragment :
    BaseNajiResultFragment<ThirdPartyInsuranceContentBinding>(), AnalyticsEvents.ThirdPartyInsuranceEvents {

    /**
     * Holds the response; while it or its result is null, nothing is drawn and the confirm button
     * opens nothing, so it must be set before the base class calls initInsiderView.
     */
    var thirdPartyInsuranceResult: ResponseWrapper? = null

    /** The same result under the name the older Naji history list sets it by. */
    var output: ResponseWrapper?
        get() = thirdPartyInsuranceResult
        set(value) { thirdPartyInsuranceResult = value }

    /**
     * Gives the base class the inquiry carried in the response, or null while no response is set.
     */
    override val inquiryHistory: Inquiry?
        get() = thirdPartyInsuranceResult?.inquiry

    /**
     * No payment amount is supplied for this result type.
     */
    override val totalPaymentAmount: Long?
        get() = null

    override val binder: (LayoutInflater) -> ThirdPartyInsuranceContentBinding
        get() = ThirdPartyInsuranceContentBinding::inflate

    /**
     * The confirm button starts enabled, and the payment details area is shown.
     */
    override val defaultEnableConfirmAndContinueBtn: Boolean
        get() = true

    override val confirmAndContinueBtnText: String
        get() = "دانلود بیمه\u200cنامه"

    override val paymentDetailsVisibility: Boolean
        get() = true

    override fun initInsiderView(insiderContentBinding: ThirdPartyInsuranceContentBinding) {
        // The whole body is skipped when there is no result, leaving the card and the list
        // unfilled.
        thirdPartyInsuranceResult?.result?.let {
            // The card gets six fixed rows whose values come straight from the result fields; the
            // two nulls are passed by position between the named arguments.
            insiderContentBinding.c.bindResultCardWithDefaults(
                mainActivity = mainActivity,
                cardTitle = "بیمه شخص ثالث",
                createTitleBill = false,
                null,
                null,
                items = listOf(
                    SummaryItem(
                        key = "نام بیمه گزار",
                        value = it.FullName
                    ),
                    SummaryItem(
                        key = "شماره بیمه نامه",
                        value = it.CompanyDocumentName
                    ),
                    SummaryItem(
                        key = "شرکت بیمه\u200cگر",
                        value = it.CompanyName
                    ),
                    SummaryItem(
                        key = "تاریخ ثبت بیمه\u200cنامه",
                        value = it.IssueDate
                    ),
                    SummaryItem(
                        key = "تاریخ شروع بیمه\u200cنامه",
                        value = it.StartDate
                    ),
                    SummaryItem(
                        key = "تاریخ پایان بیمه\u200cنامه",
                        value = it.EndDate
                    )
                )
            )


            insiderContentBinding.b.apply {

                apply {
                    // The recycler view is set up before its adapter is assigned.
                    initRecyclerView()
                    // The list always starts with three fixed sections: contract, vehicle and loss
                    // information.
                    adapter =
                        InfoCardAdapter(
                            arrayListOf(
                                TitleExtraInfo(
                                    title = "اطلاعات بیمه نامه",
                                    items = it.ThirdPartyInsuranceContractExtraInfo
                                ),
                                TitleExtraInfo(
                                    title = "اطلاعات وسیله نقلیه",
                                    items = it.ThirdPartyInsuranceVehicleExtraInfo
                                ),
                                TitleExtraInfo(
                                    title = "اطلاعات خسارت",
                                    items = it.ThirdPartyInsuranceVehicleLossExtraInfo
                                ),

                                ).apply {
                                // Each appendix list becomes its own section, numbered from one,
                                // so two appendices give five sections in all; a null array adds
                                // nothing, leaving three.
                                addAll(
                                    it.ThirdPartyInsuranceAttachmentExtraInfoArray?.mapIndexed { index, list ->
                                        TitleExtraInfo(title = "الحاقیه شماره ${index + 1}", items = list)
                                    } ?: listOf()
                                )
                            }
                        )
                }
            }


        }
    }

    override fun onConfirmAndContinueBtnClicked() {
        // The event is sent even when PdfUrl is null, and an empty referer is used when
        // eventReferer is null.
        reportDownloadImageEvent(eventReferer ?: "")
        thirdPartyInsuranceResult?.result?.PdfUrl?.openExternalURI(mainActivity, null)
    }

    override fun reportDownloadImageEvent(referer: String) {
        // Forwards the referer unchanged to the shared reporter.
        AnalyticsEventReporter.reportDownloadImage(referer)
    }

}
