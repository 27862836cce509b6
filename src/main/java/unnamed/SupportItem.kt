/*
 * Holds one question and answer pair read by Gson.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SupportItem(
    @field:SerializedName("question") var question: String,
    @field:SerializedName("answer") var answer: String)
