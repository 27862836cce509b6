package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Represents the output wrapper containing an inquiry and its associated plate numbers.
 *
 * @property inquiry Information about the inquiry.
 * @property plateNumbers A list of plate numbers related to the inquiry.
 */
data class PlateInquiryOutput(
    /**
     * Information about the inquiry.
     */
    @SerializedName("Inquiry")
    val inquiry: Inquiry,

    /**
     * A list of plate numbers related to the inquiry.
     */
    @SerializedName("PlateNumbers")
    val plateNumbers: List<PlateRevocationInfo>,
) {
    /**
     * Labels the text Output rather than the class name and uses the serialized keys Inquiry and
     * PlateNumbers.
     */
    override fun toString(): String = "Output(Inquiry=$inquiry, PlateNumbers=$plateNumbers)"
}

/** The plate numbers inquiry's output under the name its result screen uses. */
typealias PlateNumbersResult = PlateInquiryOutput
