/*
 * Gson type token that captures GetEndUserPaymentHistoryOutput for generic response parsing.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.GetEndUserPaymentHistoryOutput

class PaymentHistoryType : TypeToken<GetEndUserPaymentHistoryOutput>()
