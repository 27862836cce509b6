package ir.elrira.ghabzino.model.api

/**
 * The result carries only a Description text and no other field.
 */
data class ForgotSakhaPasswordOutput(
    val Description: String
) {
    val description get() = Description
}
