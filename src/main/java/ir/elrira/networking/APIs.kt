/*
 * Wraps server operations as ApiClient extensions in two styles. The call* wrappers go through
 * callEndPoint, where the caller's block fills a CallbackOptions of the answer type before
 * ApiClient.call posts the input. The simple wrappers go through simpleCallEndPoint or
 * simpleCallEndPointWithResult. With a nullable callback, the callback also runs with null. With a
 * non-null callback, it is skipped when the answer has no Parameters. In every wrapper, input
 * defaults to null, so a call without arguments posts a null input.
 */
package ir.elrira.networking

import ir.elrira.ghabzino.model.api.CarAnnualTollBillInquiryGetTaxGroupListOutput
import ir.elrira.ghabzino.model.api.CheckEndUserNajiServiceCredentialOutput
import ir.elrira.ghabzino.model.api.GetEndUserActiveSessionsOutput
import ir.elrira.ghabzino.model.api.GetEndUserInquiryHistoryDetailOutput
import ir.elrira.ghabzino.model.api.SettlementCertificateRequestOutput
import ir.elrira.ghabzino.model.api.inquiry.CheckRecentlyInquiryStatus
import ir.elrira.ghabzino.model.api.inquiry.bills.FixedLineBillInquiryGetBillImage
import ir.elrira.ghabzino.model.api.inquiry.bills.MciExtendedBillInquiryRequestOtp
import ir.elrira.ghabzino.model.api.naji.GetNajiServiceWalletInfo
import unnamed.AmountRangeOutput
import unnamed.ApiClient
import unnamed.BillExtendedInquiryRequestPreCheckOutput
import unnamed.BillImageOutput
import unnamed.BillInquiryOutput
import unnamed.BillInquiryOutput2
import unnamed.BillInquiryOutput3
import unnamed.BillInquiryOutput6
import unnamed.BillItem
import unnamed.CalculationOutput
import unnamed.CallbackOptions
import unnamed.CarTaxInquiryOutput
import unnamed.ChargeInfo
import unnamed.CoreException
import unnamed.CountryWalletOutput
import unnamed.CreditCheckOutput2
import unnamed.CustomerInfo
import unnamed.DescriptionOutput2
import unnamed.EncryptionKey
import unnamed.ImageUrlsOutput
import unnamed.InquiryOutput
import unnamed.InquiryOutput2
import unnamed.InquiryResult2
import unnamed.InquiryTermsOutput
import unnamed.InsufficientCreditOutput
import unnamed.LicenseOutput
import unnamed.OtpOutput
import unnamed.OtpResult
import unnamed.Output2
import unnamed.Output3
import unnamed.PaymentGatewayHolder
import unnamed.PaymentLinkInfo
import unnamed.PaymentLinkOutput2
import unnamed.PaymentQueue
import unnamed.PersonalDetails
import unnamed.PlateInquiryOutput
import unnamed.ProductCatalog
import unnamed.ReserveHolder
import unnamed.ServiceHintOutput
import unnamed.TaxGroupListOutput2
import unnamed.TechnicalExaminationCertificateByVinOutput
import unnamed.TermInquiryOutput
import unnamed.TermOutput
import unnamed.TermResultOutput
import unnamed.ValueOutput
import unnamed.VehicleInquiryOutput

/*
 * The endpoint calls. Each one posts its input model as the Parameters of the operation named after
 * it and hands the typed Parameters of the answer to the caller: the call* functions through the
 * options their block sets (success, failure, whether the common status shows the waiter and the
 * error sheets), the simpleCall* functions to their callback, failures and the waiter going to the
 * client's common status.
 */

/** Posts input to endPoint with the options block sets. */
inline fun <reified T> ApiClient.callEndPoint(endPoint: String, input: Any?, block: CallbackOptions<T>.() -> Unit) =
    call(CallbackOptions<T>().apply(block), endPoint, input)

/** Posts input to endPoint; callback gets the Parameters, null when the answer has none. */
inline fun <reified T> ApiClient.simpleCallEndPoint(endPoint: String, input: Any?, noinline callback: (T?) -> Unit) =
    simpleCall(endPoint, input, callback)

