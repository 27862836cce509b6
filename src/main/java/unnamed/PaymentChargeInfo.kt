/*
 * Holds a payment charge quote that Gson maps from capitalized JSON keys, and exposes each field
 * as an override of OutputBase. Money and balance fields are Long values. The fee, the title and
 * the one-time-password message fields are nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Because feeAmount's default sits in the middle of the parameter list, a call that omits it must
 * name every later parameter.
 */
data class PaymentChargeInfo(
        @SerializedName("Description")
        override val description: String,
        @SerializedName("Amount")
        override val amount: Long,

        @SerializedName("InsufficientCreditBalanceAmount")
        override val insufficientCreditBalanceAmount: Boolean,

        @SerializedName("NajiWalletBalance")
        override val najiWalletBalance: Long,

        @SerializedName("NeededCreditAmount")
        override val neededCreditAmount: Long,

        @SerializedName("TotalAmount")
        override val totalAmount: Long,

        @SerializedName("FeeAmount")
        override val feeAmount: Long? = null,

        @SerializedName("OtpRequired")
        override val otpRequired: Boolean,

        @SerializedName("Title")
        override val title: String?,

        @SerializedName("UnitAmount")
        override val unitAmount: Long,

        @SerializedName("NextOtpRequestInSeconds")
        override val nextOtpRequestInSeconds: Long,

        @SerializedName("OtpMessageRegex")
        override val otpMessageRegex: String?,

        @SerializedName("OtpMessageDescription")
        override val otpMessageDescription: String?
) : OutputBase() {

    /**
     * Replaces the generated text form with Output(...), which lists every field under its JSON
     * key name in declaration order.
     */
    override fun toString(): String =
            "Output(Description=$description, Amount=$amount, " +
                    "InsufficientCreditBalanceAmount=$insufficientCreditBalanceAmount, " +
                    "NajiWalletBalance=$najiWalletBalance, NeededCreditAmount=$neededCreditAmount, " +
                    "TotalAmount=$totalAmount, FeeAmount=$feeAmount, OtpRequired=$otpRequired, " +
                    "Title=$title, UnitAmount=$unitAmount, NextOtpRequestInSeconds=$nextOtpRequestInSeconds, " +
                    "OtpMessageRegex=$otpMessageRegex, OtpMessageDescription=$otpMessageDescription)"
}
