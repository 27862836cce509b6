/*
 * Gson TypeToken subclass that captures TrafficFinesResponse as the target type for
 * deserialization.
 */
package ir.elrira.ghabzino.naji

import com.google.gson.reflect.TypeToken
import uc.TrafficFinesResponse

class TrafficFinesTypeToken : TypeToken<TrafficFinesResponse>()
