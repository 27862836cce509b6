/*
 * Holds queue data mapped to JSON keys by Gson, and only QueueDescription may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class QueueInput (

    @SerializedName("QueueDescription")
    val QueueDescription : String?,

    @SerializedName("QueueID")
    val QueueID : Long,

    @SerializedName("QueueObjects")
    val QueueObjects : List<QueueObject>
) {

    override fun toString() : String =
        "Input(QueueDescription=$QueueDescription, QueueID=$QueueID, QueueObjects=$QueueObjects)"
}
