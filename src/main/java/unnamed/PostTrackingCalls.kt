package unnamed

import ir.elrira.ghabzino.model.api.inquiry.post.PostTrackingInquiry
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.PostTrackingBottomSheet
import ir.elrira.networking.callEndPoint

/** The rows of a post event's ExtraInfo (a JSON object), one per key; none for a missing text. */
fun String?.toDisplayFields(): List<DisplayField> = parseJsonToItems(this)

/**
 * Tracks a postal barcode (a car card's or document's) with the post service and shows the
 * package's course in the post tracking sheet.
 */
fun shareBarcode(api: ApiClient, activity: BaseActivity<*>, barcode: String?) {
    api.callEndPoint<InquiryOutput>("PostTrackingInquiry", PostTrackingInquiry.Input(barcode ?: "")) {
        onStart = { output -> if (output != null) PostTrackingBottomSheet(activity, output).show() }
    }
}
