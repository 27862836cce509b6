/*
 * First step of the driving licence negative point inquiry: it takes a licence number and opens
 * the step-two screen with a PlateNumber that carries it. A clicked or selected history item
 * supplies the data and asks step two to press its button itself. A typed licence number is
 * matched against the history first. Every click ends with a start event report without plate
 * sections.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import unnamed.InputTextChanges
import unnamed.InputViewType
import unnamed.PlateNumber
import unnamed.Product
import unnamed.BillProductCatalog as ProductStatusProvider

class NajaDrivingLicenceNegativePointStepOneFragment : NajaDrivingLicenceNegativePointInquiryFragment() {

    override val product: Product
        get() = ProductStatusProvider.getProduct("NajaDrivingLicenceNegativePoint", mainActivity)

    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(InputViewType.LicenseNumber) { text ->
                val completed = text.length >= 8
                // A complete typed licence number that differs from the selected item's
                // licenceNumber drops the item, but not right after a history click.
                if (!isInquiryHistoryItemClicked && completed && inquiryHistoryItem?.licenceNumber != text)
                    inquiryHistoryItem = null
                handleInquiryBtnEnable(completed)
            }
        )

    override fun onInquiryButtonClicked(values: List<String>) {
        isInquiryHistoryItemClicked?.let {
            if (it) {
                startNajaDrivingLicenceNegativePointStepTwoFragment(PlateNumber.createFromString(inquiryHistoryItem?.value ?: ""), true)
                // Resetting the flag makes later typing count as an edit again.
                isInquiryHistoryItemClicked = false
            } else {
                inquiryHistoryItem?.let {
                    startNajaDrivingLicenceNegativePointStepTwoFragment(inquiryHistoryItem?.value?.let { PlateNumber.createFromString(it) }, true)
                } ?: kotlin.run {
                    val licenseNumber = values.firstOrNull().orEmpty()
                    // Each history value is parsed as a plate and compared by the LicenseNumber of
                    // its full server model.
                    findInInquiryHistoryItems { item ->
                        licenseNumber == PlateNumber.createFromString(item.value).toFullServerModel().LicenseNumber
                    }?.let {
                        startNajaDrivingLicenceNegativePointStepTwoFragment(PlateNumber.createFromString(it.value), true)
                    } ?: startNajaDrivingLicenceNegativePointStepTwoFragment(PlateNumber().apply { this.licenseNumber = licenseNumber }, false)
                }
            }
        }
        reportStartEvent(product.eventNameAbbreviation, null, null, inquiryHistoryItem?.ID)
    }

    private fun startNajaDrivingLicenceNegativePointStepTwoFragment(
        userData: PlateNumber?,
        shouldPerformInquiryButtonClick: Boolean = false
    ) {
        // No scanned data is forwarded here, only the user data and the auto-click flag.
        start(NajaDrivingLicenceNegativePointStepTwoFragment().apply {
            this.userData = userData
            this.shouldPerformInquiryButtonClick = shouldPerformInquiryButtonClick
        })
    }

}
