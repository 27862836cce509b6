/*
 * Models one saved inquiry whose raw Value holds either the identifier itself or a key-value
 * encoding of several fields. Many derived getters pass a fixed key to getValueByKey, which parses
 * Value again on each read, so they cache nothing and follow any change to Value. The other
 * getters return Value or ValueShowName directly, chosen by Type or by whether Description is set.
 */
package ir.elrira.ghabzino.model.api.inquiry

import ir.elrira.ghabzino.model.applogic.input.InputViewType
import ir.elrira.ghabzino.model.applogic.utils.CarPlateNumber
import util.KeyValueParser

abstract class InquiryHistoryItem {

    abstract var Description: String?
    abstract var Favorite: Boolean
    abstract var ID: Long
    abstract var Type: String
    abstract var Value: String
    abstract var ValueShowName: String

    /** The name a list shows the inquiry by: its description, else its value's display name. */
    @get:JvmName("title") val title: String get() = Description ?: ValueShowName

    open val Bill: String get() = Value


    open val CarPlateNumber: CarPlateNumber
        get() = ir.elrira.ghabzino.model.applogic.utils.CarPlateNumber.createFromString(Value)

    open val EngineNumber: String
        get() = getValueByKey(InputViewType.EngineNumber.name)

    open val Vin: String
        get() = getValueByKey(InputViewType.VIN.name)


    open val NationalId: String
        get() = getValueByKey(InputViewType.NationalID.name)


    /**
     * For the two top-up types the number is read from ValueShowName; every other type reads
     * Value.
     */
    open val Mobile: String
        get() = if (Type == "TopUpChargeInquiry" || Type == "TopUpInternetPackageInquiry")
            ValueShowName else Value

    open val FixedLineNumber: String
        get() = Value

    open val Barcode: String
        get() = getValueByKey("Barcode")

    /**
     * Normalizes the stored number: "+98 912 345 6789" becomes "0912 345 6789" once the prefix and
     * its space turn into 0, then "09123456789" once the remaining spaces are removed.
     */
    open val MobileNumber: String
        get() = getValueByKey(InputViewType.MobileNumber.name)
            .replace("+98 ", "0")
            .replace(" ", "")

    open val LicenceNumber: String
        get() = getValueByKey(InputViewType.LicenseNumber.name)

    open val UniqueInsurancePolicy: String
        get() = getValueByKey(InputViewType.UniqueInsurancePolicy.name)

    open val OwnerNationalID: String
        get() = getValueByKey("OwnerNationalID")

    open val DocumentNumber: String
        get() = getValueByKey("DocumentNumber")

    open var halfShow = false

    open val TaxGroupID: String
        get() = getValueByKey(key = "TaxGroupID")

    /**
     * Unlike title, which skips only a null Description, this also falls back to ValueShowName
     * when Description is empty.
     */
    val Title: String
        get() = if (Description.isNullOrEmpty()) ValueShowName else Description ?: ""

    /**
     * Makes the same choice as Title but is exposed with a nullable type.
     */
    val InquiryDescription: String?
        get() = if (Description.isNullOrEmpty()) ValueShowName else Description

    // Looks up a key among the key-value pairs encoded in Value; empty when absent.
    fun getValueByKey(key: String): String {
        return KeyValueParser.parse(Value).firstOrNull { it.key == key }?.value ?: ""
    }

    /**
     * True only for the electricity and water bill inquiry types.
     */
    fun hasPdfUrl(): Boolean {
        return Type == "ElectricityBillInquiry" || Type == "WaterBillInquiry"
    }
}
