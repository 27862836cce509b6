/*
 * Binds each server endpoint name to a Kotlin extension function on ApiClient with a fixed output
 * type, so screens call a named function instead of passing strings. Each function is an
 * expression body that forwards the endpoint string, the input untouched and the caller's lambda,
 * and returns whatever the ApiClient method returns. The call* functions go to callEndPoint with a
 * CallbackOptions builder lambda. The simpleCall* functions and the edit function go to
 * simpleCallEndPoint with a plain callback that receives a nullable model. No state is kept here,
 * and the calls need no order among themselves.
 */
package ir.elrira.networking

import unnamed.ApiClient
import unnamed.BillDetailOutput
import unnamed.BillInquiryResult
import unnamed.BillOutput2
import unnamed.BillPaymentRecord
import unnamed.BillSettlementHistoryDetailOutput
import unnamed.BillsOutput
import unnamed.CallbackOptions
import unnamed.CarAnnualTollBillPaymentHistoryDetailOutput
import unnamed.CarAnnualTollBillPaymentHistoryDetailV2Output
import unnamed.CarAnnualTollGetSettlementCertificateHistoryDetailOutput
import unnamed.CarTollBillPaymentHistoryDetailOutput
import unnamed.CardTransferHistoryDetailOutput
import unnamed.DepartureTaxBillHistoryDetailOutput
import unnamed.DetailHolder
import unnamed.DetailOutput
import unnamed.DetailedInquiry
import unnamed.FreewayTollBillPaymentHistoryDetailOutput
import unnamed.GetInquirySuggestionListOutput
import unnamed.MciExtendedBillInquiryHistoryDetailOutput
import unnamed.NajiInquiryHistoryDetailOutput
import unnamed.NajiServicePassportImageInquiryOutput
import unnamed.PaymentDetailResponse
import unnamed.PhoneNumber
import unnamed.PlateBillsSummary
import unnamed.PlateInquiryResponse
import unnamed.ResultOutput
import unnamed.ResultOutput2
import unnamed.ResultOutput3
import unnamed.TechnicalInspectionOutput
import unnamed.TehranMunicipalityDirectTollBillPaymentHistoryDetailOutput
import unnamed.TopUpProductPurchaseHistoryDetailOutput
import unnamed.TransactionOutput
import unnamed.TransactionReportList
import unnamed.VehicleParkTollBillPaymentHistoryDetailOutput
import unnamed.VehicleTaxBillPaymentHistoryDetailOutput

/*
 * The endpoint calls of the inquiry, result and history screens, each with its output model; they
 * work as the calls of APIs.kt.
 */

fun ApiClient.callFreewayTollBillInquiry(input: Any? = null, block: CallbackOptions<PlateBillsSummary>.() -> Unit) = callEndPoint("FreewayTollBillInquiry", input, block)
/**
 * Detailed twin of FreewayTollBillInquiry: it has a different endpoint string but the same
 * PlateBillsSummary type, so the block is written the same way for both.
 */
fun ApiClient.callFreewayTollBillInquiryDetailed(input: Any? = null, block: CallbackOptions<PlateBillsSummary>.() -> Unit) = callEndPoint("FreewayTollBillInquiryDetailed", input, block)
/**
 * The V3 suffix is part of the endpoint string, and the block is typed for BillsOutput rather than
 * for one of the history detail models below.
 */
fun ApiClient.callGetEndUserPaymentHistoryDetailV3(input: Any? = null, block: CallbackOptions<BillsOutput>.() -> Unit) = callEndPoint("GetEndUserPaymentHistoryDetailV3", input, block)
/**
 * input defaults to null here as everywhere in the file, and a null input is passed on as it is.
 */
fun ApiClient.callGetInquirySuggestionList(input: Any? = null, block: CallbackOptions<GetInquirySuggestionListOutput>.() -> Unit) = callEndPoint("GetInquirySuggestionList", input, block)
fun ApiClient.callNajiServicePassportImageInquiry(input: Any? = null, block: CallbackOptions<NajiServicePassportImageInquiryOutput>.() -> Unit) = callEndPoint("NajiServicePassportImageInquiry", input, block)
fun ApiClient.callNajiServicePlateNumberHistoryInquiry(input: Any? = null, block: CallbackOptions<PlateInquiryResponse>.() -> Unit) = callEndPoint("NajiServicePlateNumberHistoryInquiry", input, block)
/**
 * Version one of the authenticity inquiry is typed with BillOutput2 and version two, on the next
 * line, with DetailedInquiry, so moving a screen between them also means changing its block's
 * type.
 */
fun ApiClient.callNajiServiceVehicleAuthenticityInquiry(input: Any? = null, block: CallbackOptions<BillOutput2>.() -> Unit) = callEndPoint("NajiServiceVehicleAuthenticityInquiry", input, block)
fun ApiClient.callNajiServiceVehicleAuthenticityInquiryV2(input: Any? = null, block: CallbackOptions<DetailedInquiry>.() -> Unit) = callEndPoint("NajiServiceVehicleAuthenticityInquiryV2", input, block)
/**
 * This is the one function whose parameter is named inputModel rather than input, so callers that
 * pass it by name must use that spelling.
 */
