/*
 * Gson TypeToken subclass that captures TrafficFinesByPlateNoDetailResponse as the target type for
 * deserialization.
 */
package ir.elrira.ghabzino.naji

import com.google.gson.reflect.TypeToken
import uc.TrafficFinesByPlateNoDetailResponse

class TrafficFinesByPlateNoDetailTypeToken : TypeToken<TrafficFinesByPlateNoDetailResponse>()
