/*
 * Gson TypeToken that keeps the annual toll payment history detail output as a generic type.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.GetEndUserCarAnnualTollBillPaymentHistoryDetailOutput

class AnnualTollDetailCallSiteTypeToken : TypeToken<GetEndUserCarAnnualTollBillPaymentHistoryDetailOutput>()
