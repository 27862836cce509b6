/*
 * Models a credit purchase response that Gson fills from JSON keys matching the property names,
 * giving the wallet balance, needed credit, total, fee and unit amounts, whether an OTP is
 * required and an optional title.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * FeeAmount and Title are the only nullable properties; FeeAmount defaults to null when built in
 * Kotlin without it, while every other property must be passed.
 */
data class CreditPurchaseOutput(
    @field:SerializedName("Description")
    val Description: String,
    @field:SerializedName("InsufficientCreditBalanceAmount")
    val InsufficientCreditBalanceAmount: Boolean,
    @field:SerializedName("NajiWalletBalance")
    val NajiWalletBalance: Long,
    @field:SerializedName("NeededCreditAmount")
    val NeededCreditAmount: Long,
    @field:SerializedName("TotalAmount")
    val TotalAmount: Long,
    @field:SerializedName("FeeAmount")
    val FeeAmount: Long? = null,
    @field:SerializedName("OtpRequired")
    val OtpRequired: Boolean,
    @field:SerializedName("Title")
    val Title: String?,
    @field:SerializedName("UnitAmount")
    val UnitAmount: Long
) {
    /**
     * Prints every property under the label Output, with FeeAmount and Title shown as null when
     * absent.
     */
    override fun toString(): String {
        return "Output(Description=${this.Description}, " +
                "InsufficientCreditBalanceAmount=${this.InsufficientCreditBalanceAmount}, " +
                "NajiWalletBalance=${this.NajiWalletBalance}, " +
                "NeededCreditAmount=${this.NeededCreditAmount}, " +
                "TotalAmount=${this.TotalAmount}, " +
                "FeeAmount=${this.FeeAmount}, " +
                "OtpRequired=${this.OtpRequired}, " +
                "Title=${this.Title}, " +
                "UnitAmount=${this.UnitAmount})"
    }
}
