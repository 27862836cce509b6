/*
 * Holds the full and the supported bank lists read from JSON, and finds a bank either by
 * card-number prefix or by id.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BankListOutput(
    @SerializedName("AllList")
    val allList: List<BankInfo>,

    @SerializedName("SupportedList")
    val supportedList: List<BankInfo>
){

    fun findBankWithStartingPan(pan: String): BankInfo? {
        // Returns the first bank, in list order, that has a code prefixing the pan, so the earlier
        // bank wins when prefixes overlap.
        allList.forEach { bank ->
            bank.code?.forEach { code ->
                if (pan.startsWith(code)) {
                    return bank
                }
            }
        }
        return null
    }

    fun getIconByBankID(bankID: Long, callBack: (String) -> Unit) {
        // The callback runs at most once, and not at all when no id matches or the icon is null.
        allList.firstOrNull { item ->
            item.id == bankID
        }?.run {
            icon?.let {
                callBack(it)
            }
        }
    }

    override fun toString(): String =
        "ShaparakGetBankListOutput(AllList=$allList, SupportedList=$supportedList)"

}
