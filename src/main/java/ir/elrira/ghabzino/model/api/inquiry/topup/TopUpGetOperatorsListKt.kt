/*
 * Extension functions that turn a phone number or an operator name into an OperatorType or an icon
 * drawable. Numbers are classified by MobileNumberUtils checks, while names must exactly match the
 * four strings Operator.Name is compared against.
 */
@file:JvmName("TopUpGetOperatorsListKt")

package ir.elrira.ghabzino.model.api.inquiry.topup

import ir.elrira.ghabzino.R

import mobile.MobileNumberUtils

/*
    This function will return the operator type of a mobile number. (MCI , Rightel and ...)
 */

fun String.getOperatorType(): OperatorType {
    // Every "+98" becomes "0", e.g. "+989121234567" turns into "09121234567", so the checks see
    // the local form.
    val mobile = this.replace("+98", "0")

    // Checks run in this order and the first match wins, so a number accepted by several checks
    // gets the earliest operator, with TDLTE tested last.
    return if (MobileNumberUtils.isMCINumber(mobile))
        OperatorType.MCI
    else if (MobileNumberUtils.isIrancellNumber(mobile))
        OperatorType.Irancell
    else if (MobileNumberUtils.isRightelNumber(mobile))
        OperatorType.Rightel
    else if (MobileNumberUtils.isIrancellTDLTENumber(mobile))
        OperatorType.Irancell_TDLTE
    else
        OperatorType.NOT_RECOGNIZED
}

/**
 * Exact, case-sensitive match: "mci" or a name with a trailing space yields NOT_RECOGNIZED.
 */
fun String.getOperatorTypeByName(): OperatorType {
    this.run {
        return when (this) {
            "Rightel" -> OperatorType.Rightel
            "Irancell" -> OperatorType.Irancell
            "MCI" -> OperatorType.MCI
            "Irancell_TDLTE" -> OperatorType.Irancell_TDLTE
            else -> OperatorType.NOT_RECOGNIZED
        }
    }
}

/**
 * Returns the selected-state drawable for one of the four known names and ic_logo for anything
 * else.
 */
fun String.getOperatorSelectedIconByOperatorName(): Int {
    return when (this) {
        "Rightel" -> R.drawable.ic_operator_rightel_on
        "Irancell" -> R.drawable.ic_operator_irancell_on
        "MCI" -> R.drawable.ic_operator_mci_on
        "Irancell_TDLTE" -> R.drawable.ic_operator_irancell_tdlte_on
        else -> {
            R.drawable.ic_logo
        }
    }
}

/**
 * Unselected counterpart with the same four names and the same ic_logo fallback.
 */
fun String.getOperatorUnselectedIconByOperatorName(): Int {
    return when (this) {
        "Rightel" -> R.drawable.ic_operator_rightel_off
        "Irancell" -> R.drawable.ic_operator_irancell_off
        "MCI" -> R.drawable.ic_operator_mci_off
        "Irancell_TDLTE" -> R.drawable.ic_operator_irancell_tdlte_off
        else -> {
            R.drawable.ic_logo
        }
    }
}
