/*
 * Holds the description text returned by password recovery and also exposes it under a lowercase
 * name.
 */
package ir.elrira.ghabzino.model.api

data class ForgotSakhaPasswordOutput(
    val Description: String
) {
    /**
     * Both properties would otherwise compile to a getter named getDescription, a JVM signature
     * clash, so this one is renamed to description().
     */
    @get:JvmName("description") val description get() = Description
}
