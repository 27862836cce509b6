/*
 * Groups many settings into one nested Output data class. It holds text strings, five Boolean
 * switches, two Url-named strings, a SakhaLoginMode string and a list of NameShowName entries.
 */
package ir.elrira.ghabzino.model.api.inquiry.naja

import ir.elrira.ghabzino.model.api.inquiry.topup.NameShowName

/**
 * The outer class has no members of its own and only serves as a namespace, so the type is
 * referenced as GetRahvarBasicInfo.Output.
 */
class GetRahvarBasicInfo {
    /**
     * Every property is a non-nullable val, so each instance must be built with all values
     * present, and data-class equality compares all of them.
     */
    data class Output(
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
        val WalletUsageRulesOther: String,
        val BackRulesVehicleAuthenticityInquiry: String
    )
}
