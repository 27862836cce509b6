package ir.elrira.ghabzino.ui.fragment.result

import ir.elrira.ghabzino.model.api.BillUniqueId
import ir.elrira.ghabzino.model.api.CustomBillDirectPaymentInput
import ir.elrira.ghabzino.ui.base.legacy.BaseResultFragment
import ir.elrira.networking.simpleCallCustomBillDirectPayment
import ir.elrira.whygoogle.helper.openUrl

/**
 * The older result screens' payment of the chosen bills (their unique ids) of inquiryType at the
 * bank's gateway: the server's payment link opens, as the newer result base does for a gateway.
 */
fun BaseResultFragment<*>.generalOnlineBillPay(ids: List<String>, inquiryType: String) {
    mainActivity().ghabzinoApiServer2.simpleCallCustomBillDirectPayment(
        CustomBillDirectPaymentInput(ids.map { BillUniqueId(it) }, 0L, inquiryType)
    ) { output ->
        handleVPN { output.paymentLink.openUrl(mainActivity()) }
    }
}
