package unnamed

import com.google.gson.annotations.SerializedName

abstract class BillingSummary internal constructor() {
    /**
     * The setter is private, so title can only be changed inside this class. It is read and
     * written under the key "Title".
     */
    @SerializedName(value = "Title")
    var title: String? = null
        private set

    /**
     * Description of billing
     */
    abstract val description: String

    /**
     * Price of a billing product
     */
    abstract val unitAmount: Long

    /**
     * Number of billing product
     */
    abstract val amount: Long

    /**
     * Total amount
     */
    abstract val totalAmount: Long

    /**
     * commission
     */
    abstract val feeAmount: Long

    /**
     * the credit balance is not sufficient
     */
    abstract val insufficientCreditBalanceAmount: Boolean

    /**
     * The amount of credit balance needed
     */
    abstract val neededCreditAmount: Long

    abstract val najiWalletBalance: Long

    companion object {
        /** The wallet precheck of an inquiry product (InquiryProductsPreCheck); callback gets its summary. */
        fun fetch(client: ApiClient, inquiryType: String?, callback: (BillingSummary) -> Unit) =
            client.simpleCall<CreditCheckOutput2>("InquiryProductsPreCheck", ProductTypeInput(inquiryType.orEmpty())) { it?.let(callback) }
    }
}
