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
)
