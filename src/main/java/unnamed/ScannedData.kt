/*
 * Holds the values read from one scan (vehicle, identity, bank card and contact fields) as
 * nullable strings that Gson fills from the JSON keys named in each SerializedName annotation.
 * Form inputs then pull a single value out, either by a string tag or by an InputType. Every field
 * is mutable and defaults to null, so keys missing from the JSON stay null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, a no-argument constructor exists, and Gson
 * can create the object and then set each field it finds.
 */
data class ScannedData(

    @field:SerializedName("vin")
    var vin: String? = null,

    @field:SerializedName("nationalId")
    var nationalId: String? = null,

    @field:SerializedName("chassisNumber")
    var chassisNumber: String? = null,

    @field:SerializedName("engineNumber")
    var engineNumber: String? = null,

    @field:SerializedName("ownerName")
    var ownerName: String? = null,

    @field:SerializedName("carPlateNumber")
    var carPlateNumber: String? = null,

    @field:SerializedName("barcode")
    var barcode: String? = null,

    @field:SerializedName("owner")
    var owner: String? = null,

    @field:SerializedName("bankName")
    var bankName: String? = null,

    @field:SerializedName("cvv2")
    var cvv2: String? = null,

    @field:SerializedName("cardNumber")
    var cardNumber: String? = null,

    @field:SerializedName("expirationDate")
    var expirationDate: String? = null,

    @field:SerializedName("shebaNumber")
    var shebaNumber: String? = null,

    @field:SerializedName("firstName")
    var firstName: String? = null,

    @field:SerializedName("lastName")
    var lastName: String? = null,

    @field:SerializedName("fullName")
    var fullName: String? = null,

    @field:SerializedName("identityCertificateNumber")
    var identityCertificateNumber: String? = null,

    @field:SerializedName("postalCode")
    var postalCode: String? = null,

    @field:SerializedName("mobileNumber")
    var mobileNumber: String? = null,

    @field:SerializedName("carType")
    var carType: String? = null,

    @field:SerializedName("vehicleFuelType")
    var vehicleFuelType: String? = null,

    @field:SerializedName("vehicleSystem")
    var vehicleSystem: String? = null,

    @field:SerializedName("vehicleUsage")
    var vehicleUsage: String? = null,

    @field:SerializedName("vehicleModel")
    var vehicleModel: String? = null,

    @field:SerializedName("vehicleTip")
    var vehicleTip: String? = null,

    @field:SerializedName("vehicleSubUsage")
    var vehicleSubUsage: String? = null,

    @field:SerializedName("date")
    var date: String? = null,

    @field:SerializedName("isDomesticVehicle")
    var isDomesticVehicle: String? = null
) {
    // Some tags differ from the JSON keys: "carTip" returns vehicleTip, "carClass" returns
    // vehicleSubUsage and "personalCertificateNumber" returns identityCertificateNumber. A null
    // tag or any unlisted tag returns null. For example, "cardNumber" yields null even though that
    // field exists, and owner, bankName, cvv2, mobileNumber and fullName have no tag at all.
    fun getInputValueByInputViewTag(tag: String?) = when (tag) {
        "vin" -> vin
        "nationalId" -> nationalId
        "carPlateNumber" -> carPlateNumber
        "engineNumber" -> engineNumber

        "vehicleModel" -> vehicleModel
        "carTip" -> vehicleTip
        "carClass" -> vehicleSubUsage
        "fuelType" -> vehicleFuelType
        "carUsage" -> vehicleUsage
        "carSystem" -> vehicleSystem
        "isDomesticVehicle" -> isDomesticVehicle

        "chassisNumber" -> chassisNumber
        "personalCertificateNumber" -> identityCertificateNumber
        "postalCode" -> postalCode
        "date" -> date
        "firstName" -> firstName
        "lastName" -> lastName
        else -> null
    }

    // Only these five InputType values are mapped, and any other value returns null. Card is the
    // only way either lookup reaches cardNumber.
    fun getInputValueByInputViewType(inputViewType: InputType) = when (inputViewType) {
        InputType.VIN -> vin
        InputType.NationalID -> nationalId
        InputType.CarPlate -> carPlateNumber
        InputType.EngineNumber -> engineNumber
        InputType.Card -> cardNumber
        else -> null

    }
}
