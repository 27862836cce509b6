package unnamed

/**
 * JSON keys match property names exactly, capital first letters included; every field overrides
 * PaymentInfo.
 *
 * The fields after TotalBillsCount are the rules and switches of the Naji service settings.
 * Gson maps each property by the key in its SerializedName, so a property can be renamed freely,
 * but changing a key string stops that value from being read. No constructor here takes zero
 * arguments, so Gson builds the object without running the constructor. This means Kotlin defaults
 * and null checks are never applied: a key missing from the JSON leaves a String or List property
 * null despite its non-null type, and reading it later throws. A missing Boolean reads as false,
 * and BackRulesVehicleTax is null because of Gson, not because of its default. Equality, hashing
 * and copy cover every property listed.
 */
data class Output(
    @JsonFieldName("Bills")
    override val Bills: List<Bill2>,
    @JsonFieldName("PaymentID")
    override val PaymentID: Long,
    @JsonFieldName("PaymentKey")
    override val PaymentKey: String,
    @JsonFieldName("PaymentLink")
    override val PaymentLink: String,
    @JsonFieldName("TotalAmount")
    override val TotalAmount: Long,
    @JsonFieldName("TotalBillsCount")
    override val TotalBillsCount: Long,

    @JsonFieldName("BackRules")
    val BackRules: String,
    @JsonFieldName("BackRulesOther")
    val BackRulesOther: String,
    @JsonFieldName("BackRulesNotNaji")
    val BackRulesNotNaji: String,
    @JsonFieldName("BackRulesVehicleTax")
    val BackRulesVehicleTax: String? = null,
    @JsonFieldName("CloseRules")
    val CloseRules: String,
    @JsonFieldName("CloseRulesOther")
    val CloseRulesOther: String,
    @JsonFieldName("CloseRulesPlateNumberHistoryInquiry")
    val CloseRulesPlateNumberHistoryInquiry: String,
    @JsonFieldName("EnableSakhaLogin")
    val EnableSakhaLogin: Boolean,
    @JsonFieldName("EnableTrafficFinesInquiry")
    val EnableTrafficFinesInquiry: Boolean,
    @JsonFieldName("EnableTrafficFinesInquiryGetImage")
    val EnableTrafficFinesInquiryGetImage: Boolean,
    @JsonFieldName("EnableTrafficFinesInquiryPayment")
    val EnableTrafficFinesInquiryPayment: Boolean,
    @JsonFieldName("SendUserBirthDateInCarTaxInquiry")
    val SendUserBirthDateInCarTaxInquiry: Boolean,
    @JsonFieldName("Rules")
    val Rules: String,
    @JsonFieldName("SakhaForgotPasswordUrl")
    val SakhaForgotPasswordUrl: String,
    @JsonFieldName("SakhaLoginMode")
    val SakhaLoginMode: String,
    @JsonFieldName("SakhaRegisterUrl")
    val SakhaRegisterUrl: String,
    @JsonFieldName("TrafficFinesInquiryButtonsList")
    val TrafficFinesInquiryButtonsList: List<MenuItem2>,
    @JsonFieldName("TrafficFinesInquiryRules")
    val TrafficFinesInquiryRules: String,
    @JsonFieldName("WalletChargeRules")
    val WalletChargeRules: String,
    @JsonFieldName("WalletChargeRulesNotNaji")
    val WalletChargeRulesNotNaji: String,
    @JsonFieldName("WalletChargeRulesPlateNumbersInquiry")
    val WalletChargeRulesPlateNumbersInquiry: String,
    @JsonFieldName("WalletChargeRulesPlateNumberHistoryInquiry")
    val WalletChargeRulesPlateNumberHistoryInquiry: String,
    @JsonFieldName("WalletChargeRulesTrafficFinesInquiryGetImage")
    val WalletChargeRulesTrafficFinesInquiryGetImage: String,
    @JsonFieldName("WalletUsageRulesPlateNumbersInquiry")
    val WalletUsageRulesPlateNumbersInquiry: String,
    @JsonFieldName("WalletChargeRulesOther")
    val WalletChargeRulesOther: String,
    @JsonFieldName("WalletChargeRulesVehicleAuthenticityInquiry")
    val WalletChargeRulesVehicleAuthenticityInquiry: String,
    @JsonFieldName("WalletReciptRules")
    val WalletReciptRules: String,
    @JsonFieldName("WalletReciptRulesOther")
    val WalletReciptRulesOther: String,
    @JsonFieldName("WalletReciptRulesPlateNumberHistoryInquiry")
    val WalletReciptRulesPlateNumberHistoryInquiry: String,
    @JsonFieldName("WalletUsageRules")
    val WalletUsageRules: String,
    @JsonFieldName("WalletUsageRulesOther")
    val WalletUsageRulesOther: String,
    @JsonFieldName("WalletUsageRulesPlateNumberHistoryInquiry")
    val WalletUsageRulesPlateNumberHistoryInquiry: String,
    @JsonFieldName("WalletChargeRulesBillSettlement")
    val WalletChargeRulesBillSettlement: String,

    @JsonFieldName("BackRulesVehicleAuthenticityInquiry")
    val BackRulesVehicleAuthenticityInquiry: String,
    @JsonFieldName("BackRulesPlateNumberHistoryInquiry")
    val BackRulesPlateNumberHistoryInquiry: String,
    @JsonFieldName("WalletChargeRulesCarAnnualTollBillInquiry")
    val WalletChargeRulesCarAnnualTollBillInquiry: String,
    @JsonFieldName("WalletChargeRulesCarAnnualTollBillFileRegistration")
    val WalletChargeRulesCarAnnualTollBillFileRegistration: String,
    @JsonFieldName("WalletChargeRulesCarAnnualTollBillGetSettlementCertificate")
    val WalletChargeRulesCarAnnualTollBillGetSettlementCertificate: String,
    @JsonFieldName("WalletCommonChargeRules")
    val WalletCommonChargeRules: String
) : PaymentInfo()
