/*
 * Models a vehicle plate as four text sections plus optional owner and vehicle details. It
 * converts the plate to and from a dash-joined string, a JSON ServerModel and display text.
 * createFromString fills the sections through simpleCreateFromString and then copies the details,
 * while toFullServerModel and toStringPlate go the other way. Car and motor plates share the class
 * and are told apart by section lengths.
 */
package ir.elrira.ghabzino.model.applogic.utils

import com.google.gson.Gson
import ir.elrira.whygoogle.helper.hasValue
import ir.elrira.whygoogle.helper.safeGet

/**
 * Only the four sections are in the primary constructor, so the generated equals, hashCode and
 * copy see just them and ignore the detail fields in the body.
 */
data class CarPlateNumber(val PlateNumberSection01: String?, var PlateNumberSection02: String?, val PlateNumberSection03: String?, val PlateNumberSection04: String?) {

    constructor() : this(null, null, null, null)

    /**
     * Runs after the constructor properties are set, so copy and both factories get the same
     * replacement.
     */
    init {
        // The disabled-persons label is stored as its plate letter
        if (PlateNumberSection02 == "معلولین")
            PlateNumberSection02 = "ژ"
    }

    companion object {
        fun createFromString(source: String): CarPlateNumber {
            // A brace marks JSON from toStringModel. Any other text is a bare dash-joined plate,
            // so 12-X-345-67 gives sections 12, X, 345 and 67 with no details.
            return if (source.contains("{")) {
                val model = Gson().fromJson(source, ServerModel::class.java)
                val plateNumber = simpleCreateFromString(model.PlateNumber)
                plateNumber.VIN = model.VIN
                plateNumber.NationalID = model.NationalID
                plateNumber.MobileNumber = model.MobileNumber
                plateNumber.TaxGroupID = model.TaxGroupID
                plateNumber.EngineNumber = model.EngineNumber
                plateNumber.LicenseNumber = model.LicenseNumber
                plateNumber.UniqueInsurancePolicy = model.UniqueInsurancePolicy
                plateNumber.OwnerNationalID = model.OwnerNationalID
                plateNumber.Barcode = model.Barcode
                plateNumber.DocumentNumber = model.DocumentNumber
                plateNumber
            } else {
                simpleCreateFromString(source)
            }

        }

        fun simpleCreateFromString(source: String?): CarPlateNumber {
            // The return inside run exits the whole function, so the elvis branch runs only for a
            // null source and gives an all-null plate.
            return source?.run {
                return CarPlateNumber(split("-").safeGet(0), split("-").safeGet(1), split("-").safeGet(2), split("-").safeGet(3))
            } ?: CarPlateNumber(null, null, null, null)
        }
    }

    fun toShowString(): String {
        // Car plate 12-X-345-67 shows as 67 - 345 X 12. When section 03 has no value, as in motor
        // plate 123-45678, it shows as 45678 - 123.
        return if (PlateNumberSection03.hasValue()) "$PlateNumberSection04 - $PlateNumberSection03 $PlateNumberSection02 $PlateNumberSection01" else "$PlateNumberSection02 - $PlateNumberSection01"
    }

    fun toStringPlate(): String? {
        // A null result means every section is null. Otherwise a null section prints as the text
        // null, as in 123-45678-null-null.
        return if (PlateNumberSection01 == null && PlateNumberSection02 == null && PlateNumberSection03 == null && PlateNumberSection04 == null) null else
            "$PlateNumberSection01-$PlateNumberSection02-$PlateNumberSection03-$PlateNumberSection04"
    }

    data class ServerModel(
            var VIN: String?,
            var NationalID: String?,
            var MobileNumber: String? = null,
            var EngineNumber: String?,
            var TaxGroupID: String?,
            var LicenseNumber: String?,
            var BirthDate: String?,
            var UniqueInsurancePolicy: String?,
            var OwnerNationalID: String? = null,
            var Barcode: String? = null,
            var DocumentNumber: String? = null,
            val PlateNumber: String?) {

        fun toStringModel(): String {
            return Gson().toJson(this)
        }
    }

    var VIN: String? = null
    var NationalID: String? = null
    var MobileNumber: String? = null
    var TaxGroupID: String? = null
    var EngineNumber: String? = null
    var LicenseNumber: String? = null
    var BirthDate: String? = null
    var UniqueInsurancePolicy: String? = null
    var OwnerNationalID: String? = null
    var Barcode: String? = null
    var DocumentNumber: String? = null

    /**
     * Compares every field, plate string included, through ServerModel data class equality.
     */
    fun fullCompareTo(carPlateNumber: CarPlateNumber): Boolean {
        return this.toFullServerModel() == carPlateNumber.toFullServerModel()
    }

    /**
     * Data class equals, so only the four sections count.
     */
    fun compareTo(carPlateNumber: CarPlateNumber): Boolean {
        return this == carPlateNumber
    }

    fun toFullServerModel(): ServerModel {
        return ServerModel(
                VIN, NationalID, MobileNumber, EngineNumber, TaxGroupID, LicenseNumber, BirthDate, UniqueInsurancePolicy, OwnerNationalID, Barcode, DocumentNumber, toStringPlate())
    }

    /**
     * A complete car plate has section lengths 2, non-empty, 3 and 2.
     */
    fun isCarPlateFilled(): Boolean {
        return (PlateNumberSection01?.length == 2 && PlateNumberSection02?.isNotEmpty() == true && PlateNumberSection03?.length == 3 && PlateNumberSection04?.length == 2)
    }

    fun isMotorPlateFilled(): Boolean {
        // Needs a 3-character first section and a 5-character second section; sections 03 and 04
        // are not checked.
        return (PlateNumberSection01?.length == 3 && PlateNumberSection02?.isNotEmpty() == true && PlateNumberSection02?.length == 5)
    }

    fun isEqualsToMotorPlate(motorPlateNumber: CarPlateNumber): Boolean {
        return PlateNumberSection01 == motorPlateNumber.PlateNumberSection01 && PlateNumberSection02 == motorPlateNumber.PlateNumberSection02
    }

    fun isEqualsToCarPlate(carPlateNumber: CarPlateNumber): Boolean {
        return PlateNumberSection01 == carPlateNumber.PlateNumberSection01 && PlateNumberSection02 == carPlateNumber.PlateNumberSection02 && PlateNumberSection03 == carPlateNumber.PlateNumberSection03 && PlateNumberSection04 == carPlateNumber.PlateNumberSection04
    }
}
