/*
 * Request body holding one unique ID for an image lookup.
 */
package ir.elrira.ghabzino.model.api

data class TrafficFinesInquiryGetImageInput(
    val UniqueID: String
)