fun ApiClient.callTechnicalExaminationCertificateInquiry(inputModel: Any? = null, block: CallbackOptions<TechnicalInspectionOutput>.() -> Unit) = callEndPoint("TechnicalExaminationCertificateInquiry", inputModel, block)
fun ApiClient.callTehranMunicipalityDirectTollBillInquiry(input: Any? = null, block: CallbackOptions<BillInquiryResult>.() -> Unit) = callEndPoint("TehranMunicipalityDirectTollBillInquiry", input, block)
/**
 * Validation endpoints are called the same way as inquiries, and ValidateBill hands its block a
 * BillPaymentRecord.
 */
fun ApiClient.callValidateBill(input: Any? = null, block: CallbackOptions<BillPaymentRecord>.() -> Unit) = callEndPoint("ValidateBill", input, block)
/**
 * Phone number validation likewise reports through a CallbackOptions block, typed for PhoneNumber.
 */
fun ApiClient.callValidatePhoneNumber(input: Any? = null, block: CallbackOptions<PhoneNumber>.() -> Unit) = callEndPoint("ValidatePhoneNumber", input, block)
/**
 * From here on the simpleCall functions give the callback a nullable model, so every callback must
 * handle null.
 */
fun ApiClient.simpleCallGetEndUserBillImageInquiryHistoryDetail(input: Any? = null, callback: (ResultOutput?) -> Unit) = simpleCallEndPoint("GetEndUserBillImageInquiryHistoryDetail", input, callback)
fun ApiClient.simpleCallGetEndUserBillSettlementHistoryDetail(input: Any? = null, callback: (BillSettlementHistoryDetailOutput?) -> Unit) = simpleCallEndPoint("GetEndUserBillSettlementHistoryDetail", input, callback)
fun ApiClient.simpleCallGetEndUserCarAnnualTollBillPaymentHistoryDetail(input: Any? = null, callback: (CarAnnualTollBillPaymentHistoryDetailOutput?) -> Unit) = simpleCallEndPoint("GetEndUserCarAnnualTollBillPaymentHistoryDetail", input, callback)
/**
 * The V2 endpoint has its own output model, so the previous line's callback cannot be reused for
 * it.
 */
fun ApiClient.simpleCallGetEndUserCarAnnualTollBillPaymentHistoryDetailV2(input: Any? = null, callback: (CarAnnualTollBillPaymentHistoryDetailV2Output?) -> Unit) = simpleCallEndPoint("GetEndUserCarAnnualTollBillPaymentHistoryDetailV2", input, callback)
/**
 * The file register history is read as a BillDetailOutput, a model used by no other function in
 * this file.
 */
fun ApiClient.simpleCallGetEndUserCarAnnualTollFileRegisterHistoryDetail(input: Any? = null, callback: (BillDetailOutput?) -> Unit) = simpleCallEndPoint("GetEndUserCarAnnualTollFileRegisterHistoryDetail", input, callback)
fun ApiClient.simpleCallGetEndUserCarAnnualTollGetSettlementCertificateHistoryDetail(input: Any? = null, callback: (CarAnnualTollGetSettlementCertificateHistoryDetailOutput?) -> Unit) = simpleCallEndPoint("GetEndUserCarAnnualTollGetSettlementCertificateHistoryDetail", input, callback)
fun ApiClient.simpleCallGetEndUserCardTransferHistoryDetail(input: Any? = null, callback: (CardTransferHistoryDetailOutput?) -> Unit) = simpleCallEndPoint("GetEndUserCardTransferHistoryDetail", input, callback)
/**
 * Car tax inquiry history comes back as TransactionOutput, while the motor tax history further
 * down uses DetailOutput.
 */
fun ApiClient.simpleCallGetEndUserCarTaxInquiryHistoryDetail(input: Any? = null, callback: (TransactionOutput?) -> Unit) = simpleCallEndPoint("GetEndUserCarTaxInquiryHistoryDetail", input, callback)
fun ApiClient.simpleCallGetEndUserCarTollBillPaymentHistoryDetail(input: Any? = null, callback: (CarTollBillPaymentHistoryDetailOutput?) -> Unit) = simpleCallEndPoint("GetEndUserCarTollBillPaymentHistoryDetail", input, callback)
fun ApiClient.simpleCallGetEndUserDepartureTaxBillHistoryDetail(input: Any? = null, callback: (DepartureTaxBillHistoryDetailOutput?) -> Unit) = simpleCallEndPoint("GetEndUserDepartureTaxBillHistoryDetail", input, callback)
/**
 * Electricity and the fixed line history on the next line both decode into ResultOutput2, so a
 * change to that model affects both screens.
 */
