package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentChargeInfo(
        @SerializedName("Description")
        override val Description: String,
        @SerializedName("Amount")
        override val Amount: Long,

        @SerializedName("InsufficientCreditBalanceAmount")
        override val InsufficientCreditBalanceAmount: Boolean,

        @SerializedName("NajiWalletBalance")
        override val NajiWalletBalance: Long,

        @SerializedName("NeededCreditAmount")
        override val NeededCreditAmount: Long,

        @SerializedName("TotalAmount")
        override val TotalAmount: Long,

        @SerializedName("FeeAmount")
        override val FeeAmount: Long? = null,

        @SerializedName("OtpRequired")
        override val OtpRequired: Boolean,

        @SerializedName("Title")
        override val Title: String?,

        @SerializedName("UnitAmount")
        override val UnitAmount: Long,

        @SerializedName("NextOtpRequestInSeconds")
        override val NextOtpRequestInSeconds: Long,

        @SerializedName("OtpMessageRegex")
        override val OtpMessageRegex: String?,

        @SerializedName("OtpMessageDescription")
        override val OtpMessageDescription: String?
) : OutputBase() {

    /**
     * This replaces the generated toString and is labelled "Output", so any added property must
     * also be added here.
     */
    override fun toString(): String =
            "Output(Description=$Description, Amount=$Amount, " +
                    "InsufficientCreditBalanceAmount=$InsufficientCreditBalanceAmount, " +
                    "NajiWalletBalance=$NajiWalletBalance, NeededCreditAmount=$NeededCreditAmount, " +
                    "TotalAmount=$TotalAmount, FeeAmount=$FeeAmount, OtpRequired=$OtpRequired, " +
                    "Title=$Title, UnitAmount=$UnitAmount, NextOtpRequestInSeconds=$NextOtpRequestInSeconds, " +
                    "OtpMessageRegex=$OtpMessageRegex, OtpMessageDescription=$OtpMessageDescription)"
}
