/*
 * Presents IsTransferable as an InfoItem. The inquiry status mirrors the flag, the title is empty
 * and the type is 3. The SummaryItem's text is one of two sentences, chosen by the flag.
 */
package unnamed

data class TransferStatusInfo(
    val IsTransferable: Boolean,
) : InfoItem() {

    override val inquiryStatus: Boolean
        get() = IsTransferable
    override val title: String
        get() = ""
    override val dataToShow: Any
        get() = SummaryItem(
            "وضعیت",
            if (IsTransferable) "این خودرو قابل نقل و انتقال است." else "این خودرو قابل نقل و انتقال نیست."
        )
    override val type: Int
        get() = 3
}