fun ApiClient.simpleCallGetEndUserElectricityExtendedBillInquiryHistoryDetail(input: Any? = null, callback: (ResultOutput2?) -> Unit) = simpleCallEndPoint("GetEndUserElectricityExtendedBillInquiryHistoryDetail", input, callback)
fun ApiClient.simpleCallGetEndUserFixedLineExtendedBillInquiryHistoryDetail(input: Any? = null, callback: (ResultOutput2?) -> Unit) = simpleCallEndPoint("GetEndUserFixedLineExtendedBillInquiryHistoryDetail", input, callback)
/**
 * The detailed freeway inquiry history is typed as DetailHolder, unlike the PlateBillsSummary of
 * the live detailed inquiry.
 */
fun ApiClient.simpleCallGetEndUserFreewayInquiryBillDetailedHistoryDetail(input: Any? = null, callback: (DetailHolder?) -> Unit) = simpleCallEndPoint("GetEndUserFreewayInquiryBillDetailedHistoryDetail", input, callback)
fun ApiClient.simpleCallGetEndUserFreewayTollBillPaymentHistoryDetail(input: Any? = null, callback: (FreewayTollBillPaymentHistoryDetailOutput?) -> Unit) = simpleCallEndPoint("GetEndUserFreewayTollBillPaymentHistoryDetail", input, callback)
fun ApiClient.simpleCallGetEndUserMciExtendedBillInquiryHistoryDetail(input: Any? = null, callback: (MciExtendedBillInquiryHistoryDetailOutput?) -> Unit) = simpleCallEndPoint("GetEndUserMciExtendedBillInquiryHistoryDetail", input, callback)
fun ApiClient.simpleCallGetEndUserMotorTaxInquiryHistoryDetail(input: Any? = null, callback: (DetailOutput?) -> Unit) = simpleCallEndPoint("GetEndUserMotorTaxInquiryHistoryDetail", input, callback)
fun ApiClient.simpleCallGetEndUserNajiInquiryHistoryDetail(input: Any? = null, callback: (NajiInquiryHistoryDetailOutput?) -> Unit) = simpleCallEndPoint("GetEndUserNajiInquiryHistoryDetail", input, callback)
fun ApiClient.simpleCallGetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetail(input: Any? = null, callback: (TehranMunicipalityDirectTollBillPaymentHistoryDetailOutput?) -> Unit) = simpleCallEndPoint("GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetail", input, callback)
/**
 * Third party insurance history uses ResultOutput3, the third of the numbered ResultOutput models
 * in this file.
 */
fun ApiClient.simpleCallGetEndUserThirdPartyInsuranceInquiryHistoryDetail(input: Any? = null, callback: (ResultOutput3?) -> Unit) = simpleCallEndPoint("GetEndUserThirdPartyInsuranceInquiryHistoryDetail", input, callback)
fun ApiClient.simpleCallGetEndUserTopUpProductPurchaseHistoryDetail(input: Any? = null, callback: (TopUpProductPurchaseHistoryDetailOutput?) -> Unit) = simpleCallEndPoint("GetEndUserTopUpProductPurchaseHistoryDetail", input, callback)
fun ApiClient.simpleCallGetEndUserVehicleParkTollBillPaymentHistoryDetail(input: Any? = null, callback: (VehicleParkTollBillPaymentHistoryDetailOutput?) -> Unit) = simpleCallEndPoint("GetEndUserVehicleParkTollBillPaymentHistoryDetail", input, callback)
fun ApiClient.simpleCallGetEndUserVehicleTaxBillPaymentHistoryDetail(input: Any? = null, callback: (VehicleTaxBillPaymentHistoryDetailOutput?) -> Unit) = simpleCallEndPoint("GetEndUserVehicleTaxBillPaymentHistoryDetail", input, callback)
/**
 * The settlement certificate history is typed as PaymentDetailResponse rather than as a
 * HistoryDetailOutput model.
 */
fun ApiClient.simpleCallGetEndUserVehicleTaxBillSettlementCertificateHistoryDetail(input: Any? = null, callback: (PaymentDetailResponse?) -> Unit) = simpleCallEndPoint("GetEndUserVehicleTaxBillSettlementCertificateHistoryDetail", input, callback)
/**
 * This is not a history detail: the wallet transaction reports come back as one
 * TransactionReportList.
 */
fun ApiClient.simpleCallGetWalletTransactionReports(input: Any? = null, callback: (TransactionReportList?) -> Unit) = simpleCallEndPoint("GetWalletTransactionReports", input, callback)
/**
 * It starts with edit rather than simpleCall yet also goes through simpleCallEndPoint, and its
 * output type unnamed.Inquiry is written in full because it is not imported above.
 */
fun ApiClient.editEndUserInquiryHistoryDetail(input: Any? = null, callback: (unnamed.Inquiry?) -> Unit) = simpleCallEndPoint("EditEndUserInquiryHistoryDetail", input, callback)
