/*
 * Presents insurance damage history as an InfoItem: a fixed Persian title, one group of labelled
 * summary rows per damage record, and a type code chosen from inquiryStatus.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InsuranceDamageHistoryInfo(
    @SerializedName("Damages")
    val Damages: ArrayList<DamagesRecord>
) :
    InfoItem() {

    override val title: String get() {
        return "اطلاعات خسارات بیمه"
    }

    override val dataToShow: Any get() {
        // Each damage becomes its own four-item list of area, paid amount, paid date and type, so
        // the result is a list of lists; an empty Damages gives an empty list.
        val list = mutableListOf<Any>()
        this.Damages.forEach { damage ->
            list.add(
                listOf(
                    SummaryItem(
                        "ناحیه خسارت\u200c دیده",
                        damage.DamagesAreaDescription
                    ),
                    SummaryItem(
                        "مبلغ پرداخت شده",
                        damage.PaidAmount
                    ),
                    SummaryItem(
                        "تاریخ پرداخت",
                        damage.PaidDate
                    ),
                    SummaryItem(
                        "نوع",
                        damage.TypeStatus
                    )
                )
            )
        }
        return list
    }

    override val type: Int get() {
        if (this.inquiryStatus) {
            return 2
        }
        return 0
    }
}
