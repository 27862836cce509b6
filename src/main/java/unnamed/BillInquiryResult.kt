package unnamed

import com.google.gson.annotations.SerializedName

// نتیجه استعلام قبض‌ها
data class BillInquiryResult(
    @SerializedName("Address") val address: String,
    @SerializedName("Area") val area: String,
    @SerializedName("Bills") val bills: List<Bill>,
    @SerializedName("Floor") val floor: String,
    @SerializedName("FullName") val fullName: String,
    @SerializedName("IdentificationCode") val identificationCode: String,
    @SerializedName("Inquiry") val inquiry: InquiryInfo,
    @SerializedName("NationalCode") val nationalCode: String, // کد ملی
    @SerializedName("TotalAmount") val totalAmount: Long, // مجموع مبلغ
    @SerializedName("TotalValidForPaymentCount") val totalValidForPaymentCount: Long // تعداد قبض‌های قابل پرداخت
) {
    // نام نوع در خروجی متنی Output است
    override fun toString(): String =
        "Output(Address=$address, Area=$area, Bills=$bills, Floor=$floor, FullName=$fullName, " +
            "IdentificationCode=$identificationCode, Inquiry=$inquiry, NationalCode=$nationalCode, " +
            "TotalAmount=$totalAmount, TotalValidForPaymentCount=$totalValidForPaymentCount)"
}
