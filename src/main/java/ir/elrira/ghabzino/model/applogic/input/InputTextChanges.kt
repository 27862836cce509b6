package ir.elrira.ghabzino.model.applogic.input

/**
 * Equality includes the callback; lambdas compare by identity, so separate instances rarely match.
 */
data class InputTextChanges(
    val inputViewType: InputViewType,
    val tag: String? = null,
    val afterTextChangedCallback: (String) -> Unit
)
