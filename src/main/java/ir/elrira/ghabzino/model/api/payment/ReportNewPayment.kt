/*
 * Holds the data shapes for reporting new payments: an Input list of bill and payment ID pairs
 * goes out, and an Output with a per-bill breakdown and totals comes back. The types hold no logic
 * and share no state; ReportNewPayment only groups them as nested classes.
 */
package ir.elrira.ghabzino.model.api.payment

class ReportNewPayment {


    /**
     * Each override below only calls the ArrayList version, so Input behaves exactly like a plain
     * list of items.
     */
    class Input : ArrayList<ReportNewPaymentItem>() {
        override fun contains(element: ReportNewPaymentItem): Boolean {
            return super.contains(element)
        }

        override fun indexOf(element: ReportNewPaymentItem): Int {
            return super.indexOf(element)
        }

        override fun lastIndexOf(element: ReportNewPaymentItem): Int {
            return super.lastIndexOf(element)
        }

        override fun remove(element: ReportNewPaymentItem): Boolean {
            return super.remove(element)
        }

        override fun removeAt(index: Int): ReportNewPaymentItem {
            return super.removeAt(index)
        }

        override val size: Int
            get() = super.size
    }

    /**
     * Both IDs are strings here, while Output carries its PaymentID as an Int.
     */
    data class ReportNewPaymentItem(
        val BillID: String,
        val PaymentID: String
    )

    /**
     * The Bills list holds the nested Bills data class declared below.
     */
    data class Output(
        val Bills: ArrayList<Bills>,
        val PaymentID: Int,
        val PaymentKey: String,
        val PaymentLink: String,
        val TotalAmount: Int,
        val TotalBillsCount: Int
    )

    /**
     * Paid and ValidForPayment are separate flags, and data class equality compares every field
     * listed here.
     */
    data class Bills(
        val Amount: Int,
        val BillID: String,
        val BillType: String,
        val BillTypeIcon: String,
        val BillTypeShowName: String,
        val Description: String,
        val ExtraInfo: String,
        val GatewayType: String,
        val GatewayTypeIcon: String,
        val GatewayTypeShowName: String,
        val Note: String,
        val Paid: Boolean,
        val PaymentID: String,
        val PaymentStatus: String,
        val PaymentStatusShowName: String,
        val RecordNumber: String,
        val TraceNumber: String,
        val TransactionDateTime: String,
        val TransactionFriendlyDate: String,
        val TransactionGregorianDateTime: String,
        val USSDCode: String,
        val ValidForPayment: Boolean
    )
}
