/*
 * Request holders for the history detail calls, one data class for each kind of history entry,
 * each holding only a Long ID. An alias lets the paged history request reuse the model's own input
 * type.
 */
package unnamed

/*
 * Requests of the payment-history detail calls: each names one history entry by its ID.
 */
data class GetEndUserBillImageInquiryHistoryDetailInput(val ID: Long)
/**
 * As data classes, two requests of the same class with equal IDs are equal and hash alike.
 * Requests of different classes are never equal, even when their IDs match.
 */
data class GetEndUserBillSettlementHistoryDetailInput(val ID: Long)
data class GetEndUserCarAnnualTollBillPaymentHistoryDetailV2Input(val ID: Long)
data class GetEndUserCarAnnualTollFileRegisterHistoryDetailInput(val ID: Long)
data class GetEndUserCarAnnualTollGetSettlementCertificateHistoryDetailInput(val ID: Long)
data class GetEndUserCarTaxInquiryHistoryDetailInput(val ID: Long)
data class GetEndUserCardTransferHistoryDetailInput(val ID: Long)
data class GetEndUserDepartureTaxBillHistoryDetailInput(val ID: Long)
data class GetEndUserElectricityExtendedBillInquiryHistoryDetailInput(val ID: Long)
data class GetEndUserFixedLineExtendedBillInquiryHistoryDetailInput(val ID: Long)
data class GetEndUserFreewayInquiryBillDetailedHistoryDetailInput(val ID: Long)
data class GetEndUserMciExtendedBillInquiryHistoryDetailInput(val ID: Long)
data class GetEndUserMotorTaxInquiryHistoryDetailInput(val ID: Long)
data class GetEndUserNajiInquiryHistoryDetailInput(val ID: Long)
data class GetEndUserThirdPartyInsuranceInquiryHistoryDetailInput(val ID: Long)
data class GetEndUserVehicleParkTollBillPaymentHistoryDetailInput(val ID: Long)
data class GetEndUserVehicleTaxBillPaymentHistoryDetailInput(val ID: Long)
data class GetEndUserVehicleTaxBillSettlementCertificateHistoryDetailInput(val ID: Long)

/** One page of the payment history: a null BillType lists every type. */
typealias GetEndUserPaymentHistoryDetailV3Input = ir.elrira.ghabzino.model.api.history.NewGetEndUserPaymentHistoryDetail.Input
