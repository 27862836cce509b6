/*
 * Request selecting one Naji transaction report by its string UniqueID.
 */
package ir.elrira.ghabzino.model.api

data class GetNajiServiceTransactionReportsDetailInput(
    val UniqueID: String
)
