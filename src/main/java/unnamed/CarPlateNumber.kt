/*
 * Holds a vehicle plate as four string sections, along with owner, vehicle and bill fields, and
 * converts it to and from text. A plate arrives either as dash-separated text, which
 * simpleCreateFromString splits, or as a JSON object, which createFromString reads through the
 * nested ServerModel. Setting PlateNumber also re-splits the sections. The sections drive the
 * equality checks, the fill checks for car and motorcycle layouts, and the string and map
 * renderings. toFullServerModel packs the identity fields back into a ServerModel, whose
 * toStringModel gives JSON that createFromString can read again.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The four section properties are the only primary-constructor properties, so the generated
 * equals, hashCode, copy and toString consider only them and ignore every property declared in the
 * body.
 */
data class CarPlateNumber(
    @SerializedName("PlateNumberSection01")
    var PlateNumberSection01: String? = null,
    @SerializedName("PlateNumberSection02")
    var PlateNumberSection02: String? = null,
    @SerializedName("PlateNumberSection03")
    var PlateNumberSection03: String? = null,
    @SerializedName("PlateNumberSection04")
    var PlateNumberSection04: String? = null
) {
    @SerializedName("VIN")
    var VIN: String? = null

    @SerializedName("NationalID")
    var NationalID: String? = null

    @SerializedName("MobileNumber")
    var MobileNumber: String? = null

    @SerializedName("EngineNumber")
    var EngineNumber: String? = null

    @SerializedName("TaxGroupID")
    var TaxGroupID: String? = null

    @SerializedName("LicenseNumber")
    var LicenseNumber: String? = null

    @SerializedName("BirthDate")
    var BirthDate: String? = null

    @SerializedName("UniqueInsurancePolicy")
    var UniqueInsurancePolicy: String? = null

    @SerializedName("OwnerNationalID")
    var OwnerNationalID: String? = null

    @SerializedName("Barcode")
    var Barcode: String? = null

    @SerializedName("DocumentNumber")
    var DocumentNumber: String? = null

    // Setting the full plate string also splits it into the four sections
    @SerializedName("PlateNumber")
    var PlateNumber: String? = null
        set(value) {
            // The temporary instance is built through the constructor, so the init substitution
            // applies here too. A null value yields a blank instance and clears all four sections,
            // and text with fewer than four dash-separated parts leaves the trailing sections
            // null.
            val temp = simpleCreateFromString(value)
            this.PlateNumberSection01 = temp.PlateNumberSection01
            this.PlateNumberSection02 = temp.PlateNumberSection02
            this.PlateNumberSection03 = temp.PlateNumberSection03
            this.PlateNumberSection04 = temp.PlateNumberSection04
            // The backing field keeps the text as given, while toStringPlate later rebuilds the
            // plate from the sections instead.
            field = value
        }
    @SerializedName("BillID")
    var BillID: String? = null

    @SerializedName("ChassisNumber")
    var ChassisNumber: String? = null

    /**
     * BillUniqueID and every field below it have no counterpart in ServerModel, so neither
     * toFullServerModel nor createFromString carries them.
     */
    @SerializedName("BillUniqueID")
    var BillUniqueID: String? = null


    @SerializedName("PostalCode")
    var PostalCode: String? = null


    @SerializedName("IdentityCertificateNumber")
    var IdentityCertificateNumber: String? = null


    @SerializedName("billAmount")
    var billAmount: Long? = null


    @SerializedName("FirstName")
    var FirstName: String? = null


    @SerializedName("LastName")
    var LastName: String? = null


    @SerializedName("VehicleUsage")
    var VehicleUsage: String? = null


    @SerializedName("IsDomesticVehicle")
    var IsDomesticVehicle: String? = null


    @SerializedName("VehicleModel")
    var VehicleModel: String? = null


    @SerializedName("trafficFineItemUniqueID")
    var trafficFineItemUniqueID: String? = null


    @SerializedName("VehicleTip")
    var VehicleTip: String? = null


    @SerializedName("VehicleSubUsage")
    var VehicleSubUsage: String? = null


    @SerializedName("FirstPlateInstallDate")
    var FirstPlateInstallDate: String? = null


    @SerializedName("VehicleFuelType")
    var VehicleFuelType: String? = null


    @SerializedName("billIds")
    var billIds: List<String>? = null


    @SerializedName("VehicleSystem")
    var VehicleSystem: String? = null

    companion object {
        // A JSON object is read as a full server model, anything else as a dash-separated plate
        fun createFromString(serialized: String): CarPlateNumber {
            // Only the first character is checked. Malformed JSON after a brace makes Gson throw,
            // and any other text, including an empty string, goes to the plain split.
            if (serialized.startsWith("{"))
                return Gson().fromJson(serialized, ServerModel::class.java).let { model ->
                    simpleCreateFromString(serialized = model.PlateNumber).also {
                        it.VIN = model.VIN
                        it.NationalID = model.NationalID
                        it.MobileNumber = model.MobileNumber
                        it.TaxGroupID = model.TaxGroupID
                        it.EngineNumber = model.EngineNumber
                        it.LicenseNumber = model.LicenseNumber
                        it.UniqueInsurancePolicy = model.UniqueInsurancePolicy
                        it.OwnerNationalID = model.OwnerNationalID
                        it.Barcode = model.Barcode
                        it.DocumentNumber = model.DocumentNumber
                        // Assigning PlateNumber runs its setter, which splits the same text again
                        // over the sections set just above.
                        it.PlateNumber = model.PlateNumber
                        it.BirthDate = model.BirthDate
                        it.BillID = model.BillID
                    }
                }
            else
                return simpleCreateFromString(serialized)
        }

        /**
         * Splits on every dash and keeps at most the first four parts: "12-X-345-67" gives 12, X,
         * 345 and 67, and a fifth part is dropped. An empty string gives an empty first section
         * with the rest null, and null gives an instance with every field null.
         */
        fun simpleCreateFromString(serialized: String?): CarPlateNumber {
            if (serialized == null) return CarPlateNumber()
            val spl = serialized.split("-")
            return CarPlateNumber(
                PlateNumberSection01 = spl.getOrNull(0),
                PlateNumberSection02 = spl.getOrNull(1),
                PlateNumberSection03 = spl.getOrNull(2),
                PlateNumberSection04 = spl.getOrNull(3)
            )
        }
    }

    /**
     * All non-plate fields are ignored, and a null section matches only another null.
     */
    fun isEqualsToCarPlate(other: CarPlateNumber): Boolean =
        PlateNumberSection01 == other.PlateNumberSection01 && PlateNumberSection02 == other.PlateNumberSection02 &&
                PlateNumberSection03 == other.PlateNumberSection03 && PlateNumberSection04 == other.PlateNumberSection04

    /**
     * Motorcycle plates use only the first two sections, so sections three and four are not
     * compared.
     */
    fun isEqualsToMotorPlate(other: CarPlateNumber): Boolean =
        PlateNumberSection01 == other.PlateNumberSection01 && PlateNumberSection02 == other.PlateNumberSection02


    /**
     * Delegates to the data-class equals, which compares the four sections only, so the result
     * matches isEqualsToCarPlate.
     */
    fun compareTo(other: CarPlateNumber): Boolean {
        return equals(other)
    }

    /**
     * Compares the thirteen ServerModel fields, with the plate as the dash-joined sections. Two
     * instances with equal sections but a different VIN therefore differ here, while names, bill
     * amounts and other body-only fields still don't count.
     */
    fun fullCompareTo(other: CarPlateNumber): Boolean {
        return this.toFullServerModel() == other.toFullServerModel()
    }

    /**
     * Keys drop the leading zero of the property names, and a null section becomes an empty
     * string, so all four keys are present.
     */
    fun getCarPlateSectionsAsMap(): Map<String, String> = mapOf(
        "PlateNumberSection1" to (PlateNumberSection01 ?: ""),
        "PlateNumberSection2" to (PlateNumberSection02 ?: ""),
        "PlateNumberSection3" to (PlateNumberSection03 ?: ""),
        "PlateNumberSection4" to (PlateNumberSection04 ?: ""),
    )

    /**
     * Car layout: section one has two characters, section two any non-empty length, section three
     * three and section four two, as in 12-X-345-67. The length checks alone already reject null,
     * since a null ?.length never equals a number.
     */
    fun isCarPlateFilled(): Boolean =
        !PlateNumberSection01.isNullOrEmpty() && PlateNumberSection01?.length == 2 &&
                !PlateNumberSection02.isNullOrEmpty() &&
                !PlateNumberSection03.isNullOrEmpty() && PlateNumberSection03?.length == 3 &&
                !PlateNumberSection04.isNullOrEmpty() && PlateNumberSection04?.length == 2
    /**
     * Motorcycle layout: three characters then five, as in 123-45678. Sections three and four are
     * not looked at.
     */
    fun isMotorPlateFilled(): Boolean =
        !PlateNumberSection01.isNullOrEmpty()
                && PlateNumberSection01?.length == 3
                && !PlateNumberSection02.isNullOrEmpty()
                && PlateNumberSection02?.length == 5


    /**
     * Runs after the constructor arguments are stored, so it sees values passed to the
     * constructor, copy or simpleCreateFromString. It does not see a value assigned to a section
     * afterwards through its setter.
     */
    init {
        // Plates for disabled drivers are stored with the letter \u0698
        if (PlateNumberSection02 == "\u0645\u0639\u0644\u0648\u0644\u06cc\u0646") PlateNumberSection02 = "\u0698"
    }

    /**
     * Returns null only when all four sections are null. Otherwise a null section prints as the
     * text null, so a plate with just 12 set becomes 12-null-null-null.
     */
    fun toStringPlate(): String? {
        return if (PlateNumberSection01 == null && PlateNumberSection02 == null && PlateNumberSection03 == null && PlateNumberSection04 == null) null
        else "$PlateNumberSection01" + "-" +"$PlateNumberSection02" + "-" + "$PlateNumberSection03" + "-" + "$PlateNumberSection04"
    }

    /**
     * Returns null only when both of the first two sections are null. Sections three and four are
     * left out, and a null section prints as null.
     */
    fun toStringPlateMotor(): String? {
        return if (PlateNumberSection01 == null && PlateNumberSection02 == null) null
        else "$PlateNumberSection01" + "-" + "$PlateNumberSection02"
    }

    /**
     * Section three decides the layout. When present, the car form runs section four, three, two,
     * one, so 12-X-345-67 shows as "67 - 345 X 12". When absent, the motorcycle form turns
     * 123-45678 into "45678 - 123".
     */
    fun toShowString(): String {
        val plate = PlateNumberSection03?.let { "${PlateNumberSection04}" + " - " + "$it" + " " + "$PlateNumberSection02" + " " + "${PlateNumberSection01}" }
            ?: "$PlateNumberSection02" + " - " + "${PlateNumberSection01}"
        return plate
    }

    /**
     * The plate is rebuilt from the sections through toStringPlate rather than taken from the
     * PlateNumber field, so it is null when all sections are null.
     */
    fun toFullServerModel(): ServerModel {
        return ServerModel(
            VIN = this.VIN,
            NationalID =  this.NationalID,
            MobileNumber =  this.MobileNumber,
            EngineNumber =  this.EngineNumber,
            TaxGroupID =  this.TaxGroupID,
            LicenseNumber =  this.LicenseNumber,
            BirthDate =  this.BirthDate,
            UniqueInsurancePolicy =  this.UniqueInsurancePolicy,
            OwnerNationalID =  this.OwnerNationalID,
            Barcode =  this.Barcode,
            DocumentNumber =  this.DocumentNumber,
            PlateNumber =  this.toStringPlate(),
            BillID =  this.BillID
        )
    }

    /**
     * Wire shape of the identity fields, where PlateNumber and BillID are read-only. As a data
     * class, its equals covers all thirteen properties, which fullCompareTo relies on.
     */
    data class ServerModel(
        @SerializedName("VIN") var VIN: String?,
        @SerializedName("NationalID") var NationalID: String?,
        @SerializedName("MobileNumber") var MobileNumber: String? = null,
        @SerializedName("EngineNumber") var EngineNumber: String?,
        @SerializedName("TaxGroupID") var TaxGroupID: String?,
        @SerializedName("LicenseNumber") var LicenseNumber: String?,
        @SerializedName("BirthDate") var BirthDate: String?,
        @SerializedName("UniqueInsurancePolicy") var UniqueInsurancePolicy: String?,
        @SerializedName("OwnerNationalID") var OwnerNationalID: String? = null,
        @SerializedName("Barcode") var Barcode: String? = null,
        @SerializedName("DocumentNumber") var DocumentNumber: String? = null,
        @SerializedName("PlateNumber") val PlateNumber: String?,

        @SerializedName("BillID") val BillID: String?
    ) {
        /**
         * Uses Gson's default settings, which leave null properties out of the JSON. The output
         * starts with a brace, so createFromString reads it back through the JSON branch.
         */
        fun toStringModel(): String = Gson().toJson(this)
    }

    // The fields under the names the screens read them by; only the fields above go to JSON.
    var plateNumberSection01: String?
        @JvmName("plateNumberSection01Of") get() = PlateNumberSection01
        /**
         * Names such as plateNumberSection01 would otherwise compile to the same JVM getter and
         * setter as PlateNumberSection01, and the JvmName pairs keep them apart.
         */
        @JvmName("plateNumberSection01To") set(value) { PlateNumberSection01 = value }
    var plateNumberSection02: String?
        @JvmName("plateNumberSection02Of") get() = PlateNumberSection02
        @JvmName("plateNumberSection02To") set(value) { PlateNumberSection02 = value }
    var plateNumberSection03: String?
        @JvmName("plateNumberSection03Of") get() = PlateNumberSection03
        @JvmName("plateNumberSection03To") set(value) { PlateNumberSection03 = value }
    var plateNumberSection04: String?
        @JvmName("plateNumberSection04Of") get() = PlateNumberSection04
        @JvmName("plateNumberSection04To") set(value) { PlateNumberSection04 = value }
    var vin: String?
        @JvmName("vinOf") get() = VIN
        @JvmName("vinTo") set(value) { VIN = value }
    var nationalID: String?
        @JvmName("nationalIDOf") get() = NationalID
        @JvmName("nationalIDTo") set(value) { NationalID = value }
    var mobileNumber: String?
        @JvmName("mobileNumberOf") get() = MobileNumber
        @JvmName("mobileNumberTo") set(value) { MobileNumber = value }
    var engineNumber: String?
        @JvmName("engineNumberOf") get() = EngineNumber
        @JvmName("engineNumberTo") set(value) { EngineNumber = value }
    var taxGroupID: String?
        @JvmName("taxGroupIDOf") get() = TaxGroupID
        @JvmName("taxGroupIDTo") set(value) { TaxGroupID = value }
    var licenseNumber: String?
        @JvmName("licenseNumberOf") get() = LicenseNumber
        @JvmName("licenseNumberTo") set(value) { LicenseNumber = value }
    var birthDate: String?
        @JvmName("birthDateOf") get() = BirthDate
        @JvmName("birthDateTo") set(value) { BirthDate = value }
    var uniqueInsurancePolicy: String?
        @JvmName("uniqueInsurancePolicyOf") get() = UniqueInsurancePolicy
        @JvmName("uniqueInsurancePolicyTo") set(value) { UniqueInsurancePolicy = value }
    var ownerNationalID: String?
        @JvmName("ownerNationalIDOf") get() = OwnerNationalID
        @JvmName("ownerNationalIDTo") set(value) { OwnerNationalID = value }
    var barcode: String?
        @JvmName("barcodeOf") get() = Barcode
        @JvmName("barcodeTo") set(value) { Barcode = value }
    var documentNumber: String?
        @JvmName("documentNumberOf") get() = DocumentNumber
        @JvmName("documentNumberTo") set(value) { DocumentNumber = value }
    var plateNumber: String?
        @JvmName("plateNumberOf") get() = PlateNumber
        /**
         * Goes through the PlateNumber setter, so writing here also re-splits the four sections.
         */
        @JvmName("plateNumberTo") set(value) { PlateNumber = value }
    var billID: String?
        @JvmName("billIDOf") get() = BillID
        @JvmName("billIDTo") set(value) { BillID = value }
    var billUniqueID: String?
        @JvmName("billUniqueIDOf") get() = BillUniqueID
        @JvmName("billUniqueIDTo") set(value) { BillUniqueID = value }
    var firstName: String?
        @JvmName("firstNameOf") get() = FirstName
        @JvmName("firstNameTo") set(value) { FirstName = value }
    var lastName: String?
        @JvmName("lastNameOf") get() = LastName
        @JvmName("lastNameTo") set(value) { LastName = value }
    var vehicleUsage: String?
        @JvmName("vehicleUsageOf") get() = VehicleUsage
        @JvmName("vehicleUsageTo") set(value) { VehicleUsage = value }
    /**
     * Recomputed on each read, so it follows later changes to the sections.
     */
    val carPlateSectionsAsMap: Map<String, String> @JvmName("carPlateSectionsOf") get() = getCarPlateSectionsAsMap()

}
