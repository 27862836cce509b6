/*
 * Gson type token that captures GetEndUserTopUpProductPurchaseHistoryDetailOutput, which
 * TopUpPurchaseDetailCall passes to callSite.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.GetEndUserTopUpProductPurchaseHistoryDetailOutput

class TopUpPurchaseDetailType :
    TypeToken<GetEndUserTopUpProductPurchaseHistoryDetailOutput>()