/** Posts input to endPoint; callback gets the Parameters, and is not called when the answer has none. */
inline fun <reified T> ApiClient.simpleCallEndPointWithResult(endPoint: String, input: Any?, noinline callback: (T) -> Unit) =
    simpleCall<T>(endPoint, input) { it?.let(callback) }

/**
 * In this nullable simple form the callback may get null, so callers must cope with a missing
 * PaymentQueue; RemoveListFromPaymentQueue answers the same type.
 */
fun ApiClient.addBillToPaymentQueue(input: Any? = null, callback: (PaymentQueue?) -> Unit) = simpleCallEndPoint("AddToPaymentQueue", input, callback)
/**
 * This is the first step of the extended inquiry. Its block style lets the caller set success and
 * failure handling, unlike the simple wrappers further down.
 */
fun ApiClient.callBillExtendedInquiryRequestPreCheck(input: Any? = null, block: CallbackOptions<BillExtendedInquiryRequestPreCheckOutput>.() -> Unit) = callEndPoint("BillExtendedInquiryRequestPreCheck", input, block)
fun ApiClient.callBillImageGetByID(input: Any? = null, block: CallbackOptions<BillImageOutput>.() -> Unit) = callEndPoint("BillImageGetByID", input, block)
/**
 * FixedLineBillResultFragment posts an OtpVerificationRequest here and opens billImageUrl from the
 * answer; BillImageGetByID answers the same BillImageOutput type.
 */
fun ApiClient.callBillImageInquiryGetResult(input: Any? = null, block: CallbackOptions<BillImageOutput>.() -> Unit) = callEndPoint("BillImageInquiryGetResult", input, block)
/**
 * With a Void answer, success can only carry null, so callers only react to whether the call
 * succeeded.
 */
fun ApiClient.callBillSettlementByHistoryRequest(input: Any? = null, block: CallbackOptions<Void>.() -> Unit) = callEndPoint("BillSettlementByHistoryRequest", input, block)
/**
 * block is a plain function type rather than a receiver lambda. Kotlin accepts it where
 * callEndPoint expects one, so callers reach the options as it rather than this.
 */
fun ApiClient.callCarAnnualTollBillFileRegistration(input: Any? = null, block: (CallbackOptions<DescriptionOutput2>) -> Unit) = callEndPoint("CarAnnualTollBillFileRegistration", input, block)
fun ApiClient.callCarAnnualTollBillInquiryGetTaxGroupListV2(input: Any? = null, block: CallbackOptions<CarAnnualTollBillInquiryGetTaxGroupListOutput>.() -> Unit) = callEndPoint("CarAnnualTollBillInquiryGetTaxGroupListV2", input, block)
fun ApiClient.callCarAnnualTollGetSettlementCertificate(input: Any? = null, block: CallbackOptions<SettlementCertificateRequestOutput>.() -> Unit) = callEndPoint("CarAnnualTollGetSettlementCertificate", input, block)
/**
 * The car and motor tax group lists share TaxGroupListOutput2, while their inquiries answer
 * different types.
 */
fun ApiClient.callCarTaxInquiryGetTaxGroupList(input: Any? = null, block: CallbackOptions<TaxGroupListOutput2>.() -> Unit) = callEndPoint("CarTaxInquiryGetTaxGroupList", input, block)
fun ApiClient.callCarTaxInquiryV2(input: Any? = null, block: CallbackOptions<CarTaxInquiryOutput>.() -> Unit) = callEndPoint("CarTaxInquiryV2", input, block)
/**
 * The car toll inquiry answers BillInquiryOutput2, which differs from the BillInquiryOutput used
 * by the electricity, gas-by-id and water calls.
 */
fun ApiClient.callCarTollBillInquiry(input: Any? = null, block: CallbackOptions<BillInquiryOutput2>.() -> Unit) = callEndPoint("CarTollBillInquiry", input, block)
/**
 * The direct wallet charge answers a payment link in the same PaymentLinkOutput2 type as the other
 * direct purchases.
 */
