/*
 * Nests an Output record with a rating-popup flag.
 */
package ir.elrira.ghabzino.model.api

class GetEndUserRatingStatus {
    data class Output(
        val Action: String,
        val Description: String,
        val ShowRatingPopup: Boolean,
    ) {
        /**
         * JvmName is needed because both properties would otherwise compile to getShowRatingPopup.
         */
        @get:JvmName("showRatingPopup") val showRatingPopup get() = ShowRatingPopup
    }

}
