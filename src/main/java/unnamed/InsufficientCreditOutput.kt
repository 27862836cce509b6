/*
 * Holds a billing summary for a shortfall in credit. Gson fills the private capitalized fields
 * from matching JSON keys, and each overridden BillingSummary property reads one of them back.
 * Because the fields are private, callers reach the data only through the BillingSummary
 * properties and the custom text form.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InsufficientCreditOutput(
    @SerializedName("Description") private val Description: String,
    @SerializedName("InsufficientCreditBalanceAmount") private val InsufficientCreditBalanceAmount: Boolean,
    @SerializedName("NeededCreditAmount") private val NeededCreditAmount: Long,
    @SerializedName("TotalAmount") private val TotalAmount: Long,
    @SerializedName("NajiWalletBalance") private val NajiWalletBalance: Long,
    @SerializedName("FeeAmount") private val FeeAmount: Long,
    @SerializedName("Amount") private val Amount: Long,
    @SerializedName("UnitAmount") private val UnitAmount: Long
) : BillingSummary() {
    /**
     * Each override below returns its backing field unchanged, with no conversion or default.
     */
    override val description: String
        get() = Description

    override val insufficientCreditBalanceAmount: Boolean
        get() = InsufficientCreditBalanceAmount

    override val neededCreditAmount: Long
        get() = NeededCreditAmount

    override val totalAmount: Long
        get() = TotalAmount

    override val najiWalletBalance: Long
        get() = NajiWalletBalance

    override val feeAmount: Long
        get() = FeeAmount

    override val amount: Long
        get() = Amount

    override val unitAmount: Long
        get() = UnitAmount

    /**
     * Replaces the generated data-class text, labelling it "Output" rather than with the class
     * name and listing all eight fields in declaration order.
     */
    override fun toString(): String {
        return StringBuilder("Output(Description=")
            .append(Description)
            .append(", InsufficientCreditBalanceAmount=")
            .append(InsufficientCreditBalanceAmount)
            .append(", NeededCreditAmount=")
            .append(NeededCreditAmount)
            .append(", TotalAmount=")
            .append(TotalAmount)
            .append(", NajiWalletBalance=")
            .append(NajiWalletBalance)
            .append(", FeeAmount=")
            .append(FeeAmount)
            .append(", Amount=")
            .append(Amount)
            .append(", UnitAmount=")
            .append(UnitAmount)
            .append(")")
            .toString()
    }
}
