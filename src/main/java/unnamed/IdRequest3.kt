/*
 * Request body whose ID, serialized as "ID", overrides the one declared in InputBase.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class IdRequest3(
    @SerializedName("ID")
    override val ID: Long,
) : InputBase()
