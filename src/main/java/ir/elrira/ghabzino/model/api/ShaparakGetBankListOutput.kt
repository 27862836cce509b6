/*
 * Holds the full and supported bank lists, with an icon lookup that searches only AllList.
 */
package ir.elrira.ghabzino.model.api

data class ShaparakGetBankListOutput(
    val AllList: List<ShaparakGetBank>,
    val SupportedList: List<ShaparakGetBank>,
) {
    @get:JvmName("allList") val allList get() = AllList
    /**
     * Calls callBack once with the Icon of the first bank whose ID matches; an unknown ID calls
     * nothing.
     */
    fun getIconByBankID(bankID: Long, callBack: (s: String) -> Unit) {
        AllList.find { it.ID == bankID }?.apply {
            callBack(Icon)
        }
    }
}
