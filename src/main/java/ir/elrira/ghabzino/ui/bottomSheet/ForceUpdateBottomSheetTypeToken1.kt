/*
 * Subclassing Gson's TypeToken keeps ForceUpdateResponse's type available at runtime for
 * deserialization.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import com.google.gson.reflect.TypeToken
import ir.elrira.versioncontrol.model.VCResponseModel as ForceUpdateResponse

class ForceUpdateBottomSheetTypeToken1 : TypeToken<ForceUpdateResponse>()
