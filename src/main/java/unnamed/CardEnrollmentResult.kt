package unnamed

import com.google.gson.annotations.SerializedName

data class CardEnrollmentResult(
    @SerializedName("CardEnrollmentLink")
    val CardEnrollmentLink: String,
    @SerializedName("TransactionID")
    val TransactionID: String
) {
    /** The enrolment page callers open: the link names this request at the bank. */
    val uid: String get() = CardEnrollmentLink

    /**
     * Prints under the label Output instead of the class name, showing both fields.
     */
    override fun toString(): String =
        "Output(CardEnrollmentLink=$CardEnrollmentLink, TransactionID=$TransactionID)"
}
