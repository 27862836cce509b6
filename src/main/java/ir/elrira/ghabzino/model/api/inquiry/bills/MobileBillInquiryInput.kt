/*
 * Shared shape for mobile bill requests: a required number and a Type that may be null.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

abstract class MobileBillInquiryInput {
    abstract val MobileNumber: String
    abstract val Type: String?
}
