/*
 * Overrides InputBase's ID with a Long serialised under JSON key ID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class RecordIdentifier(@SerializedName("ID") override val ID: Long) : InputBase()
