/*
 * Gson TypeToken that keeps the newer payment history detail output as a generic type.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.NewGetEndUserPaymentHistoryDetailOutput

class PaymentHistoryDetailCallSiteTypeToken : TypeToken<NewGetEndUserPaymentHistoryDetailOutput>()
