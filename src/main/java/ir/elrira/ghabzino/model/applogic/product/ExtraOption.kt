package ir.elrira.ghabzino.model.applogic.product

/**
 * Data class for representing an extra option with a title, start icon, and end icon.
 */
data class ExtraOption(
    val title: String,
    val startIcon: Int,
    val endIcon: Int
)
