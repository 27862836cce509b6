/*
 * Gson pair of Type and TypeShowName; only TypeShowName is mutable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TypeInfo(
    @SerializedName("Type") val Type: String,
    @SerializedName("TypeShowName") var TypeShowName: String
) {
    override fun toString(): String = "TypeShowName(Type=$Type, TypeShowName=$TypeShowName)"
}
