/*
 * Gson TypeToken for NewGetEndUserPaymentHistoryDetailOutput, with the same type argument as
 * PaymentHistoryDetailCallSiteTypeToken.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.NewGetEndUserPaymentHistoryDetailOutput

class PaymentHistoryDetailTypeToken : TypeToken<NewGetEndUserPaymentHistoryDetailOutput>()