fun ApiClient.callChargeNajiServiceWalletDirect(input: Any? = null, block: CallbackOptions<PaymentLinkOutput2>.() -> Unit) = callEndPoint("ChargeNajiServiceWalletDirect", input, block)
/**
 * The international charge answers PaymentLinkInfo, not the PaymentLinkOutput2 of the other direct
 * calls.
 */
fun ApiClient.callChargeWalletInternational(input: Any? = null, block: CallbackOptions<PaymentLinkInfo>.() -> Unit) = callEndPoint("ChargeWalletInternational", input, block)
/**
 * This is the check before a wallet charge; it answers ChargeInfo.
 */
fun ApiClient.callChargeWalletPreCheck(input: Any? = null, block: CallbackOptions<ChargeInfo>.() -> Unit) = callEndPoint("ChargeWalletPreCheck", input, block)
fun ApiClient.callCheckEndUserNajiServiceCredential(input: Any? = null, block: CallbackOptions<CheckEndUserNajiServiceCredentialOutput>.() -> Unit) = callEndPoint("CheckEndUserNajiServiceCredential", input, block)
/**
 * The answer type is the Output nested in CheckRecentlyInquiryStatus.
 */
fun ApiClient.callCheckRecentlyInquiryStatus(input: Any? = null, block: CallbackOptions<CheckRecentlyInquiryStatus.Output>.() -> Unit) = callEndPoint("CheckRecentlyInquiryStatus", input, block)
/**
 * This posts to the same operation as simpleCallCustomBillDirectPayment below; the block form
 * gives the caller the failure handling too.
 */
fun ApiClient.callCustomBillDirectPayment(input: Any? = null, block: CallbackOptions<PaymentLinkOutput2>.() -> Unit) = callEndPoint("CustomBillDirectPayment", input, block)
/**
 * The electricity inquiry and its extended result step both answer BillInquiryOutput.
 */
fun ApiClient.callElectricityBillInquiry(input: Any? = null, block: CallbackOptions<BillInquiryOutput>.() -> Unit) = callEndPoint("ElectricityBillInquiry", input, block)
fun ApiClient.callElectricityExtendedBillInquiryGetResult(input: Any? = null, block: CallbackOptions<BillInquiryOutput>.() -> Unit) = callEndPoint("ElectricityExtendedBillInquiryGetResult", input, block)
/**
 * This is the V2 fixed-line inquiry; its answer is TermOutput, not a bill list.
 */
fun ApiClient.callFixedLineBillInquiryV2(input: Any? = null, block: CallbackOptions<TermOutput>.() -> Unit) = callEndPoint("FixedLineBillInquiryV2", input, block)
/**
 * GasBillInquiry answers BillInquiryOutput6, while the by-bill-id variant answers the common
 * BillInquiryOutput.
 */
fun ApiClient.callGasBillInquiry(input: Any? = null, block: CallbackOptions<BillInquiryOutput6>.() -> Unit) = callEndPoint("GasBillInquiry", input, block)
fun ApiClient.callGasBillInquiryByBillID(input: Any? = null, block: CallbackOptions<BillInquiryOutput>.() -> Unit) = callEndPoint("GasBillInquiryByBillID", input, block)
/**
 * This is the non-null simple form: callback runs only when the answer carries an EncryptionKey.
 */
fun ApiClient.callGetEndUserKey(input: Any? = null, callback: (EncryptionKey) -> Unit) = simpleCallEndPointWithResult("GetEndUserKey", input, callback)
/**
 * Same answer type and form as callGetEndUserKey, but it posts to a different operation.
 */
fun ApiClient.callGetKeyData(input: Any? = null, callback: (EncryptionKey) -> Unit) = simpleCallEndPointWithResult("GetKeyData", input, callback)
/**
 * The first profile operation answers PersonalDetails, while V2 answers CustomerInfo.
 */
fun ApiClient.callGetProfileInfo(input: Any? = null, block: CallbackOptions<PersonalDetails>.() -> Unit) = callEndPoint("GetProfileInfo", input, block)
/**
 * This posts to the same operation as getProfileInfoV2 below, in the block form.
 */
