package models

import androidx.annotation.DrawableRes

/** A choice of a selection list: its key (name), its title and icon, and whether it is the chosen one. */
data class SelectableOption(
    val name: String,
    val title: String,
    var isSelected: Boolean,
    @DrawableRes val icon: Int
)
