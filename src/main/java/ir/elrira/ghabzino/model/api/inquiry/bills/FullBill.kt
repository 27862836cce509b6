package ir.elrira.ghabzino.model.api.inquiry.bills

import extensions.parseExtraInfo
import ir.elrira.ghabzino.model.applogic.utils.KeyValue

/**
 * A data class representing the details of a bill.
 *
 * @property Address The address associated with the bill.
 * @property Amount The total amount of the bill.
 * @property BillID The unique identifier for the bill.
 * @property BillType The type of the bill.
 * @property BillTypeIcon The icon representing the bill type.
 * @property BillTypeShowName The display name for the bill type.
 * @property Description A description of the bill.
 * @property CurrentDate The current date related to the bill.
 * @property ExtraInfo Additional information about the bill.
 * @property FullName The full name of the individual associated with the bill.
 * @property PaymentDate The date when the payment is due or was made.
 * @property PaymentID The unique identifier for the payment.
 * @property PaymentStatus The current status of the payment.
 * @property PaymentStatusShowName The display name for the payment status.
 * @property PreviousDate The previous date related to the bill.
 * @property RecordNumber The record number associated with the bill.
 * @property USSDCode The USSD code for payment or inquiry.
 * @property ValidForPayment Indicates whether the bill is valid for payment.
 * @property OwnerName The name of the bill owner.
 * @property extraKeyValue Additional key-value pairs for detailed information.
 */
data class FullBill(
    val Address: String,
    val Amount: Long,
    val BillID: String,
    val BillType: String?,
    val BillTypeIcon: String,
    val BillTypeShowName: String?,
    val Description: String?,
    val CurrentDate: String?,
    val ExtraInfo: String?,
    val FullName: String,
    val PaymentDate: String,
    val PaymentID: String,
    val PaymentStatus: String,
    val PaymentStatusShowName: String,
    val PreviousDate: String?,
    val RecordNumber: String?,
    val USSDCode: String,
    val ValidForPayment: Boolean,
    val Paid: Boolean,
    val OwnerName: String,
    var extraKeyValue: List<KeyValue> = listOf()
) {
    /**
     * Returns the additional information of the bill as a list of key-value pairs.
     *
     * @param extraKeyValuePosition The position at which to insert additional key-value pairs.
     * @return A list of key-value pairs with additional bill information.
     */
    fun getExtraInfoItemsAsKeyValue(extraKeyValuePosition: Int = 0): List<KeyValue> {
        // Inserts extraKeyValue into a new copy of the parsed list at the given index, so the
        // default 0 puts them first and extraKeyValue itself is left unchanged. The index must not
        // exceed the parsed count: with 3 parsed items, 3 appends at the end and 4 throws
        // IndexOutOfBoundsException.
        return ExtraInfo.parseExtraInfo().toMutableList().also { it.addAll(extraKeyValuePosition, extraKeyValue) }
    }
    /**
     * Checks if the payment status of this bill is `ValidForPayment`.
     *
     * @return `true` if the bill is valid for payment, `false` otherwise.
     */
    fun isValidForPayment(): Boolean {
        // Compares the PaymentStatus text exactly and case-sensitively; it never reads the
        // ValidForPayment property, so the two can disagree.
        return PaymentStatus == "ValidForPayment"
    }

}
