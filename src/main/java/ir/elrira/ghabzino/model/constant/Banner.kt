/*
 * Holds one banner's optional button, description, image, link and event name.
 */
package ir.elrira.ghabzino.model.constant

data class Banner(
    val Button: String?, val Description: String?, val Image: String?, val Link: String?,
    val FirebaseEvent: String?
)
