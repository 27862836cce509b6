package unnamed

import com.google.gson.annotations.SerializedName

// وضعیت کیف پول
data class WalletBalanceRequest(
    @SerializedName("Description") override val description: String, // توضیحات وضعیت
    @SerializedName("InsufficientCreditBalanceAmount") override val insufficientCreditBalanceAmount: Boolean, // آیا موجودی اعتبار کافی نیست؟
    @SerializedName("NeededCreditAmount") override val neededCreditAmount: Long, // مبلغ اعتبار مورد نیاز
    @SerializedName("TotalAmount") override val totalAmount: Long, // مجموع هزینه
    @SerializedName("NajiWalletBalance") override val najiWalletBalance: Long, // موجودی کیف پول ناجی
    @SerializedName("FeeAmount") override val feeAmount: Long, // مقدار کارمزد
    @SerializedName("Amount") override val amount: Long, // مقدار پولی
    @SerializedName("UnitAmount") override val unitAmount: Long // مبلغ واحد
) : BillingSummary() {
    // نام نوع در خروجی متنی Output است
    override fun toString(): String =
        "Output(Description=$description, InsufficientCreditBalanceAmount=$insufficientCreditBalanceAmount, " +
            "NeededCreditAmount=$neededCreditAmount, TotalAmount=$totalAmount, NajiWalletBalance=$najiWalletBalance, " +
            "FeeAmount=$feeAmount, Amount=$amount, UnitAmount=$unitAmount)"
}
