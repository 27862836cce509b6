/*
 * Pairs a Name with a ShowName; Operator keeps a list of these as SimTypes.
 */
package ir.elrira.ghabzino.model.api

data class NameShowName(
        val Name: String,
        val ShowName: String
)
