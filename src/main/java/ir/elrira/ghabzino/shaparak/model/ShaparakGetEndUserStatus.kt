/*
 * Carries an end user's status: whether reactivation can be requested, a description and a count
 * of source PANs.
 */
package ir.elrira.ghabzino.shaparak.model

class ShaparakGetEndUserStatus {

    data class Output(
        val CanRequestReactivation: Boolean,
        val Description: String,
        val SourcePanCount: Long,
    )

}
