package unnamed

/**
 * The first row of a payment list: how many of its bills are selected out of how many. It is no
 * bill itself, so it is never paid.
 */
class HeaderData(
    @JvmField var selectedCount: Int,
    @JvmField var totalCount: Int
) : PaymentItem() {
    override val id: String
        get() = ""
    override var isSelected: Boolean = false
    override val itemAmount: Long
        get() = 0L
    override val isValidForPayment: Boolean
        get() = false
}
