package unnamed

/**
 * One section of an inquiry result: a title and what it shows (a SummaryItem or a list of them).
 * type picks the row layout; a failed inquiry shows its title with the status description.
 */
abstract class InfoItem {
    abstract val title: String
    abstract val dataToShow: Any?
    open val inquiryStatus: Boolean
        get() = true
    open val inquiryStatusDescription: String?
        get() = null
    open val type: Int
        get() = if (inquiryStatus) 1 else 0
}
