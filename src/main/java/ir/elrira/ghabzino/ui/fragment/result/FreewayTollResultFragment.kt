/*
 * Shows a freeway toll summary on top of the detailed result screen, and offers a settlement that
 * leads to the detailed toll inquiry. initInsiderView runs the parent setup first. It then takes
 * the first bill group of freewayTollResult and shows its amount and count through
 * startSettlement. When the settlement action fires, it opens FreewayTollInquiryDetailedFragment
 * for the same plate. nationalId and mobileNumber are set before that action and fill owner fields
 * the stored plate lacks.
 */
package ir.elrira.ghabzino.ui.fragment.result

import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.FreewayTollInquiryDetailedFragment
import unnamed.FreewayTollResultMainBinding
import unnamed.StringIds
import unnamed.SummaryItem
import unnamed.startSettlement

class FreewayTollResultFragment : FreewayTollDetailedResultFragment() {

    /**
     * Used before inquiryHistory's value when the plate has no national ID; if this is null, the
     * history value is used instead.
     */
    var nationalId: String? = null
    var mobileNumber: String? = null

    override var preventFromPop: Boolean = false

    override val isFreewayDetailedInquiry: Boolean = false

    /**
     * A getter, so it is read on each access, and it always reports false.
     */
    override val hasResultRvInitialized: Boolean get() = false

    override fun initInsiderView(insiderContentBinding: FreewayTollResultMainBinding) {
        super.initInsiderView(insiderContentBinding)

        // Nothing is shown when the result or its groups are null or the list is empty, and only
        // the first group is used even if there are more.
        freewayTollResult?.groupByBills?.run {
            firstOrNull()?.let {
                insiderContentBinding.insiderViewTvScore.startSettlement(
                    mainActivity,
                    it.amount,
                    summaryItem = SummaryItem(
                        getString(StringIds.count_label)
                        , it.count.toString()
                    )
                    , detailsTitle = getString(StringIds.freeway_toll_details)
                    , settlementTitle = getString(StringIds.detailed_freeway_toll)
                    , settlementDescription = getString(StringIds.freeway_toll_details_description)
                    , productEventNameAbbreviation = productEventName
                    , canMinusCredit = false
                ) {
                    // Opens the detailed toll inquiry for the same plate, filling in missing owner details
                    setHasPayButtonClicked(false)

                    val intimacy = FreewayTollInquiryDetailedFragment().apply {
                        // apply returns the receiver, so these fields are set on the plate object
                        // held by inquiryHistory itself, which is also handed to the new fragment;
                        // a null history leaves plateNumber null.
                        plateNumber = this@FreewayTollResultFragment.inquiryHistory?.carPlateNumber?.apply {
                            if (nationalID.isNullOrEmpty())
                                // Example: the plate's national ID is empty and nationalId is
                                // null, so inquiryHistory.nationalId is taken, and it may itself
                                // be null.
                                nationalID = this@FreewayTollResultFragment.nationalId
                                    ?: this@FreewayTollResultFragment.inquiryHistory?.nationalId

                            if (mobileNumber.isNullOrEmpty())
                                mobileNumber = this@FreewayTollResultFragment.mobileNumber
                                    ?: this@FreewayTollResultFragment.inquiryHistory?.mobileNumber

                        }
                        refererForChooseEvent = "summary_result"
                    }

                    start(intimacy, null)
                }
            }
        }
    }

}
