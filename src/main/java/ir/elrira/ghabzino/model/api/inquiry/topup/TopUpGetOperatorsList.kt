/*
 * Request and response shapes for fetching operators: Input takes a service string, such as one of
 * the two constants, and Output holds the operator list.
 */
package ir.elrira.ghabzino.model.api.inquiry.topup

class TopUpGetOperatorsList {
    companion object {
        const val TOPUP_CHARGE = "TopUpCharge"
        const val TOPUP_INTERNET_PACKAGE = "TopUpInternetPackage"
    }

    data class Input(
        val Service: String
    )

    data class Output(
        val OperatorList: List<Operator>
    )
}
