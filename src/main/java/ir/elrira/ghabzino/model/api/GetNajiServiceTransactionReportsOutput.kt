/*
 * Response listing Naji transaction reports with a count, exposing the list through a
 * JvmName-renamed getter.
 */
package ir.elrira.ghabzino.model.api

data class GetNajiServiceTransactionReportsOutput(
    val Count: Long,
    val NajiServiceTransactionReports: List<NajiServiceTransactionReport>
) {
    @get:JvmName("najiServiceTransactionReports") val najiServiceTransactionReports get() = NajiServiceTransactionReports
}
