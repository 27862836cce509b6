/*
 * Holds a single Description string as an immutable, value-compared data class.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

data class WaterBillInquirySetFieldsOutput(
    val Description: String
)
