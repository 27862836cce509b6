/*
 * Models a departure tax bill history detail call. Input carries the entry ID, and Output returns
 * the amount, fee, totals, bill count and a DepartureTaxPaymentObject. That object extends
 * PaymentObject and adds the list of DepartureTaxBill lines.
 */
package ir.elrira.ghabzino.model.api

import java.util.ArrayList

class GetEndUserDepartureTaxBillHistoryDetail {
    data class Input(val ID: Long)
    data class Output(
        val Amount: Long,
        val PaymentObject: DepartureTaxPaymentObject,
        val TotalAmount: Long,
        val TotalBillsCount: Long,
        val TotalFee: Long
    )

    /**
     * One bill line inside the payment, with its amount, card, trace number and time as strings or
     * longs.
     */
    data class DepartureTaxBill(
        val Amount: Long,
        val BillType: String,
        val BillTypeIcon: String,
        val BillTypeShowName: String,
        val CardPan: String,
        val Description: String,
        val MobileNumber: String,
        val NationalID: String,
        val OfflineCode: String,
        val ServiceTypeID: Long,
        val ServiceTypeShowName: String,
        val TraceNumber: String,
        val TransactionDateTime: String,
    )

    /**
     * Only Bills is declared with val. Every other parameter is a plain constructor argument
     * passed straight to PaymentObject in the same order, and isSelected defaults to false.
     */
    class DepartureTaxPaymentObject(
        val Bills: ArrayList<DepartureTaxBill>,
        bill: Bill,
        amount: Long,
        history: InquiryHistory?,
        receiptUrl: String,
        textToShare: String,
        isSelected: Boolean = false,
        description: String,
        note: String,
        purchaseInfo: PurchaseInfo,
        traceNumber: String,
        transactionDateTime: String,
        type: String,
        typeIcon: String,
        typeShowName: String,
    ) : PaymentObject(
        bill,
        amount,
        history,
        receiptUrl,
        textToShare,
        isSelected,
        description,
        note,
        purchaseInfo,
        traceNumber,
        transactionDateTime,
        type,
        typeIcon,
        typeShowName
    )
}
