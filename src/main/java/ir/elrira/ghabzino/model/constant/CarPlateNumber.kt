/*
 * Converts a car plate, plus related vehicle and owner fields, between a four-section object, a
 * dash-joined string and a JSON model read and written with Gson. createFromString chooses the
 * path by input. Text without a brace is split on dashes. Otherwise the text is parsed into
 * ServerModel, its PlateNumber is split, and the remaining fields are copied across.
 * toFullServerModel goes the other way, and toStringModel serializes the result. The extra fields
 * are declared in the class body, so the generated equals, hashCode, toString and copy cover only
 * the four plate sections.
 */
package ir.elrira.ghabzino.model.constant

import com.google.gson.Gson
import ir.elrira.whygoogle.helper.ListHelper
import ir.elrira.whygoogle.helper.hasValue

data class CarPlateNumber(
    val PlateNumberSection01: String? = null,
    var PlateNumberSection02: String? = null,
    val PlateNumberSection03: String? = null,
    val PlateNumberSection04: String? = null
) {
    /**
     * The init block runs after every construction, including simpleCreateFromString, so this one
     * section-two label is always stored as the single replacement letter.
     */
    init {
        if (PlateNumberSection02 == "معلولین")
            PlateNumberSection02 = "ژ"
    }

    var VIN: String? = null
    var NationalID: String? = null
    var MobileNumber: String? = null
    var BirthDate: String? = null
    var EngineNumber: String? = null
    var LicenseNumber: String? = null
    var UniqueInsurancePolicy: String? = null
    var TaxGroupID: String? = null

    data class ServerModel(
        var VIN: String?,
        var NationalID: String?,
        var MobileNumber: String? = null,
        var EngineNumber: String?,
        var TaxGroupID: String?,
        var LicenseNumber: String?,
        var BirthDate: String?,
        var UniqueInsurancePolicy: String?,
        val PlateNumber: String?
    ) {
        fun toStringModel(): String {
            return Gson().toJson(this)
        }
    }

    /**
     * With sections ("12","B","345","67") this gives "67 - 345 B 12". When section three has no
     * value, it gives section two, a dash, then section one.
     */
    fun toShowString(): String =

        with(StringBuilder()) {
            if (PlateNumberSection03.hasValue())
                append("$PlateNumberSection04 - $PlateNumberSection03 $PlateNumberSection02 ")
            else
                append("$PlateNumberSection02 - ")
            append("$PlateNumberSection01")
            return@with toString()
        }

    /**
     * The result is null only when all four sections are null. Otherwise a null section is printed
     * as "null", so ("12",null,null,null) gives "12-null-null-null".
     */
    fun toStringPlate() =
        if (PlateNumberSection01 == null && PlateNumberSection02 == null && PlateNumberSection03 == null && PlateNumberSection04 == null) null else
            "$PlateNumberSection01-$PlateNumberSection02-$PlateNumberSection03-$PlateNumberSection04"

    /**
     * Arguments are positional, so they must follow ServerModel's parameter order, not the
     * declaration order of the fields above.
     */
    fun toFullServerModel() =
        ServerModel(VIN, NationalID, MobileNumber, EngineNumber, TaxGroupID, LicenseNumber, BirthDate, UniqueInsurancePolicy, toStringPlate())

    companion object {
        // A null input yields a plate with all sections null. Otherwise section n comes from index
        // n of the dash split.
        fun simpleCreateFromString(string: String?) = when {
            string == null -> CarPlateNumber()
            else -> CarPlateNumber(
                ListHelper.safeGet(string.split("-"), 0),
                ListHelper.safeGet(string.split("-"), 1),
                ListHelper.safeGet(string.split("-"), 2),
                ListHelper.safeGet(string.split("-"), 3)
            )
        }

        fun createFromString(string: String) = when {
            // Only the presence of "{" separates JSON from plain plate text.
            !string.contains("{") -> simpleCreateFromString(string)
            else -> Gson().fromJson(string, ServerModel::class.java).let { serverModel ->
                simpleCreateFromString(serverModel.PlateNumber).apply {
                    // These fields are not constructor parameters, so they are set after the plate
                    // object exists, and init has already run.
                    VIN = serverModel.VIN
                    NationalID = serverModel.NationalID
                    MobileNumber = serverModel.MobileNumber
                    TaxGroupID = serverModel.TaxGroupID
                    EngineNumber = serverModel.EngineNumber
                    LicenseNumber = serverModel.LicenseNumber
                    UniqueInsurancePolicy = serverModel.UniqueInsurancePolicy
                    BirthDate = serverModel.BirthDate
                }
            }
        }
    }

}
