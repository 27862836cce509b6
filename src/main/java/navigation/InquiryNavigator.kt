/*
 * Forwards each call to the MainActivity extensions callApiByNajiCheck or callInquiry, with its
 * arguments unchanged, so callers reach both steps through one object.
 */
package navigation

import inquiry.callApiByNajiCheck
import inquiry.callInquiry
import ir.elrira.ghabzino.ui.activity.MainActivity
import unnamed.CarPlateNumber

/** The owner-details screen's Naji steps: the owner's credential check, then the inquiry (inquiry/NajiInquiry.kt). */
object InquiryNavigator {
    fun checkPlateNumber(activity: MainActivity, plateNumber: CarPlateNumber, doOnSuccess: () -> Unit) =
        activity.callApiByNajiCheck(plateNumber, doOnSuccess)

    /**
     * Does the same as checkPlateNumber, with doOnSuccess passed on.
     */
    fun prepareInquiry(activity: MainActivity, plateNumber: CarPlateNumber, doOnSuccess: () -> Unit) = checkPlateNumber(activity, plateNumber, doOnSuccess)

    /**
     * plateNumber, inquiryType and entryPoint may be null and reach callInquiry as given.
     */
    fun startInquiry(activity: MainActivity, plateNumber: CarPlateNumber?, endPoint: String, product: String, inquiryType: String?, entryPoint: String?) =
        activity.callInquiry(plateNumber, endPoint, product, inquiryType, entryPoint)
}
