/*
 * Maps a bill payment record from JSON onto a PaymentItem, deriving its amount, id and date from
 * the fields filled in by deserialization.
 */
package unnamed

import com.google.gson.annotations.SerializedName

open class BillItem2 : PaymentItem() {

    @SerializedName("ID")
    val ID = -1L

    @SerializedName("ReceiptUrl")
    val receiptUrl: String = ""

    @SerializedName("TextToShare")
    val textToShare: String = ""

    @SerializedName("Description")
    val description: String = ""

    @SerializedName("Note")
    val note: String = ""

    @SerializedName("TraceNumber")
    val traceNumber: String = ""

    @SerializedName("TransactionDateTime")
    val transactionDateTime: String = ""

    @SerializedName("Type")
    val type: String = ""

    @SerializedName("TypeIcon")
    val typeIcon: String = ""

    @SerializedName("TypeShowName")
    val typeShowName = ""

    @SerializedName("BillType")
    val billType: String = ""

    @SerializedName("BillTypeIcon")
    val billTypeIcon: String = ""

    @SerializedName("BillTypeShowName")
    val billTypeShowName: String = ""

    @SerializedName("BillImageUrl")
    val billImageUrl: String = ""

    @SerializedName("Bills")
    val bills = emptyList<Bill2>()

    @SerializedName("isSelected")
    override var isSelected: Boolean = false

    @SerializedName("GroupByBills")
    val groupByBills = bills as List<BillGroup>

    /**
     * The private setter means only deserialization fills this in; the amount and date below read
     * from it.
     */
    @SerializedName("Bill")
    var bill: Bill2? = null
        private set

    @SerializedName("Inquiry")
    var inquiry: Inquiry? = null
        private set

    @SerializedName("PurchaseInfo")
    var purchaseInfo: PurchaseInfo? = null
        private set

    @get: SerializedName("itemAmount")
    /**
     * When no bill is attached the amount is 0 rather than null.
     */
    override val itemAmount: Long
        get() = bill?.amount ?: 0L

    @get: SerializedName("id")
    /**
     * The numeric ID rendered as text, so the initial value -1 becomes "-1".
     */
    override val id: String
        get() = ID.toString()

    fun getDate(): String {
        // Keeps the text before the first space of the bill's timestamp, so "A B" gives "A"; it is
        // empty when the bill or its timestamp is null.
        return bill?.transactionDateTime?.split(" ")?.firstOrNull() ?: ""
    }

}
