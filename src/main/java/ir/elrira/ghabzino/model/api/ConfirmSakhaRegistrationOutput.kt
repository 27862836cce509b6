/*
 * Wraps the returned description; the renamed getter avoids clashing with Description's
 * getDescription().
 */
package ir.elrira.ghabzino.model.api

data class ConfirmSakhaRegistrationOutput(
    val Description: String
) {
    @get:JvmName("description") val description get() = Description
}
