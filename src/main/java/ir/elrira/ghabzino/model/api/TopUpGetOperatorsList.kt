/*
 * Maps a phone number or operator name string to an OperatorType, falling back to NOT_RECOGNIZED
 * when nothing matches.
 */
package ir.elrira.ghabzino.model.api

fun String.getOperatorType(): OperatorType {
    // Normalize the international prefix so every number starts with "09"
    val cleaned = this.replace("+98", "0")
    return when {
        cleaned.startsWith("091") || cleaned.startsWith("099") -> OperatorType.MCI
        cleaned.startsWith("093") || cleaned.startsWith("090") -> OperatorType.Irancell
        cleaned.startsWith("092") -> OperatorType.Rightel
        cleaned.startsWith("094") -> OperatorType.Irancell_TDLTE
        else -> OperatorType.NOT_RECOGNIZED
    }
}

fun String.getOperatorTypeByName(): OperatorType {
    // Exact, case-sensitive match, so "mci" or a name with extra spaces gives NOT_RECOGNIZED.
    return when (this) {
        "Rightel" -> OperatorType.Rightel
        "Irancell" -> OperatorType.Irancell
        "MCI" -> OperatorType.MCI
        "Irancell_TDLTE" -> OperatorType.Irancell_TDLTE
        else -> OperatorType.NOT_RECOGNIZED
    }
}
