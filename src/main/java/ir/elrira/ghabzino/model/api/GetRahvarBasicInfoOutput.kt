/*
 * Carries a flat set of flags, rule texts, Sakha login URLs and mode, and a NameShowName button
 * list. Seven properties also get camelCase read-only aliases.
 */
package ir.elrira.ghabzino.model.api

/**
 * All 25 fields are non-null constructor vals, so the generated equals, hashCode and copy cover
 * every one of them.
 */
data class GetRahvarBasicInfoOutput(
    val BackRules: String,
    val BackRulesOther: String,
    val BackRulesNotNaji: String,
    val CloseRules: String,
    val CloseRulesOther: String,
    val EnableSakhaLogin: Boolean,
    val EnableTrafficFinesInquiry: Boolean,
    val EnableTrafficFinesInquiryGetImage: Boolean,
    val EnableTrafficFinesInquiryPayment: Boolean,
    val SendUserBirthDateInCarTaxInquiry: Boolean,
    val Rules: String,
    val SakhaForgotPasswordUrl: String,
    val SakhaLoginMode: String,
    val SakhaRegisterUrl: String,
    val TrafficFinesInquiryButtonsList: List<NameShowName>,
    val TrafficFinesInquiryRules: String,
    val WalletChargeRules: String,
    val WalletChargeRulesNotNaji: String,
    val WalletChargeRulesPlateNumbersInquiry: String,
    val WalletUsageRulesPlateNumbersInquiry: String,
    val WalletChargeRulesOther: String,
    val WalletReciptRules: String,
    val WalletReciptRulesOther: String,
    val WalletUsageRules: String,
    val WalletUsageRulesOther: String
) {
    /**
     * Without the JvmName, both this getter and the one for EnableSakhaLogin would compile to
     * getEnableSakhaLogin and clash on the JVM. The annotation renames this one to
     * enableSakhaLogin().
     */
    @get:JvmName("enableSakhaLogin") val enableSakhaLogin get() = EnableSakhaLogin
    @get:JvmName("backRules") val backRules get() = BackRules
    @get:JvmName("backRulesOther") val backRulesOther get() = BackRulesOther
    @get:JvmName("sakhaForgotPasswordUrl") val sakhaForgotPasswordUrl get() = SakhaForgotPasswordUrl
    @get:JvmName("sakhaLoginMode") val sakhaLoginMode get() = SakhaLoginMode
    @get:JvmName("sakhaRegisterUrl") val sakhaRegisterUrl get() = SakhaRegisterUrl
    /**
     * Each alias is a computed getter with no backing field, so it always returns the constructor
     * value.
     */
    @get:JvmName("walletChargeRulesOther") val walletChargeRulesOther get() = WalletChargeRulesOther
}
