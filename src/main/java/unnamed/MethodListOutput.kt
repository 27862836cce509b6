/*
 * Gson-mapped response naming a login type and its available methods, each method's type string
 * read as a MethodType value.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MethodListOutput(
    @SerializedName("Type")
    val Type: String,
    @SerializedName("Methods")
    val Methods: List<MethodItem>
) {
    /**
     * Exact, case-sensitive match, so "sms" gives false.
     */
    fun isSmsLoginMethod() = Type == "Sms"

    override fun toString() = "Output(Type=$Type, Methods=$Methods)"

    data class MethodItem(
        @SerializedName("Icon")
        val Icon: String,
        @SerializedName("IsDefault")
        val IsDefault: Boolean,
        @SerializedName("TypeShowName")
        val TypeShowName: String,
        @SerializedName("Type")
        val Type: String
    ) {
        /**
         * Recomputed on each read; any string other than WhatsApp or Bale, such as "Telegram",
         * falls back to Sms.
         */
        val methodType : MethodType
        get() = when (Type){
            "WhatsApp" -> MethodType.WhatsApp
            "Bale" -> MethodType.Bale
            else -> MethodType.Sms
        }

        override fun toString() =
            "Method(Icon=$Icon, IsDefault=$IsDefault, TypeShowName=$TypeShowName, Type=$Type)"
    }
}
