/*
 * Holds a region name, a description and the bill's list of named fields.
 */
package ir.elrira.ghabzino.model.api

data class WaterBillInquiryGetFieldsOutput(
    val Description: String,
    val RegionName: String,
    val WaterBillFields: List<WaterBillField>
)
