/*
 * Gson TypeToken for the annual toll detail output, with the same type argument as
 * AnnualTollDetailCallSiteTypeToken.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.GetEndUserCarAnnualTollBillPaymentHistoryDetailOutput

class AnnualTollDetailTypeToken : TypeToken<GetEndUserCarAnnualTollBillPaymentHistoryDetailOutput>()
