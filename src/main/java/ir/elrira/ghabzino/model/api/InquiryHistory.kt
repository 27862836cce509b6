package ir.elrira.ghabzino.model.api

/**
 * Every field is mutable and part of equals, so changing one breaks hash-based lookups.
 */
data class InquiryHistory (
    var Description: String?,
    var Favorite: Boolean,
    var ID: Long,
    var Type: String,
    var Value: String,
    var ValueShowName: String,
    var halfShow : Boolean = false
) {
    // The older screens read these under lower-case names (a JVM name of their own: getValue() is Value's).
    @get:JvmName("description") val description get() = Description
    @get:JvmName("type") val type get() = Type
    @get:JvmName("value") val value get() = Value
    @get:JvmName("valueShowName") val valueShowName get() = ValueShowName
}
