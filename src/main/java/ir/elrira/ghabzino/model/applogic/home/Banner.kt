/*
 * Carries one banner's button text, description, image, link and event name, all nullable.
 */
package ir.elrira.ghabzino.model.applogic.home

data class Banner(
    val Button: String?,
    val Description: String?,
    val Image: String?,
    val Link: String?,
    val FirebaseEvent: String?
)
