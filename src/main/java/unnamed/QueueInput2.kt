/*
 * Carries one QueueID for Gson; toString prints it as Input(QueueID=...).
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class QueueInput2(
        @SerializedName("QueueID") val QueueID: Long
) {
    override fun toString() = "Input(QueueID=$QueueID)"
}
