/*
 * Maps a JSON response that carries an action, a description and a flag saying whether the rating
 * popup should be shown.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RatingPopupOutput(
    @SerializedName("Action")
    val Action: String,
    @SerializedName("Description")
    val Description: String,
    @SerializedName("ShowRatingPopup")
    val ShowRatingPopup: Boolean
) {

    override fun toString(): String {
        return "Output(Action=$Action, Description=$Description, ShowRatingPopup=$ShowRatingPopup)"
    }
}
