/*
 * Two lowercase string constants whose values differ from their names by case.
 */
package ir.elrira.ghabzino.model.constant

object Source {
    const val History = "history"
    const val Inquiry = "inquiry"
}
