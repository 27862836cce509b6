/*
 * Wraps a ReserveInfo result, also readable through a lowercase reserveInfo accessor.
 */
package ir.elrira.ghabzino.model.api

import unnamed.ReserveInfo

data class TopUpProductReserveOutput(
    val ReserveInfo: ReserveInfo
) {
    @get:JvmName("reserveInfo") val reserveInfo get() = ReserveInfo
}
