/*
 * Second Gson type token for the same Output; CardTransferDetailCall passes this one.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.GetEndUserCardTransferHistoryDetail

class CardTransferDetailTypeAlt : TypeToken<GetEndUserCardTransferHistoryDetail.Output>()
