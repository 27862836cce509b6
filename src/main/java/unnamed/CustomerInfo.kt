package unnamed

import java.util.ArrayList

/**
 * Not a data class, so equality is by identity; both access levels may be null and the lists are
 * mutable.
 */
open class CustomerInfo(
    @JsonName("BirthDate")
    val BirthDate: String,

    @JsonName("CurrentAccessLevel")
    val CurrentAccessLevel: AccessLevel?,

    @JsonName("NextAccessLevel")
    val NextAccessLevel: AccessLevel?,

    @JsonName("ExtraInfo")
    val ExtraInfo: ArrayList<SummaryItem>,

    @JsonName("FirstName")
    val FirstName: String,

    @JsonName("LastName")
    val LastName: String,

    @JsonName("MobileNumber")
    val MobileNumber: String,

    @JsonName("MobileNumberHash")
    val MobileNumberHash: String,

    @JsonName("UniqueID")
    val uniqueID: String,

    @JsonName("NationalID")
    val NationalID: String,

    @JsonName("AccessLevels")
    val AccessLevels: ArrayList<AccessLevel>
)
