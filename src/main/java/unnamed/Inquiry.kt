package unnamed

import com.google.gson.annotations.SerializedName
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.model.applogic.inquiry.InquiryType

/**
 * One saved inquiry: what was asked (type and value), how it shows, and whether it is pinned.
 */
data class Inquiry(
    @SerializedName("Description") var description: String?,
    @SerializedName("Favorite") var favorite: Boolean,
    @SerializedName("ID") val ID: Long,
    @SerializedName("Type") val type: String,
    @SerializedName("Value") val value: String,
    @SerializedName("ValueShowName") val valueShowName: String,
    @SerializedName("Operator") val operator: String? = null,
    @SerializedName("SimType") val simType: String? = null,
    @SerializedName("LineNumber") val lineNumber: String? = null
) {
    /** Looks up a key among the pairs encoded in value; empty when absent. */
    fun getValueByKey(key: String): String =
        util.KeyValueParser.parse(value).firstOrNull { it.key == key }?.value ?: ""

    val nationalId: String get() = getValueByKey("NationalID")
    val birthdate: String get() = getValueByKey("BirthDate")
    val vin: String get() = getValueByKey("VIN")
    val documentNumber: String get() = getValueByKey("DocumentNumber")
    val barcode: String get() = getValueByKey("Barcode")

    /** The international prefix becomes a leading zero and spaces are dropped. */
    val mobileNumber: String
        get() = getValueByKey("MobileNumber").replace("+98 ", "0").replace(" ", "")

    val carPlateNumber: CarPlateNumber get() = CarPlateNumber.createFromString(value)

    /** The name the user gave it, else how it shows. */
    val title: String get() = description ?: valueShowName

    /** A key's value; a value that carries no pairs is itself the number asked about. */
    private fun plainOr(key: String): String =
        if (util.KeyValueParser.parse(value).isEmpty()) value else getValueByKey(key)

    val bill: String get() = plainOr("BillID")
    val mobile: String get() = plainOr("MobileNumber")
    val fixedLineNumber: String get() = plainOr("FixedLineNumber")
    val electricityBillID: String get() = plainOr("ElectricityBillID")
    val ownerNationalID: String get() = getValueByKey("OwnerNationalID")
    val licenceNumber: String get() = getValueByKey("LicenseNumber")
    val engineNumber: String get() = getValueByKey("EngineNumber")
    val uniqueInsurancePolicy: String get() = getValueByKey("UniqueInsurancePolicy")

    /** The analytics product of the inquiry's type; UNKNOWN for a type with none. */
    val productEventNameAbbreviationByInquiryType: ProductEventNameAbbreviation
        get() = when (type) {
            InquiryType.Mci, InquiryType.Irancell, InquiryType.Rightel -> ProductEventNameAbbreviation.MBI
            InquiryType.FixedLineBillInquiry, InquiryType.PhoneExtended -> ProductEventNameAbbreviation.FLBI
            InquiryType.PaperBill -> ProductEventNameAbbreviation.PBI
            InquiryType.Water -> ProductEventNameAbbreviation.WBI
            InquiryType.Electricity -> ProductEventNameAbbreviation.EBI
            InquiryType.GasBillInquiryByParticipateCode, InquiryType.GasBillInquiryByBillId -> ProductEventNameAbbreviation.GBI
            InquiryType.TehranMunicipalityDirectTollBillInquiry -> ProductEventNameAbbreviation.PTI
            InquiryType.FreewayTollBillInquiry -> ProductEventNameAbbreviation.FTBI
            InquiryType.CarTollBillInquiry -> ProductEventNameAbbreviation.TPTI
            InquiryType.CarAnnualTollBillInquiry -> ProductEventNameAbbreviation.CATI
            InquiryType.CarTaxInquiry -> ProductEventNameAbbreviation.CTTI
            InquiryType.MotorTaxInquiry -> ProductEventNameAbbreviation.MTTI
            InquiryType.TrafficFinesInquiry, InquiryType.TrafficFinesInquiryByPlateNumber,
            InquiryType.TrafficFinesInquiryByPlateNumberNoDetail -> ProductEventNameAbbreviation.CTFI
            InquiryType.MotorTrafficFinesInquiry, InquiryType.MotorTrafficFinesInquiryByPlateNumber,
            InquiryType.MotorTrafficFinesInquiryByPlateNumberNoDetail -> ProductEventNameAbbreviation.MTFI
            InquiryType.TopUpChargeInquiry -> ProductEventNameAbbreviation.TCI
            InquiryType.TopUpInternetPackageInquiry -> ProductEventNameAbbreviation.TIPI
            else -> ProductEventNameAbbreviation.UNKNOWN
        }
}
