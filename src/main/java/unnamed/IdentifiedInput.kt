/*
 * Plain-class counterpart of IdInput: one Long ID, with identity-based equality.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class IdentifiedInput(
    @SerializedName("ID")
    override val ID: Long
) : InputBase()
