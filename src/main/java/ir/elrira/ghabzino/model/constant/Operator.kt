/*
 * Maps an operator name, lowercased with the default locale, to a brand colour, an icon and a text
 * colour resource. "mtn" and "irancell" are treated alike, so "MTN" gives R.color.irancell.
 */
package ir.elrira.ghabzino.model.constant

import ir.elrira.ghabzino.R
import java.util.Locale

val String.operatorColor
    get() = when (this.toLowerCase(Locale.getDefault())) {
        "mci" -> R.color.mci
        "mtn", "irancell" -> R.color.irancell
        "irancell_tdlte" -> R.color.irancell
        "rightel" -> R.color.rightel
        else -> R.color.colorAccent
    }

/**
 * Unknown names yield 0 rather than a drawable id.
 */
val String.operatorFactorIcon
    get() = when (this.toLowerCase(Locale.getDefault())) {
        "rightel" -> R.drawable.ic_rightel
        "mci" -> R.drawable.ic_mci
        "mtn", "irancell" -> R.drawable.ic_irancell
        "irancell_tdlte" -> R.drawable.ic_td_lte
        else -> 0
    }

/**
 * Rightel and any unknown name both get white text.
 */
val String.operatorTextColor
    get() =
        when (this.toLowerCase(Locale.getDefault())) {
            "mtn", "irancell", "mci", "irancell_tdlte" -> R.color.text
            "rightel" -> R.color.white
            else -> R.color.white
        }
