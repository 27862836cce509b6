package unnamed

import com.google.gson.annotations.SerializedName

// نتیجه پرداخت
data class PaymentResultRequest(
    @SerializedName("PaymentKey") override val paymentKey: String, // کلید پرداخت
    @SerializedName("Rrn") override val rrn: String? // شماره پیگیری تراکنش
) : PaymentBase() {
    // نام نوع در خروجی متنی Output است
    override fun toString(): String = "Output(PaymentKey=$paymentKey, Rrn=$rrn)"
}
