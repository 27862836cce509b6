/*
 * Holds a payment outcome that Gson decodes from JSON keys named like each property, with
 * hand-written equality, hashing and text form over all eleven properties. The nullable PaymentUrl
 * and ReceiptCertificate are compared by value, so two nulls count as equal.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentResult(
    @SerializedName("CarInfo") val CarInfo: String,
    @SerializedName("ExtraInfo") val ExtraInfo: String,
    @SerializedName("FullName") val FullName: String, 
    @SerializedName("Model") val Model: String, 
    @SerializedName("NasimID") val NasimID: String, 
    @SerializedName("PaidAmount") val PaidAmount: String,
    @SerializedName("PaymentUrl") val PaymentUrl: String?, 
    @SerializedName("RemainingAmount") val RemainingAmount: Long, 
    @SerializedName("TaxInquiryID") val TaxInquiryID: String, 
    @SerializedName("TotalAmount") val TotalAmount: Long, 
    @SerializedName("ReceiptCertificate") val ReceiptCertificate: String?
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is PaymentResult) return false
        if (CarInfo != o.CarInfo) return false
        if (ExtraInfo != o.ExtraInfo) return false
        if (FullName != o.FullName) return false
        if (Model != o.Model) return false
        if (NasimID != o.NasimID) return false
        if (PaidAmount != o.PaidAmount) return false
        if (PaymentUrl != o.PaymentUrl) return false
        if (RemainingAmount != o.RemainingAmount) return false
        if (TaxInquiryID != o.TaxInquiryID) return false
        if (TotalAmount != o.TotalAmount) return false
        // Equality needs all eleven properties to match, and the first mismatch returns false
        // without checking the rest.
        return ReceiptCertificate == o.ReceiptCertificate
    }

    override fun hashCode(): Int {
        val o = HashHelper.addHash(
            HashHelper.addHash(
                HashHelper.addHash(
                    HashHelper.addHash(
                        HashHelper.addHash(CarInfo.hashCode() * 31, 31, ExtraInfo), 31, FullName
                    ),
                    31,
                    Model
                ), 31, NasimID
            ), 31, PaidAmount
        )
        // A null PaymentUrl adds 0, so hashing does not throw on it, and the running sum is
        // multiplied by 31 before the next field is added.
        val i = (o + (PaymentUrl?.hashCode() ?: 0)) * 31
        // The Long RemainingAmount is folded to an Int by XORing its high 32 bits into its low
        // bits, the same scheme as Long.hashCode. For 2^32 + 1 the XOR gives 2^32, whose toInt()
        // is 0.
        val o1 = HashHelper.addHash(
            (i + (RemainingAmount xor (RemainingAmount ushr 32)).toInt()) * 31, 31, TaxInquiryID
        )
        // TotalAmount gets the same fold, and ReceiptCertificate is added last without another
        // multiply, with null counting as 0.
        return (o1 + (TotalAmount xor (TotalAmount ushr 32)).toInt()) * 31 +
                (ReceiptCertificate?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val s = CarInfo
        val s1 = ExtraInfo
        val s2 = FullName
        val s3 = Model
        val s4 = NasimID
        val s5 = PaidAmount
        val s6 = PaymentUrl
        val j = RemainingAmount
        val s7 = TaxInquiryID
        val j1 = TotalAmount
        val s8 = ReceiptCertificate
        val sb = HashHelper.startBuilder("Result(CarInfo=", s, ", ExtraInfo=", s1, ", FullName=")
        GeneralUtils.appendAll(sb, s2, ", Model=", s3, ", NasimID=")
        GeneralUtils.appendAll(sb, s4, ", PaidAmount=", s5, ", PaymentUrl=")
        // A null PaymentUrl is written as the text null by StringBuilder.append.
        sb.append(s6)
        sb.append(", RemainingAmount=")
        sb.append(j)
        AnalyticsEventReporter.appendAll(sb, ", TaxInquiryID=", s7, ", TotalAmount=")
        HashHelper.appendLongAndStrings(j1, ", ReceiptCertificate=", s8, sb)
        sb.append(")")
        return sb.toString()
    }
}
