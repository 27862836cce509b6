package ir.elrira.ghabzino.model.api

/**
 * A single Description string is the whole result of a confirmed registration.
 */
data class ConfirmSakhaRegistrationOutput(
    val Description: String
) {
    val description get() = Description
}
