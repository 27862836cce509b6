/*
 * Describes a customer profile that Gson maps from JSON keys such as FirstName and NationalID.
 * Only the current and next access levels are nullable; the extra info and access level lists are
 * non-null ArrayLists. The class is open, so it can be subclassed.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

open class CustomerInfo(
    @SerializedName("BirthDate")
    val birthDate: String,

    @SerializedName("CurrentAccessLevel")
    val currentAccessLevel: AccessLevel?,

    @SerializedName("NextAccessLevel")
    val nextAccessLevel: AccessLevel?,

    @SerializedName("ExtraInfo")
    val extraInfo: ArrayList<SummaryItem>,

    @SerializedName("FirstName")
    val firstName: String,

    @SerializedName("LastName")
    val lastName: String,

    @SerializedName("MobileNumber")
    val mobileNumber: String,

    @SerializedName("MobileNumberHash")
    val mobileNumberHash: String,

    @SerializedName("UniqueID")
    val uniqueID: String,

    @SerializedName("NationalID")
    val nationalID: String,

    @SerializedName("AccessLevels")
    val accessLevels: ArrayList<AccessLevel>
)
