package unnamed

import com.google.gson.annotations.SerializedName

data class IdInput(

	@SerializedName("ID")
    val ID: Long
) {
    /**
     * Prints as Input(ID=5) for ID 5, not IdInput(...).
     */
    override fun toString(): String = "Input(ID=$ID)"
}