fun ApiClient.callGetProfileInfoV2(input: Any? = null, block: CallbackOptions<CustomerInfo>.() -> Unit) = callEndPoint("GetProfileInfoV2", input, block)
/**
 * This is the nullable simple form of GetProfileInfoV2, so callback may get null.
 */
fun ApiClient.getProfileInfoV2(input: Any? = null, callback: (CustomerInfo?) -> Unit) = simpleCallEndPoint("GetProfileInfoV2", input, callback)
/**
 * The pre-check of inquiry products answers CreditCheckOutput2, and the post-check answers
 * Output2.
 */
fun ApiClient.callInquiryProductsPreCheck(input: Any? = null, block: CallbackOptions<CreditCheckOutput2>.() -> Unit) = callEndPoint("InquiryProductsPreCheck", input, block)
fun ApiClient.callInquiryProductsPostCheck(input: Any? = null, block: CallbackOptions<Output2>.() -> Unit) = callEndPoint("InquiryProductsPostCheck", input, block)
/**
 * This is the result step of the MCI extended inquiry; its first step and code request are the
 * simple wrappers further down.
 */
fun ApiClient.callMciExtendedBillInquiryGetResult(input: Any? = null, block: CallbackOptions<BillInquiryOutput>.() -> Unit) = callEndPoint("MciExtendedBillInquiryGetResult", input, block)
/**
 * The MCI inquiry answers TermResultOutput, MTN answers TermInquiryOutput and Rightel answers
 * InquiryTermsOutput.
 */
fun ApiClient.callMCIMobileBillInquiryV2(input: Any? = null, block: CallbackOptions<TermResultOutput>.() -> Unit) = callEndPoint("MCIMobileBillInquiryV2", input, block)
fun ApiClient.callMotorTaxInquiryGetTaxGroupList(input: Any? = null, block: CallbackOptions<TaxGroupListOutput2>.() -> Unit) = callEndPoint("MotorTaxInquiryGetTaxGroupList", input, block)
fun ApiClient.callMotorTaxInquiryV2(input: Any? = null, block: CallbackOptions<VehicleInquiryOutput>.() -> Unit) = callEndPoint("MotorTaxInquiryV2", input, block)
fun ApiClient.callMtnMobileBillInquiry(input: Any? = null, block: CallbackOptions<TermInquiryOutput>.() -> Unit) = callEndPoint("MtnMobileBillInquiry", input, block)
/**
 * The Naji service inquiries each answer their own output type.
 */
fun ApiClient.callNajiServiceCarIdentificationDocumentsStatusInquiry(input: Any? = null, block: CallbackOptions<BillInquiryOutput3>.() -> Unit) = callEndPoint("NajiServiceCarIdentificationDocumentsStatusInquiry", input, block)
fun ApiClient.callNajiServiceDrivingLicenseNegativePointInquiry(input: Any? = null, block: CallbackOptions<Output3>.() -> Unit) = callEndPoint("NajiServiceDrivingLicenseNegativePointInquiry", input, block)
fun ApiClient.callNajiServiceDrivingLicenseStatusInquiry(input: Any? = null, block: CallbackOptions<LicenseOutput>.() -> Unit) = callEndPoint("NajiServiceDrivingLicenseStatusInquiry", input, block)
fun ApiClient.callNajiServicePassportStatusInquiry(input: Any? = null, block: CallbackOptions<InquiryResult2>.() -> Unit) = callEndPoint("NajiServicePassportStatusInquiry", input, block)
fun ApiClient.callNajiServicePlateNumbersInquiry(input: Any? = null, block: CallbackOptions<PlateInquiryOutput>.() -> Unit) = callEndPoint("NajiServicePlateNumbersInquiry", input, block)
fun ApiClient.callNajiServiceTechnicalExaminationCertificateByVinInquiry(input: Any? = null, block: CallbackOptions<TechnicalExaminationCertificateByVinOutput>.() -> Unit) = callEndPoint("NajiServiceTechnicalExaminationCertificateByVinInquiry", input, block)
/**
 * The function name differs from the operation it posts to, PostTrackingInquiry; its nullable
 * callback may get null.
 */
