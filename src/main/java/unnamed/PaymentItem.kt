package unnamed

import com.google.gson.annotations.SerializedName

abstract class PaymentItem {
    /**
     * Stored under the key "isExpanded" and starts collapsed.
     */
    @SerializedName("isExpanded")
    var isExpanded = false
    abstract val id: String
    abstract var isSelected: Boolean
    abstract val itemAmount: Long
    /**
     * Subclasses may override this. By default every item can be paid.
     */
    open val isValidForPayment: Boolean get() = true
}

/** The older screens ask it as a call. */
fun PaymentItem.isValidForPayment(): Boolean = isValidForPayment
