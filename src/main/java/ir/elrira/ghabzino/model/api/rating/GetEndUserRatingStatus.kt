/*
 * Response shape for an end user's rating status, including whether a rating popup should be
 * shown.
 */
package ir.elrira.ghabzino.model.api.rating

class GetEndUserRatingStatus {
    data class Output(
        val Action: String,
        val Description: String,
        val ShowRatingPopup: Boolean
    )
}
