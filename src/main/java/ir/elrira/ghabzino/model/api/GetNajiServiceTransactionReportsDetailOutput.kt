/*
 * Wraps one Naji report, whose lowercase getter avoids a JVM name clash.
 */
package ir.elrira.ghabzino.model.api

data class GetNajiServiceTransactionReportsDetailOutput(
    val Detail: NajiServiceTransactionReport
) {
    @get:JvmName("detail") val detail get() = Detail
}
