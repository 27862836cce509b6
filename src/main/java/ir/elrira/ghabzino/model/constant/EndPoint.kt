/*
 * Gathers the operation names the app can request as compile-time string constants, each value
 * spelled exactly like its Kotlin name. Because these are const val, each use is copied into the
 * calling code at compile time, so a changed value only takes effect in code recompiled against
 * it. The object holds no state and needs no call order. Entries are sorted by name in
 * case-sensitive character order, so uppercase sorts before lowercase: GetEndUserCarTollBill...
 * comes before GetEndUserCardTransfer... because T precedes d.
 */
package ir.elrira.ghabzino.model.constant

object EndPoint {
    /**
     * The list and single forms of the queue operations, such as AddListToPaymentQueue and
     * AddToPaymentQueue or RemoveListFromPaymentQueue and RemoveFromPaymentQueue, are kept as
     * distinct strings.
     */
    const val AddListToPaymentQueue = "AddListToPaymentQueue"
    const val AddToPaymentQueue = "AddToPaymentQueue"
    /**
     * The value repeats the name letter for letter, so any edit to the spelling or case of the
     * string changes the operation it names.
     */
    const val AnaliseBillNotificationLink = "AnaliseBillNotificationLink"
    /**
     * This name is a prefix of the next one, so telling them apart needs a whole-string
     * comparison; a startsWith check against the shorter name would also match the longer one.
     */
    const val CarAnnualTollBillInquiry = "CarAnnualTollBillInquiry"
    const val CarAnnualTollBillInquiryGetTaxGroupList = "CarAnnualTollBillInquiryGetTaxGroupList"
    const val CarTaxInquiry = "CarTaxInquiry"
    const val CarTollBillInquiry = "CarTollBillInquiry"
    const val ChargeNajiServiceWallet = "ChargeNajiServiceWallet"
    const val CheckEndUserNajiServiceCredential = "CheckEndUserNajiServiceCredential"
    const val ConfirmEndUserMobileNumber = "ConfirmEndUserMobileNumber"
    const val ConfirmSakhaRegistration = "ConfirmSakhaRegistration"
    const val CustomBillDirectPayment = "CustomBillDirectPayment"
    const val EditEndUserInquiryHistoryDetail = "EditEndUserInquiryHistoryDetail"
    const val EditEndUserPaymentQueue = "EditEndUserPaymentQueue"
    const val ElectricityBillInquiry = "ElectricityBillInquiry"
    const val ElectricityBillInquiryGetBillImage = "ElectricityBillInquiryGetBillImage"
    const val FixedLineBillInquiry = "FixedLineBillInquiry"
    const val FixedLineBillInquiryGetBillImage = "FixedLineBillInquiryGetBillImage"
    const val FixedLineExtendedBillInquiry = "FixedLineExtendedBillInquiry"
    const val ForgotSakhaPassword = "ForgotSakhaPassword"
    const val FreewayTollBillDirectPayment = "FreewayTollBillDirectPayment"
    const val FreewayTollBillInquiry = "FreewayTollBillInquiry"
    const val GasBillInquiry = "GasBillInquiry"
    /**
     * The ID suffix is uppercase here, and Kotlin string equality is case-sensitive, so "ID" and
     * "Id" would be different values.
     */
    const val GasBillInquiryByBillID = "GasBillInquiryByBillID"
    const val GetBasicInfo = "GetBasicInfo"
    const val GetEndUserActiveSessions = "GetEndUserActiveSessions"
    const val GetEndUserCacheData = "GetEndUserCacheData"
    const val GetEndUserCarAnnualTollBillPaymentHistoryDetail = "GetEndUserCarAnnualTollBillPaymentHistoryDetail"
    const val GetEndUserCarTollBillPaymentHistoryDetail = "GetEndUserCarTollBillPaymentHistoryDetail"
    const val GetEndUserCardTransferHistoryDetail = "GetEndUserCardTransferHistoryDetail"
    const val GetEndUserFreewayTollBillPaymentHistoryDetail = "GetEndUserFreewayTollBillPaymentHistoryDetail"
    const val GetEndUserInquiryDetail = "GetEndUserInquiryDetail"
    const val GetEndUserInquiryHistoryDetail = "GetEndUserInquiryHistoryDetail"
    /**
     * GetEndUserPaymentHistoryDetail, GetEndUserPaymentHistoryV2 and
     * NewGetEndUserPaymentHistoryDetail further down all exist side by side. None of them replaces
     * another within this object.
     */
    const val GetEndUserPaymentHistoryDetail = "GetEndUserPaymentHistoryDetail"
    const val GetEndUserPaymentHistoryV2 = "GetEndUserPaymentHistoryV2"
    const val GetEndUserPaymentQueues = "GetEndUserPaymentQueues"
    const val GetEndUserRatingStatus = "GetEndUserRatingStatus"
    const val GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetail = "GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetail"
    const val GetEndUserTopUpProductPurchaseHistoryDetail = "GetEndUserTopUpProductPurchaseHistoryDetail"
    const val GetEndUserVehicleParkTollBillPaymentHistoryDetail = "GetEndUserVehicleParkTollBillPaymentHistoryDetail"
    const val GetInquiryHint = "GetInquiryHint"
    const val GetLastPaymentQueue = "GetLastPaymentQueue"
    const val GetNajiServiceTransactionReports = "GetNajiServiceTransactionReports"
    const val GetNajiServiceTransactionReportsDetail = "GetNajiServiceTransactionReportsDetail"
    const val GetNajiServiceWalletInfo = "GetNajiServiceWalletInfo"
    /**
     * GetPaymentGatewayList and GetPaymentGatewayListV2 are both present, so moving between them
     * means switching constants, not editing a string.
     */
    const val GetPaymentGatewayList = "GetPaymentGatewayList"
    const val GetPaymentGatewayListV2 = "GetPaymentGatewayListV2"
    const val GetPaymentQueue = "GetPaymentQueue"
    const val GetPaymentQueuePaymentLink = "GetPaymentQueuePaymentLink"
    const val GetProfileInfo = "GetProfileInfo"
    const val GetRahvarBasicInfo = "GetRahvarBasicInfo"
    const val Login = "Login"
    /**
     * The Mci-prefixed names use mixed case, while NewMCIMobileBillInquiry below spells MCI in
     * capitals. The casing is part of each value and must be kept as written.
     */
    const val MciExtendedBillInquiry = "MciExtendedBillInquiry"
    const val MciExtendedBillInquiryRequestOtp = "MciExtendedBillInquiryRequestOtp"
    const val MciMobileBillInquiry = "MciMobileBillInquiry"
    /**
     * The Motor traffic-fines names mirror four of the five TrafficFinesInquiry forms below
     * (plain, ByPlateNumber, ByPlateNumberNoDetail, V3). TrafficFinesInquiryGetImage has no Motor
     * counterpart.
     */
    const val MotorTaxInquiry = "MotorTaxInquiry"
    const val MotorTrafficFinesInquiry = "MotorTrafficFinesInquiry"
    const val MotorTrafficFinesInquiryByPlateNumber = "MotorTrafficFinesInquiryByPlateNumber"
    const val MotorTrafficFinesInquiryByPlateNumberNoDetail = "MotorTrafficFinesInquiryByPlateNumberNoDetail"
    const val MotorTrafficFinesInquiryV3 = "MotorTrafficFinesInquiryV3"
    const val MtnMobileBillInquiry = "MtnMobileBillInquiry"
    /**
     * Other NajiService names, such as ChargeNajiServiceWallet and GetNajiServiceWalletInfo, sit
     * elsewhere because the list sorts by the full name, not by a shared word.
     */
    const val NajiServiceCarIdentificationDocumentsStatusInquiry = "NajiServiceCarIdentificationDocumentsStatusInquiry"
    const val NajiServiceDrivingLicenseNegativePointInquiry = "NajiServiceDrivingLicenseNegativePointInquiry"
    const val NajiServiceDrivingLicenseStatusInquiry = "NajiServiceDrivingLicenseStatusInquiry"
    const val NajiServicePassportStatusInquiry = "NajiServicePassportStatusInquiry"
    const val NajiServicePlateNumbersInquiry = "NajiServicePlateNumbersInquiry"
    const val NajiServiceVehicleAuthenticityInquiry = "NajiServiceVehicleAuthenticityInquiry"
    /**
     * The New prefix sorts this entry under N, away from FixedLineBillInquiry; both values are
     * kept.
     */
    const val NewFixedLineBillInquiry = "NewFixedLineBillInquiry"
    const val NewGetEndUserInquiryHistoryDetail = "NewGetEndUserInquiryHistoryDetail"
    const val NewGetEndUserPaymentHistoryDetail = "NewGetEndUserPaymentHistoryDetail"
    const val NewMCIMobileBillInquiry = "NewMCIMobileBillInquiry"
    const val PostTrackingInquiry = "PostTrackingInquiry"
    const val RemoveEndUserInquiryHistoryDetail = "RemoveEndUserInquiryHistoryDetail"
    const val RemoveEndUserPaymentHistoryDetail = "RemoveEndUserPaymentHistoryDetail"
    const val RemoveEndUserPaymentQueue = "RemoveEndUserPaymentQueue"
    const val RemoveFromPaymentQueue = "RemoveFromPaymentQueue"
    const val RemoveListFromPaymentQueue = "RemoveListFromPaymentQueue"
    const val ReportEndUserComment = "ReportEndUserComment"
    const val ReportEndUserRateAction = "ReportEndUserRateAction"
    const val ReportNewDepartureTaxPayment = "ReportNewDepartureTaxPayment"
    const val ReportNewPayment = "ReportNewPayment"
    const val RequestActivationCode = "RequestActivationCode"
    const val RequestSakhaRegistration = "RequestSakhaRegistration"
    const val RightelMobileBillInquiry = "RightelMobileBillInquiry"
    const val SettlementCertificateRequest = "SettlementCertificateRequest"
    /**
     * The Shaparak names give destination cards add, edit and remove operations and source cards
     * edit and remove. Enrollment and reactivation each have a request value and a separate
     * report-result value.
     */
    const val ShaparakAddDestinationCard = "ShaparakAddDestinationCard"
    const val ShaparakCardEnrollment = "ShaparakCardEnrollment"
    const val ShaparakCardTransferRequest = "ShaparakCardTransferRequest"
    const val ShaparakDestinationCardHolderInquiry = "ShaparakDestinationCardHolderInquiry"
    const val ShaparakEditDestinationCard = "ShaparakEditDestinationCard"
    const val ShaparakEditSourceCard = "ShaparakEditSourceCard"
    const val ShaparakGetBankList = "ShaparakGetBankList"
    const val ShaparakGetDestinationCardList = "ShaparakGetDestinationCardList"
    const val ShaparakGetEndUserStatus = "ShaparakGetEndUserStatus"
    const val ShaparakGetSourceCardList = "ShaparakGetSourceCardList"
    const val ShaparakOtpRequest = "ShaparakOtpRequest"
    const val ShaparakReactivationRequest = "ShaparakReactivationRequest"
    const val ShaparakRemoveDestinationCard = "ShaparakRemoveDestinationCard"
    const val ShaparakRemoveSourceCard = "ShaparakRemoveSourceCard"
    const val ShaparakReportCardEnrollmentResult = "ShaparakReportCardEnrollmentResult"
    const val ShaparakReportReactivationResult = "ShaparakReportReactivationResult"
    const val TechnicalExaminationCertificateInquiry = "TechnicalExaminationCertificateInquiry"
    /**
     * These five TehranMunicipality inquiries share a prefix and a BillInquiry suffix. Any mapping
     * over them has to list each one, since no shared part identifies a single operation.
     */
    const val TehranMunicipalityBusinessTollBillInquiry = "TehranMunicipalityBusinessTollBillInquiry"
    const val TehranMunicipalityBusinessWasteTollBillInquiry = "TehranMunicipalityBusinessWasteTollBillInquiry"
    const val TehranMunicipalityDirectTollBillInquiry = "TehranMunicipalityDirectTollBillInquiry"
    const val TehranMunicipalityRenovationTollBillInquiry = "TehranMunicipalityRenovationTollBillInquiry"
    const val TehranMunicipalityRenovationWasteTollBillInquiry = "TehranMunicipalityRenovationWasteTollBillInquiry"
    const val TerminateEndUserAllOtherSessions = "TerminateEndUserAllOtherSessions"
    const val TerminateEndUserSession = "TerminateEndUserSession"
    const val ThirdPartyInsuranceInquiry = "ThirdPartyInsuranceInquiry"
    /**
     * The list puts Purchase before Reserve only because of sort order, which says nothing about
     * the order the operations are used in.
     */
    const val TopUpGetOperatorsList = "TopUpGetOperatorsList"
    const val TopUpGetProductsList = "TopUpGetProductsList"
    const val TopUpProductPurchase = "TopUpProductPurchase"
    const val TopUpProductReserve = "TopUpProductReserve"
    const val TrafficFinesInquiry = "TrafficFinesInquiry"
    const val TrafficFinesInquiryByPlateNumber = "TrafficFinesInquiryByPlateNumber"
    const val TrafficFinesInquiryByPlateNumberNoDetail = "TrafficFinesInquiryByPlateNumberNoDetail"
    const val TrafficFinesInquiryGetImage = "TrafficFinesInquiryGetImage"
    const val TrafficFinesInquiryV3 = "TrafficFinesInquiryV3"
    const val UpdateProfileInfo = "UpdateProfileInfo"
    const val ValidateBill = "ValidateBill"
    const val ValidatePhoneNumber = "ValidatePhoneNumber"
    const val VehicleParkTollBillInquiry = "VehicleParkTollBillInquiry"
    const val WaterBillInquiry = "WaterBillInquiry"
    /**
     * These entries close the list because W sorts last; a name added out of place breaks the
     * sorted order the object otherwise keeps.
     */
    const val WaterBillInquiryGetFields = "WaterBillInquiryGetFields"
    const val WaterBillInquirySetFields = "WaterBillInquirySetFields"
}
