/*
 * Looks up banks in AllList, not SupportedList, either by card number prefix or by ID.
 */
package ir.elrira.ghabzino.shaparak.model

data class ShaparakGetBankListOutput(
    val AllList: List<ShaparakGetBank>,
    val SupportedList: List<ShaparakGetBank>
) {

    /**
     * The first bank in list order with any Code that prefixes pan wins; banks with a null Code
     * are skipped, and null is returned when nothing matches.
     */
    fun findBankWithStartingPan(pan: String): ShaparakGetBank? {
        AllList.forEach { bank ->
            bank.Code?.forEach { code ->
                if (pan.startsWith(code)) {
                    return bank
                }
            }
        }
        return null
    }

    /**
     * callBack runs only when a bank with this ID exists; otherwise nothing happens.
     */
    fun getIconByBankID(iD: Long, callBack: (String) -> Unit) {
        AllList.firstOrNull { it.ID == iD }?.Icon?.let {
            callBack.invoke(it)
        }
    }

}
