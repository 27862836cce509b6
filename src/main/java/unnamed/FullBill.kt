/*
 * Holds one bill as Gson reads it from JSON, with each property bound to the key in its
 * SerializedName annotation. It exposes the settlement fields through the Settlement interface and
 * builds a list of key-value items from ExtraInfo plus extraKeyValue.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FullBill(
    @SerializedName("Address") val address: String?,
    @SerializedName("Amount") val amount: Long,
    @SerializedName("BillID") val billID: String,
    @SerializedName("BillType") val billType: String?,
    @SerializedName("BillTypeIcon") val billTypeIcon: String,
    @SerializedName("BillTypeShowName") val billTypeShowName: String?,
    @SerializedName("Description") val description: String?,
    @SerializedName("CurrentDate") val currentDate: String?,
    @SerializedName("ExtraInfo") val extraInfo: String?,
    @SerializedName("FullName") val fullName: String?,
    @SerializedName("PaymentDate") val paymentDate: String,
    @SerializedName("PaymentID") val paymentID: String,
    @SerializedName("PaymentStatus") val paymentStatus: String,
    @SerializedName("PaymentStatusShowName") val paymentStatusShowName: String,
    @SerializedName("PreviousDate") val previousDate: String?,
    @SerializedName("RecordNumber") val recordNumber: String?,
    @SerializedName("USSDCode") val USSDCode: String,
    @SerializedName("ValidForPayment") val validForPayment: Boolean,
    @SerializedName("Paid") val paid: Boolean,
    @SerializedName("MidTerm") val midTerm: Boolean,
    @SerializedName("OwnerName") val ownerName: String,
    @SerializedName("extraKeyValue") var extraKeyValue: List<SummaryItem> = emptyList(),
    @SerializedName("Settled") @get:JvmName("settled") val settled: Boolean,
    @SerializedName("SettlementStatus") @get:JvmName("settlementStatus") val settlementStatus: String,
    @SerializedName("SettlementStatusShowName") @get:JvmName("settlementStatusShowName") val settlementStatusShowName: String,
    @SerializedName("ValidForSettlement") @get:JvmName("validForSettlement") val validForSettlement: Boolean,
) : Settlement {
    // Settlement is a Java interface, so its getters are implemented by name.
    override fun getSettled() = settled
    // The @get:JvmName annotations rename the properties' generated getters, for example to
    // settled(), so these explicit getX() overrides do not clash with them on the JVM.
    override fun getSettlementStatus() = settlementStatus
    override fun getSettlementStatusShowName() = settlementStatusShowName
    override fun getValidForSettlement() = validForSettlement

    // Items parsed from ExtraInfo, with extraKeyValue inserted at the given position.
    fun getExtraInfoItemsAsKeyValue(extraKeyValuePosition: Int = 0): List<SummaryItem> {
        val list = parseJsonToItems(extraInfo)
        // Copying into an ArrayList gives a mutable list, so the extras can be inserted without
        // changing the parsed list.
        val result = ArrayList(list)
        // The position must be between 0 and the parsed size inclusive, or addAll throws
        // IndexOutOfBoundsException. For example, parsed [a, b, c] with position 1 and extras [x]
        // gives [a, x, b, c].
        result.addAll(extraKeyValuePosition, extraKeyValue)
        return result
    }

    // Derived from the PaymentStatus text, not from the ValidForPayment boolean, so the two values
    // can differ.
    val isValidForPayment: Boolean
        get() = paymentStatus == "ValidForPayment"
}
