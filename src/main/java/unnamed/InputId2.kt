/*
 * Supplies InputBase's ID as a Long by overriding it, which Gson maps to the key ID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InputId2(
    @SerializedName("ID")
    override val ID: Long
) : InputBase()
