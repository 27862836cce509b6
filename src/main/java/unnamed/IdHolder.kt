/*
 * Gson model overriding InputBase's ID with a Long read from the JSON key ID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class IdHolder(
    @SerializedName("ID") override val ID: Long
) : InputBase()
