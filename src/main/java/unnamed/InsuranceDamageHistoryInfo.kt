package unnamed

import com.google.gson.annotations.SerializedName

data class InsuranceDamageHistoryInfo(
    @SerializedName("Damages")
    val Damages: ArrayList<DamagesRecord>
) :
    InfoItem() {

    override fun getTitle(): String {
        return "اطلاعات خسارات بیمه"
    }

    /**
     * Each damage becomes its own list of four label/value rows (area, paid amount, paid date,
     * type), so the result is a list of lists. An empty Damages gives an empty list.
     */
    override fun getDataToShow(): Any {
        val list = mutableListOf<Any>()
        this.Damages.forEach { damage ->
            list.add(
                listOf(
                    SummaryItem(
                        "ناحیه خسارت\u200c دیده",
                        damage.damagesAreaDescription
                    ),
                    SummaryItem(
                        "مبلغ پرداخت شده",
                        damage.paidAmount
                    ),
                    SummaryItem(
                        "تاریخ پرداخت",
                        damage.paidDate
                    ),
                    SummaryItem(
                        "نوع",
                        damage.typeStatus
                    )
                )
            )
        }
        return list
    }

    /**
     * Only inquiryStatus decides the type: 2 when set, otherwise 0.
     */
    override fun getType(): Int {
        if (this.inquiryStatus) {
            return 2
        }
        return 0
    }
}
