package unnamed

import java.util.ArrayList

/**
 * Not a data class, so equality is by identity; both access levels may be null and the lists are
 * mutable.
 */
open class CustomerInfo(
    @JsonName("BirthDate")
    val birthDate: String,

    @JsonName("CurrentAccessLevel")
    val currentAccessLevel: AccessLevel?,

    @JsonName("NextAccessLevel")
    val nextAccessLevel: AccessLevel?,

    @JsonName("ExtraInfo")
    val extraInfo: ArrayList<SummaryItem>,

    @JsonName("FirstName")
    val firstName: String,

    @JsonName("LastName")
    val lastName: String,

    @JsonName("MobileNumber")
    val mobileNumber: String,

    @JsonName("MobileNumberHash")
    val mobileNumberHash: String,

    @JsonName("UniqueID")
    val uniqueID: String,

    @JsonName("NationalID")
    val nationalID: String,

    @JsonName("AccessLevels")
    val accessLevels: ArrayList<AccessLevel>
)
