/*
 * Shared base types for the history detail calls: every Input exposes an ID, and subclasses of
 * Output inherit nullable amount, fee, total, count and payment fields.
 */
package ir.elrira.ghabzino.model.api.historyDetails

import ir.elrira.ghabzino.model.api.history.PaymentObject

class HistoryDetails {
    abstract class Input {
        abstract val ID: Long
    }

    /**
     * Open so that each endpoint can subclass it. Every field is mutable and starts as null, so
     * readers must check for null.
     */
    open class Output {
        var Amount: Long? = null

        var TotalFee: Long? = null

        var TotalAmount: Long? = null

        var TotalBillsCount: Long? = null

        var PaymentObject: PaymentObject? = null

        /**
         * Leaves all five fields null, and the subclasses shown here call this constructor
         * implicitly.
         */
        constructor() {}

        /**
         * Requires all five values to be non-null, so an Output built this way has no missing
         * fields.
         */
        constructor(
            amount: Long,
            totalFee: Long,
            totalAmount: Long,
            totalBillsCount: Long,
            paymentObject: PaymentObject
        ) {
            this.Amount = amount
            this.TotalFee = totalFee
            this.TotalAmount = totalAmount
            this.TotalBillsCount = totalBillsCount
            this.PaymentObject = paymentObject
        }
    }

}
