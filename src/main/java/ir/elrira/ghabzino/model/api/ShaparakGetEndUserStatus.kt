/*
 * Response shape for an end user's status: reactivation flag, description and source card count.
 */
package ir.elrira.ghabzino.model.api

class ShaparakGetEndUserStatus {
    data class Output(
        val CanRequestReactivation: Boolean,
        val Description: String,
        val SourcePanCount: Long,
    )
}
