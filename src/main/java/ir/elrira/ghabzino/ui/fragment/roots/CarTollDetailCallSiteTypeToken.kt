/*
 * Gson TypeToken that keeps the car toll payment history detail output as a generic type.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.GetEndUserCarTollBillPaymentHistoryDetailOutput

class CarTollDetailCallSiteTypeToken : TypeToken<GetEndUserCarTollBillPaymentHistoryDetailOutput>()
