/*
 * Gson fills reserveInfo from the ReserveInfo key; outside code can only read it.
 */
package unnamed

import com.google.gson.annotations.SerializedName

open class ReserveHolder {
    @SerializedName("ReserveInfo")
    var reserveInfo: ReserveInfo? = null
        private set
}
