package unnamed

/**
 * A transaction record; each field is read from the serialized key named in its annotation.
 */
data class TransactionDetail2(
    /**
     * Transaction Amount
     */
    @i55(value = "Amount")
    val amount: Int,

    /**
     * Transaction Time
     */
    @i55(value = "DateTime")
    val dateTime: String,

    /**
     * Date And Time Format
     */
    @i55(value = "DateTimeFormat")
    val dateTimeFormat: String,

    /**
     * Transaction Result
     */
    @i55(value = "Result")
    val result: InquiryResult,

    /**
     * Transaction Title
     */
    @i55(value = "Title")
    val title: String,

    /**
     * Transaction Type
     */
    @i55(value = "Type")
    val type: String,

    /**
     * Transaction Icon
     */
    @i55(value = "TypeIcon")
    val typeIcon: String,

    /**
     * Transaction Type Show Name
     */
    @i55(value = "TypeShowName")
    val typeShowName: String,

    /**
     * Unique Transaction Id
     */
    @i55(value = "UniqueID")
    val uniqueID: String,
) {
    /**
     * Replaces the generated toString: the label reads Detail and each field is shown under its
     * serialized key name, not its property name.
     */
    override fun toString(): String =
        "Detail(Amount=$amount, DateTime=$dateTime, DateTimeFormat=$dateTimeFormat, Result=$result, " +
            "Title=$title, Type=$type, TypeIcon=$typeIcon, TypeShowName=$typeShowName, UniqueID=$uniqueID)"
}
