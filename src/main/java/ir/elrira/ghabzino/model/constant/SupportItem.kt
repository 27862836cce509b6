/*
 * Mutable question-and-answer pair; equality compares both strings.
 */
package ir.elrira.ghabzino.model.constant

data class SupportItem(
    var question: String,
    var answer: String
)
