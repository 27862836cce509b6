package unnamed

import com.google.gson.annotations.SerializedName

/** A bank of the bank list: its card-number prefixes (Code), icon and the OTP patterns of its SMS. */
data class BankInfo(
    @SerializedName("ID")
    val id: Long,
    @SerializedName("Code")
    val code: List<String>?,
    @SerializedName("Icon")
    val icon: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("ShowName")
    val showName: String?,
    @SerializedName("PurchaseOtpCodeRegex")
    val purchaseOtpCodeRegex: String?,
    @SerializedName("BillPaymentOtpCodeRegex")
    val billPaymentOtpCodeRegex: String?,
    @SerializedName("CardTransferOtpCodeRegex")
    val cardTransferOtpCodeRegex: String? = null
)
