/*
 * Gson type token that captures GetEndUserRatingStatus.Output for generic response parsing.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.GetEndUserRatingStatus

class RatingStatusType : TypeToken<GetEndUserRatingStatus.Output>()
