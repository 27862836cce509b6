/*
 * Pairs a field's internal name with the label shown for it.
 */
package ir.elrira.ghabzino.model.api

data class WaterBillField(
    val Name: String,
    val ShowName: String
)