fun ApiClient.callPostTracking(input: Any? = null, callback: (InquiryOutput?) -> Unit) = simpleCallEndPoint("PostTrackingInquiry", input, callback)
/**
 * Report payments come as direct, wallet and wallet pre-check calls. The direct call answers a
 * payment link, the wallet call answers nothing, and the pre-check answers
 * InsufficientCreditOutput.
 */
fun ApiClient.callReportNewCustomBillDirectPayment(input: Any? = null, block: CallbackOptions<PaymentLinkOutput2>.() -> Unit) = callEndPoint("ReportNewCustomBillDirectPayment", input, block)
fun ApiClient.callReportNewCustomBillWalletPayment(input: Any? = null, block: CallbackOptions<Void>.() -> Unit) = callEndPoint("ReportNewCustomBillWalletPayment", input, block)
fun ApiClient.callReportNewCustomBillWalletPaymentPreCheck(input: Any? = null, block: CallbackOptions<InsufficientCreditOutput>.() -> Unit) = callEndPoint("ReportNewCustomBillWalletPaymentPreCheck", input, block)
/**
 * This is the direct report payment, without the custom bill input of the calls above.
 */
fun ApiClient.callReportNewDirectPayment(input: Any? = null, block: CallbackOptions<PaymentLinkOutput2>.() -> Unit) = callEndPoint("ReportNewDirectPayment", input, block)
fun ApiClient.callReportNewWalletPayment(input: Any? = null, block: CallbackOptions<Void>.() -> Unit) = callEndPoint("ReportNewWalletPayment", input, block)
fun ApiClient.callReportNewWalletPaymentPreCheck(input: Any? = null, block: CallbackOptions<InsufficientCreditOutput>.() -> Unit) = callEndPoint("ReportNewWalletPaymentPreCheck", input, block)
/**
 * This is the non-null simple form, so callback is skipped when no OtpResult comes back.
 */
fun ApiClient.callRequestDirectPaymentOtp(input: Any? = null, callback: (OtpResult) -> Unit) = simpleCallEndPointWithResult("RequestDirectPaymentOtp", input, callback)
fun ApiClient.callRightelMobileBillInquiry(input: Any? = null, block: CallbackOptions<InquiryTermsOutput>.() -> Unit) = callEndPoint("RightelMobileBillInquiry", input, block)
/**
 * The insurance inquiry and its result step answer the same InquiryOutput2.
 */
fun ApiClient.callThirdPartyInsuranceInquiry(input: Any? = null, block: CallbackOptions<InquiryOutput2>.() -> Unit) = callEndPoint("ThirdPartyInsuranceInquiry", input, block)
fun ApiClient.callThirdPartyInsuranceInquiryGetResult(input: Any? = null, block: CallbackOptions<InquiryOutput2>.() -> Unit) = callEndPoint("ThirdPartyInsuranceInquiryGetResult", input, block)
/**
 * Top-up purchases come as direct, wallet and wallet pre-check calls, for direct amounts here and
 * for products below.
 */
fun ApiClient.callTopUpDirectPurchaseDirect(input: Any? = null, block: CallbackOptions<PaymentLinkOutput2>.() -> Unit) = callEndPoint("TopUpDirectPurchaseDirect", input, block)
fun ApiClient.callTopUpDirectPurchaseWallet(input: Any? = null, block: CallbackOptions<Void>.() -> Unit) = callEndPoint("TopUpDirectPurchaseWallet", input, block)
fun ApiClient.callTopUpDirectPurchaseWalletPreCheck(input: Any? = null, block: CallbackOptions<InsufficientCreditOutput>.() -> Unit) = callEndPoint("TopUpDirectPurchaseWalletPreCheck", input, block)
/**
 * The reserve answers a ReserveHolder; a simple form of the same operation follows further down.
 */
