/*
 * Response carrying a description, the region name and the bill's fields as NameShowName entries.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

import ir.elrira.ghabzino.model.api.inquiry.topup.NameShowName

data class WaterBillInquiryGetFieldsOutput(
    val Description: String,
    val RegionName: String,
    val WaterBillFields: List<NameShowName>
)
