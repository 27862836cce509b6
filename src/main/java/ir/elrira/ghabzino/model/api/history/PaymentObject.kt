/*
 * Models one payment-history entry as a selectable item. An entry may hold a bill, an inquiry or a
 * purchase, alongside text fields that default to empty. Selection reads its amount from the bill
 * and its identifier from ID, so an entry without a bill counts as zero.
 */
package ir.elrira.ghabzino.model.api.history

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory
import ir.elrira.ghabzino.model.api.inquiry.vehicle.Bill
import ir.elrira.ghabzino.model.api.inquiry.vehicle.GroupByBill
import ir.elrira.ghabzino.model.applogic.utils.SelectableItem

open class PaymentObject : SelectableItem() {

    override var isSelected = false

    var Bill: Bill? = null
        private set
    var ID: Long = 0
        private set
    var Inquiry: InquiryHistory? = null
        private set
    /**
     * These lowercase aliases need explicit JVM getter names because their default getters would
     * clash with those generated for Bill and Inquiry.
     */
    @get:JvmName("bill") val bill get() = Bill
    @get:JvmName("inquiry") val inquiry get() = Inquiry
    var PurchaseInfo: PurchaseInfo? = null
        private set

    val BillType = ""
    val BillTypeIcon = ""
    val BillTypeShowName = ""
    val Bills: List<Bill> = emptyList()
    val Description: String = ""
    val GroupByBills: List<GroupByBill> = emptyList()
    val Note: String = ""
    val ReceiptUrl: String = ""
    val TextToShare: String = ""
    val TraceNumber: String = ""
    val TransactionDateTime: String = ""
    val Type: String = ""
    val TypeIcon: String = ""
    val TypeShowName: String = ""

    // Date part of the bill's transaction date-time (text before the first space)
    val Date: String
        get() = Bill?.TransactionDateTime?.split(" ")?.firstOrNull() ?: ""
    /**
     * Renamed for the same reason, to avoid clashing with the getter of Date.
     */
    @get:JvmName("date") val date get() = Date

    /**
     * Yields 0 when Bill is null, including entries that carry only PurchaseInfo.
     */
    override val itemAmount: Long get() {

        return Bill?.Amount ?: 0

    }

    /**
     * An unset ID gives "0".
     */
    override val id: String get() {

        return ID.toString()

    }

}