fun ApiClient.callTopUpDirectReserve(input: Any? = null, block: CallbackOptions<ReserveHolder>.() -> Unit) = callEndPoint("TopUpDirectReserve", input, block)
fun ApiClient.callTopUpProductPurchaseDirect(input: Any? = null, block: CallbackOptions<PaymentLinkOutput2>.() -> Unit) = callEndPoint("TopUpProductPurchaseDirect", input, block)
fun ApiClient.callTopUpProductPurchaseWallet(input: Any? = null, block: CallbackOptions<Void>.() -> Unit) = callEndPoint("TopUpProductPurchaseWallet", input, block)
fun ApiClient.callTopUpProductPurchaseWalletPreCheck(input: Any? = null, block: CallbackOptions<InsufficientCreditOutput>.() -> Unit) = callEndPoint("TopUpProductPurchaseWalletPreCheck", input, block)
/**
 * This is the block form of TopUpProductReserve; simpleCallTopUpProductReserve posts to the same
 * operation.
 */
fun ApiClient.callTopUpProductReserve(input: Any? = null, block: CallbackOptions<ReserveHolder>.() -> Unit) = callEndPoint("TopUpProductReserve", input, block)
/**
 * The fine image call answers ImageUrlsOutput.
 */
fun ApiClient.callTrafficFinesInquiryGetImage(input: Any? = null, block: CallbackOptions<ImageUrlsOutput>.() -> Unit) = callEndPoint("TrafficFinesInquiryGetImage", input, block)
fun ApiClient.callUpgradeUserAccessLevelViaCivilRegistryVerification(input: Any? = null, block: CallbackOptions<CustomerInfo>.() -> Unit) = callEndPoint("UpgradeUserAccessLevelViaCivilRegistryVerification", input, block)
/**
 * The mobile-number upgrade has two steps: this request answers OtpOutput, and the verify call
 * after it answers the updated CustomerInfo.
 */
fun ApiClient.callUpgradeUserAccessLevelViaIranMobileNumberRequestOtp(input: Any? = null, block: CallbackOptions<OtpOutput>.() -> Unit) = callEndPoint("UpgradeUserAccessLevelViaIranMobileNumberRequestOtp", input, block)
fun ApiClient.callUpgradeUserAccessLevelViaIranMobileNumberVerify(input: Any? = null, block: CallbackOptions<CustomerInfo>.() -> Unit) = callEndPoint("UpgradeUserAccessLevelViaIranMobileNumberVerify", input, block)
fun ApiClient.callUpgradeUserAccessLevelViaShahkar(input: Any? = null, block: CallbackOptions<CustomerInfo>.() -> Unit) = callEndPoint("UpgradeUserAccessLevelViaShahkar", input, block)
fun ApiClient.callVehicleTaxBillCalculationInquiry(input: Any? = null, block: CallbackOptions<CalculationOutput>.() -> Unit) = callEndPoint("VehicleTaxBillCalculationInquiry", input, block)
fun ApiClient.callVehicleTaxBillGetSettlementCertificate(input: Any? = null, block: CallbackOptions<SettlementCertificateRequestOutput>.() -> Unit) = callEndPoint("VehicleTaxBillGetSettlementCertificate", input, block)
/**
 * Like the annual toll file registration above, block is a plain function type, so the options
 * arrive as it.
 */
fun ApiClient.callWaterBillInquiry(input: Any? = null, block: (CallbackOptions<BillInquiryOutput>) -> Unit) = callEndPoint("WaterBillInquiry", input, block)
/**
 * The fixed-line extended inquiry is a nullable simple call, so done may get null.
 */
fun ApiClient.fixedLineExtendedBillInquiry(input: Any? = null, done: (BillInquiryOutput?) -> Unit) = simpleCallEndPoint("FixedLineExtendedBillInquiry", input, done)
/**
 * The answer type is the Output nested in FixedLineBillInquiryGetBillImage.
 */
fun ApiClient.fixedLineBillInquiryGetBillImage(input: Any? = null, done: (FixedLineBillInquiryGetBillImage.Output?) -> Unit) = simpleCallEndPoint("FixedLineBillInquiryGetBillImage", input, done)
fun ApiClient.mciExtendedBillInquiry(input: Any? = null, done: (BillInquiryOutput?) -> Unit) = simpleCallEndPoint("MciExtendedBillInquiry", input, done)
/**
 * This posts to the same operation as requestMciExtendedBillOtp below, with the same nullable
 * callback type.
 */
