/*
 * Pairs a title with an optional click callback that defaults to null.
 */
package ir.elrira.ghabzino.model.applogic.product

data class SecondOption(
        val title: String,
        val onClick: (() -> Unit)? = null
)
