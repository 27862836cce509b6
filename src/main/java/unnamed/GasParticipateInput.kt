package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gas bill inquiry by subscription (participate) number.
 */
data class GasParticipateInput(
    @SerializedName("ParticipateCode") val ParticipateCode: String
)
