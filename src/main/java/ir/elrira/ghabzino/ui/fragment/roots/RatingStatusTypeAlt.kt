/*
 * Second type token for the same Output; RatingStatusCall passes this one.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.GetEndUserRatingStatus

class RatingStatusTypeAlt : TypeToken<GetEndUserRatingStatus.Output>()
