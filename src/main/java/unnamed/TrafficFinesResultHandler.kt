/*
 * Handles a traffic fines inquiry result by reporting a success event for the inquiring fragment,
 * then opening a result details screen with the payable fines preselected. It takes a nullable
 * PlateDetailsOutput, so each value it reads from the result is null-checked.
 */
package unnamed

import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.TrafficFinesDetailsInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.TrafficFinesDetailsWithImagesInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.TrafficFinesInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.TrafficFinesResultDetailsFragment

class TrafficFinesResultHandler(
    private val inquiryFragment: TrafficFinesInquiryFragment,
    private val inputKey: String,
    private val carPlateInput: CarPlateNumber?,
    private val detailsWithImages: Boolean
) : (PlateDetailsOutput?) -> Unit {
    override fun invoke(result: PlateDetailsOutput?) {
        // totalPrice sums all detail amounts before any selection is set, so 1000 and 2500 give
        // 3500 with selectedItemCount 2; both are null when the result or its details are null.
        inquiryFragment.reportFinalizedSuccessEvent(
            eventNameAbbreviation = inquiryFragment.product.eventNameAbbreviation,
            totalPrice = result?.details?.map { it.amount }?.sum(),
            carPlateInput = carPlateInput?.carPlateSectionsAsMap,
            selectedItemCount = result?.details?.size,
            inputKeys = arrayOf(inputKey),
            inquiryID = result?.inquiry?.ID
        )
        TrafficFinesResultDetailsFragment().apply {
            this.result = result.apply {
                // Marks each detail selected only if it is valid for payment, changing the result
                // objects in place before the screen gets them.
                this?.details?.forEach { it.isSelected = it.isValidForPayment() }
            }
            source = "inquiry"
            vehicleType = inquiryFragment.vehicleType
            productEventName = inquiryFragment.product.eventName
            inputValuesMap = carPlateInput?.carPlateSectionsAsMap
            detailsInquiryWithImages = detailsWithImages
        }.also {
            // A details inquiry screen on top is popped first, so the new result screen replaces
            // it instead of stacking above it.
            if (inquiryFragment.topFragment is TrafficFinesDetailsInquiryFragment ||
                inquiryFragment.topFragment is TrafficFinesDetailsWithImagesInquiryFragment
            )
                inquiryFragment.popWithoutAnimation()
            inquiryFragment.start(it, null)
        }
    }
}
