/*
 * Holds profile update fields for Gson; names are declared non-null, while national ID and postal
 * code may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UpdateProfileInfoInput(
    @SerializedName("FirstName") val FirstName: String,

    @SerializedName("LastName") val LastName: String,

    @SerializedName("NationalID") val NationalID: String?,

    @SerializedName("PostalCode") val PostalCode: String?

)
