/*
 * Models one drop-down option with an internal name and a display name. Its private selected flag
 * starts false, and select() is the only method here that changes it.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class DropDownData
    constructor(
        @SerializedName("name")
        val name: String,
        @SerializedName("showName")
        val showName: String
    ) {

    @SerializedName("isSelected")
    private var isSelected: Boolean = false
    /** Marks the item as selected. */
    fun select() {
        isSelected = true
    }

    // Equality also compares the selected flag, so a selected item never equals its unselected
    // twin.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropDownData) return false

        if (name != other.name) return false
        if (showName != other.showName) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    // Combines all three fields with multiplier 31, covering the same fields that equals compares.
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + showName.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "DropDownData(name=${name}, showName=${showName}, isSelected=${isSelected})"
    }
}
