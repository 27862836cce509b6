/*
 * Gson model of a person's name, mobile number with its hash, and optional identity fields;
 * NationalID and PostalCode are nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PersonalDetails(
    @SerializedName("FirstName") val FirstName: String,
    @SerializedName("LastName") val LastName: String,
    @SerializedName("MobileNumber") val MobileNumber: String,
    @SerializedName("MobileNumberHash") val MobileNumberHash: String,
    @SerializedName("NationalID") val NationalID: String?,
    @SerializedName("PostalCode") val PostalCode: String?,
) {
    /**
     * Labels the object Output and prints every field verbatim, including MobileNumber and
     * NationalID.
     */
    override fun toString(): String =
        "Output(FirstName=$FirstName, LastName=$LastName, MobileNumber=$MobileNumber, MobileNumberHash=$MobileNumberHash, NationalID=$NationalID, PostalCode=$PostalCode)"
}
