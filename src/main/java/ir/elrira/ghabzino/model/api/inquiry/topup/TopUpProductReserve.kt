/*
 * Describes a reserve request made of one combined string, answered with a ReserveInfo.
 */
package ir.elrira.ghabzino.model.api.inquiry.topup

class TopUpProductReserve {
    data class Input(
            val LineNumberAndProductCode: String
    )

    data class Output(
            val ReserveInfo: ReserveInfo
    )
}
