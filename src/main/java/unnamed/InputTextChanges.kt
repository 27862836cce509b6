package unnamed

import com.google.gson.annotations.SerializedName

/**
 * @param inputViewType Type of the input view.
 * @param tag Optional tag identifying the item.
 * @param afterTextChangedCallback Callback invoked after the text has changed.
 */

data class InputTextChanges(
    @SerializedName(value = "inputViewType")
    val inputViewType: InputType,
    @SerializedName(value = "tag")
    val tag: String? = null,
    @SerializedName(value = "afterTextChangedCallback")
    val afterTextChangedCallback: (String) -> Unit
) {

    /**
     * The callback is printed with its own toString. Equality also compares the callback, so it
     * depends on the callback's equals.
     */
    override fun toString(): String {
        return "InputTextChanges(" +
            "inputViewType=$inputViewType," +
            " tag=$tag, " +
            "afterTextChangedCallback=$afterTextChangedCallback" +
            ")"
    }
}
