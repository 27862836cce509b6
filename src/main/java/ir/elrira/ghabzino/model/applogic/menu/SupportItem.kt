/*
 * Holds one question-and-answer pair; both strings stay mutable after creation.
 */
package ir.elrira.ghabzino.model.applogic.menu

data class SupportItem(
    var question: String,
    var answer: String
)
