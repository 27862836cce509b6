/*
 * Gson TypeToken for the car toll detail output, with the same type argument as
 * CarTollDetailCallSiteTypeToken.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.GetEndUserCarTollBillPaymentHistoryDetailOutput

class CarTollDetailTypeToken : TypeToken<GetEndUserCarTollBillPaymentHistoryDetailOutput>()
