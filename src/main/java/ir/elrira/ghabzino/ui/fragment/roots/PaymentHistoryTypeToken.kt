/*
 * Gson TypeToken that keeps GetEndUserPaymentHistoryOutput as a generic type.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.GetEndUserPaymentHistoryOutput

class PaymentHistoryTypeToken : TypeToken<GetEndUserPaymentHistoryOutput>()
