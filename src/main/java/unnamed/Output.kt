package unnamed

import com.google.gson.annotations.SerializedName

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
    @SerializedName("Bills")
    override val Bills: List<Bill2>,
    @SerializedName("PaymentID")
    override val PaymentID: Long,
    @SerializedName("PaymentKey")
    override val PaymentKey: String,
    @SerializedName("PaymentLink")
    override val PaymentLink: String,
    @SerializedName("TotalAmount")
    override val TotalAmount: Long,
    @SerializedName("TotalBillsCount")
    override val TotalBillsCount: Long,

    @SerializedName("BackRules")
    val BackRules: String,
    @SerializedName("BackRulesOther")
    val BackRulesOther: String,
    @SerializedName("BackRulesNotNaji")
    val BackRulesNotNaji: String,
    @SerializedName("BackRulesVehicleTax")
    val BackRulesVehicleTax: String? = null,
    @SerializedName("CloseRules")
    val CloseRules: String,
    @SerializedName("CloseRulesOther")
    val CloseRulesOther: String,
    @SerializedName("CloseRulesPlateNumberHistoryInquiry")
    val CloseRulesPlateNumberHistoryInquiry: String,
    @SerializedName("EnableSakhaLogin")
    val EnableSakhaLogin: Boolean,
    @SerializedName("EnableTrafficFinesInquiry")
    val EnableTrafficFinesInquiry: Boolean,
    @SerializedName("EnableTrafficFinesInquiryGetImage")
    val EnableTrafficFinesInquiryGetImage: Boolean,
    @SerializedName("EnableTrafficFinesInquiryPayment")
    val EnableTrafficFinesInquiryPayment: Boolean,
    @SerializedName("SendUserBirthDateInCarTaxInquiry")
    val SendUserBirthDateInCarTaxInquiry: Boolean,
    @SerializedName("Rules")
    val Rules: String,
    @SerializedName("SakhaForgotPasswordUrl")
    val SakhaForgotPasswordUrl: String,
    @SerializedName("SakhaLoginMode")
    val SakhaLoginMode: String,
    @SerializedName("SakhaRegisterUrl")
    val SakhaRegisterUrl: String,
    @SerializedName("TrafficFinesInquiryButtonsList")
    val TrafficFinesInquiryButtonsList: List<MenuItem2>,
    @SerializedName("TrafficFinesInquiryRules")
    val TrafficFinesInquiryRules: String,
    @SerializedName("WalletChargeRules")
    val WalletChargeRules: String,
    @SerializedName("WalletChargeRulesNotNaji")
    val WalletChargeRulesNotNaji: String,
    @SerializedName("WalletChargeRulesPlateNumbersInquiry")
    val WalletChargeRulesPlateNumbersInquiry: String,
    @SerializedName("WalletChargeRulesPlateNumberHistoryInquiry")
    val WalletChargeRulesPlateNumberHistoryInquiry: String,
    @SerializedName("WalletChargeRulesTrafficFinesInquiryGetImage")
    val WalletChargeRulesTrafficFinesInquiryGetImage: String,
    @SerializedName("WalletUsageRulesPlateNumbersInquiry")
    val WalletUsageRulesPlateNumbersInquiry: String,
    @SerializedName("WalletChargeRulesOther")
    val WalletChargeRulesOther: String,
    @SerializedName("WalletChargeRulesVehicleAuthenticityInquiry")
    val WalletChargeRulesVehicleAuthenticityInquiry: String,
    @SerializedName("WalletReciptRules")
    val WalletReciptRules: String,
    @SerializedName("WalletReciptRulesOther")
    val WalletReciptRulesOther: String,
    @SerializedName("WalletReciptRulesPlateNumberHistoryInquiry")
    val WalletReciptRulesPlateNumberHistoryInquiry: String,
    @SerializedName("WalletUsageRules")
    val WalletUsageRules: String,
    @SerializedName("WalletUsageRulesOther")
    val WalletUsageRulesOther: String,
    @SerializedName("WalletUsageRulesPlateNumberHistoryInquiry")
    val WalletUsageRulesPlateNumberHistoryInquiry: String,
    @SerializedName("WalletChargeRulesBillSettlement")
    val WalletChargeRulesBillSettlement: String,

    @SerializedName("BackRulesVehicleAuthenticityInquiry")
    val BackRulesVehicleAuthenticityInquiry: String,
    @SerializedName("BackRulesPlateNumberHistoryInquiry")
    val BackRulesPlateNumberHistoryInquiry: String,
    @SerializedName("WalletChargeRulesCarAnnualTollBillInquiry")
    val WalletChargeRulesCarAnnualTollBillInquiry: String,
    @SerializedName("WalletChargeRulesCarAnnualTollBillFileRegistration")
    val WalletChargeRulesCarAnnualTollBillFileRegistration: String,
    @SerializedName("WalletChargeRulesCarAnnualTollBillGetSettlementCertificate")
    val WalletChargeRulesCarAnnualTollBillGetSettlementCertificate: String,
    @SerializedName("WalletCommonChargeRules")
    val WalletCommonChargeRules: String
) : PaymentInfo()
