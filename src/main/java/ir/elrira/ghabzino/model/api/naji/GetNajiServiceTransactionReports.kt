/*
 * Output-only shape holding a Count alongside a list of transaction reports.
 */
package ir.elrira.ghabzino.model.api.naji

class GetNajiServiceTransactionReports {
    data class Output(
        val Count: Long,
        val NajiServiceTransactionReports: List<NajiServiceTransactionReport>
    )
}