fun ApiClient.mciExtendedBillInquiryRequestOtp(input: Any? = null, done: (MciExtendedBillInquiryRequestOtp.Output?) -> Unit) = simpleCallEndPoint("MciExtendedBillInquiryRequestOtp", input, done)
/**
 * The name differs from the operation: this posts to TopUpDirectPurchase, as
 * simpleCallTopUpDirectPurchase does, but its callback may get null.
 */
fun ApiClient.mtnBillPayment(input: Any? = null, callback: (PaymentLinkOutput2?) -> Unit) = simpleCallEndPoint("TopUpDirectPurchase", input, callback)
/**
 * This is the counterpart of addBillToPaymentQueue and answers the same PaymentQueue.
 */
fun ApiClient.removeBillListFromPaymentQueue(input: Any? = null, callback: (PaymentQueue?) -> Unit) = simpleCallEndPoint("RemoveListFromPaymentQueue", input, callback)
/**
 * This is a second wrapper for MciExtendedBillInquiryRequestOtp, matching
 * mciExtendedBillInquiryRequestOtp above.
 */
fun ApiClient.requestMciExtendedBillOtp(input: Any? = null, callback: (MciExtendedBillInquiryRequestOtp.Output?) -> Unit) = simpleCallEndPoint("MciExtendedBillInquiryRequestOtp", input, callback)
/**
 * This is the post-check of the extended inquiry and answers Output2, the same type as the inquiry
 * products post-check.
 */
fun ApiClient.simpleCallBillExtendedInquiryRequestPostCheck(input: Any? = null, callback: (Output2?) -> Unit) = simpleCallEndPoint("BillExtendedInquiryRequestPostCheck", input, callback)
fun ApiClient.simpleCallBillImagePreCheck(input: Any? = null, callback: (InsufficientCreditOutput?) -> Unit) = simpleCallEndPoint("BillImagePreCheck", input, callback)
/**
 * generalOnlineBillPay uses this call and opens paymentLink from the answer. Because this is the
 * non-null form, nothing runs when no link comes back.
 */
fun ApiClient.simpleCallCustomBillDirectPayment(input: Any? = null, callback: (PaymentLinkOutput2) -> Unit) = simpleCallEndPointWithResult("CustomBillDirectPayment", input, callback)
fun ApiClient.simpleCallDirectPayment(input: Any? = null, callback: (PaymentLinkOutput2) -> Unit) = simpleCallEndPointWithResult("DirectPayment", input, callback)
/**
 * The answer type is written with its full package name, unnamed.ItemListResponse.
 */
fun ApiClient.simpleCallDirectPaymentGetCardList(input: Any? = null, callback: (unnamed.ItemListResponse) -> Unit) = simpleCallEndPointWithResult("DirectPaymentGetCardList", input, callback)
/**
 * The Void simple form means callback gets null, and only after the call ends.
 */
fun ApiClient.simpleCallDirectPaymentRemoveCard(input: Any? = null, callback: (Void?) -> Unit) = simpleCallEndPoint("DirectPaymentRemoveCard", input, callback)
fun ApiClient.simpleCallGetEndUserActiveSessions(input: Any? = null, callback: (GetEndUserActiveSessionsOutput) -> Unit) = simpleCallEndPointWithResult("GetEndUserActiveSessions", input, callback)
fun ApiClient.simpleCallGetEndUserCacheData(input: Any? = null, callback: (ValueOutput) -> Unit) = simpleCallEndPointWithResult("GetEndUserCacheData", input, callback)
fun ApiClient.simpleCallGetEndUserGeolocationData(input: Any? = null, callback: (CountryWalletOutput) -> Unit) = simpleCallEndPointWithResult("GetEndUserGeolocationData", input, callback)
/**
 * This is the non-null form, so callback only runs when the detail is present.
 */
