/*
 * Wraps the TaxList JSON array as an InfoItem and turns each entry into a row of three labelled
 * summary items for display.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TransferTaxDebtInfo(
        @SerializedName("TaxList")
        val TaxList: ArrayList<TaxListItem>,
):InfoItem() {

    override val dataToShow: Any?
        get() {
            val list = ArrayList<Any>()

            for (taxItem in TaxList){
                // Adds one three-item list per tax entry, so an empty TaxList yields an empty
                // list.
                list.add(

                        listOf(
                                SummaryItem("مبلغ", taxItem.Amount),
                                SummaryItem("عنوان", taxItem.Title),
                                SummaryItem("توضیحات", taxItem.SuspendStatus)
                        )

                )
            }


            return list
        }

    override val title: String
        get() = "مالیات نقل و انتقال خودرو"

    override val type: Int
        get() {
            // Type is 2 when inquiryStatus is true, otherwise 0.
            return if (inquiryStatus)
                2
            else
                0
        }
}
