/*
 * Keeps the full GetEndUserCarTollBillPaymentHistoryDetailOutput type available at runtime as a
 * Gson TypeToken subclass.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.GetEndUserCarTollBillPaymentHistoryDetailOutput

class CarTollOutputTypeToken : TypeToken<GetEndUserCarTollBillPaymentHistoryDetailOutput>()