fun ApiClient.simpleCallGetEndUserInquiryHistoryDetailV2(input: Any? = null, callback: (GetEndUserInquiryHistoryDetailOutput) -> Unit) = simpleCallEndPointWithResult("GetEndUserInquiryHistoryDetailV2", input, callback)
fun ApiClient.simpleCallGetGeneralServiceHint(input: Any? = null, callback: (ServiceHintOutput?) -> Unit) = simpleCallEndPoint("GetGeneralServiceHint", input, callback)
fun ApiClient.simpleCallGetNajiServiceWalletInfo(input: Any? = null, callback: (GetNajiServiceWalletInfo.Output) -> Unit) = simpleCallEndPointWithResult("GetNajiServiceWalletInfo", input, callback)
/**
 * This answers the payment link for the queued bills, in the same PaymentLinkOutput2 type as the
 * other direct payments.
 */
fun ApiClient.simpleCallGetPaymentQueuePaymentLink(input: Any? = null, callback: (PaymentLinkOutput2) -> Unit) = simpleCallEndPointWithResult("GetPaymentQueuePaymentLink", input, callback)
/**
 * The purchase and wallet charge gateway lists share the PaymentGatewayHolder type.
 */
fun ApiClient.simpleCallGetPurchasePaymentGatewayListV2(input: Any? = null, callback: (PaymentGatewayHolder) -> Unit) = simpleCallEndPointWithResult("GetPurchasePaymentGatewayListV2", input, callback)
fun ApiClient.simpleCallGetWalletChargePaymentGatewayList(input: Any? = null, callback: (PaymentGatewayHolder) -> Unit) = simpleCallEndPointWithResult("GetWalletChargePaymentGatewayList", input, callback)
/**
 * The remove, rename and terminate calls answer Void, so their callbacks get null.
 */
fun ApiClient.simpleCallRemoveEndUserInquiryHistoryDetail(input: Any? = null, callback: (Void?) -> Unit) = simpleCallEndPoint("RemoveEndUserInquiryHistoryDetail", input, callback)
fun ApiClient.simpleCallRenameEndUserCurrentSession(input: Any? = null, callback: (Void?) -> Unit) = simpleCallEndPoint("RenameEndUserCurrentSession", input, callback)
fun ApiClient.simpleCallTerminateEndUserSession(input: Any? = null, callback: (Void?) -> Unit) = simpleCallEndPoint("TerminateEndUserSession", input, callback)
/**
 * This is the non-null form of TopUpDirectPurchase; mtnBillPayment posts to the same operation in
 * the nullable form.
 */
fun ApiClient.simpleCallTopUpDirectPurchase(input: Any? = null, callback: (PaymentLinkOutput2) -> Unit) = simpleCallEndPointWithResult("TopUpDirectPurchase", input, callback)
fun ApiClient.simpleCallTopUpDirectReserve(input: Any? = null, callback: (ReserveHolder) -> Unit) = simpleCallEndPointWithResult("TopUpDirectReserve", input, callback)
fun ApiClient.simpleCallTopUpGetDirectChargeConditions(input: Any? = null, callback: (AmountRangeOutput) -> Unit) = simpleCallEndPointWithResult("TopUpGetDirectChargeConditions", input, callback)
/**
 * This is the nullable form, so callback gets null when no product catalog comes back.
 */
fun ApiClient.simpleCallTopUpGetProductsList(input: Any? = null, callback: (ProductCatalog?) -> Unit) = simpleCallEndPoint("TopUpGetProductsList", input, callback)
fun ApiClient.simpleCallTopUpGetRoamingInternetPackageProductsList(input: Any? = null, callback: (CoreException?) -> Unit) = simpleCallEndPoint("TopUpGetRoamingInternetPackageProductsList", input, callback)
fun ApiClient.simpleCallTopUpProductPurchase(input: Any? = null, callback: (PaymentLinkOutput2) -> Unit) = simpleCallEndPointWithResult("TopUpProductPurchase", input, callback)
fun ApiClient.simpleCallTopUpProductReserve(input: Any? = null, callback: (ReserveHolder) -> Unit) = simpleCallEndPointWithResult("TopUpProductReserve", input, callback)
/**
 * This posts to the same operation as callTopUpDirectPurchaseWalletPreCheck, with the same block
 * style and answer type.
 */
fun ApiClient.topUpDirectPurchaseWalletPreCheck(input: Any? = null, block: CallbackOptions<InsufficientCreditOutput>.() -> Unit) = callEndPoint("TopUpDirectPurchaseWalletPreCheck", input, block)
