package unnamed

import com.google.gson.annotations.SerializedName

data class IdInput(
    @SerializedName("ID") override val ID: Long,
) : InputBase() {
    /**
     * Prints as Input(ID=...), omitting the class name IdInput.
     */
    override fun toString(): String = "Input(ID=$ID)"
}
