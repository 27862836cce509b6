/*
 * Gson type token that captures GetEndUserCardTransferHistoryDetail.Output for generic parsing.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.GetEndUserCardTransferHistoryDetail

class CardTransferDetailType : TypeToken<GetEndUserCardTransferHistoryDetail.Output>()
