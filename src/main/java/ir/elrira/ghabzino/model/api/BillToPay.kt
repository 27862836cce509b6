/*
 * Holds a bill ID and payment ID, as built by BillInquiryOutput.getBillToPay.
 */
package ir.elrira.ghabzino.model.api

data class BillToPay(val BillID: String, val PaymentID: String)
