/*
 * Holds the toll bill inquiry result: owner and property details, bill list, totals and inquiry
 * record.
 */
package ir.elrira.ghabzino.model.api

data class TehranMunicipalityDirectTollBillInquiryOutput(
    val Address: String,
    val Area: String,
    val Bills: List<Bill>,
    val Floor: String,
    val FullName: String,
    val IdentificationCode: String,
    val Inquiry: InquiryHistory,
    val NationalCode: String,
    val TotalAmount: Long,
    val TotalValidForPaymentCount: Long
) {
    /**
     * The renamed getter avoids a JVM clash with the getBills generated for Bills.
     */
    @get:JvmName("bills") val bills get() = Bills
}
