package ir.elrira.ghabzino.model.constant

import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.api.inquiry.topup.OperatorType
import ir.elrira.ghabzino.model.api.inquiry.topup.getOperatorTypeByName

/** The operator's own colour resource, by the operator's name (as the operators list gives it). */
fun String.getOperatorColor(): Int = when (getOperatorTypeByName()) {
    OperatorType.MCI -> R.color.mci
    OperatorType.Irancell, OperatorType.Irancell_TDLTE -> R.color.irancell
    OperatorType.Rightel -> R.color.rightel
    else -> R.color.colorAccent
}

/** The text colour resource on the operator's colour: dark on Irancell's yellow, white on the others. */
fun String.getOperatorTextColor(): Int = when (getOperatorTypeByName()) {
    OperatorType.Irancell, OperatorType.Irancell_TDLTE -> R.color.black
    else -> R.color.white
}
