package apicalls

import ir.elrira.ayannetworking.api.AyanApi
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.model.api.TopUpDirectPurchase
import unnamed.PaymentLinkOutput2

/** Asks for the bank page paying a direct top-up (an Irancell bill is paid this way); callback gets its link, null when the answer has none. */
fun AyanApi.callTopUpDirectPurchase(input: TopUpDirectPurchase.Input, callback: (PaymentLinkOutput2?) -> Unit) =
    ayanCall(AyanCallStatus<PaymentLinkOutput2> {
        success { callback(it.response?.parameters) }
    }, "TopUpDirectPurchase", input)
