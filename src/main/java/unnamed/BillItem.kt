/*
 * Abstract model of one payable item that may carry an inquiry, a full bill, or both, with
 * subclasses supplying the selection flag and those two sources. The display name comes from the
 * inquiry's type string through a fixed mapping to Persian labels, and falls back to the bill's
 * own billTypeShowName when that mapping yields null. billToPay projects the bill's ID, payment ID
 * and amount into a BillToPay. isPaid and paymentStatus are plain Gson-mapped fields that
 * subclasses may override.
 */
package unnamed

import com.google.gson.annotations.SerializedName

abstract class BillItem {

    /**
     * Declared abstract so each subclass decides where the selection flag is stored.
     */
    abstract var isSelected:Boolean
    /**
     * When this is null, or its type is absent or not in the mapping below, getBillTypeShowName
     * uses the bill's name instead; for example an unlisted type such as "Foo" gives null here and
     * the bill label wins, and with no bill either the result is null.
     */
    abstract val inquiry: InquiryInfo?
    abstract val bill: FullBill?

    @SerializedName("isPaid") open var isPaid: Boolean = false
    /**
     * Defaults to null and, like isPaid, is read and written under its own JSON key.
     */
    @SerializedName("paymentStatus") open var paymentStatus: String? = null

    // --- Getter های محاسباتی ---

    private val inquiryTypeShowName: String?
        get() = inquiry?.type?.let { type ->
            when (type) {
                "AggregateAllTrafficFinesInquiryByPlateNumber" -> "خلافی"
                "ElectricityBillInquiry" -> "قبض برق"
                "RightelMobileBillInquiry" -> "قبض رایتل"
                "WaterBillInquiry" -> "قبض آب"
                "NajiServiceVehicleAuthenticityInquiry", "NajiServiceVehicleAuthenticityInquiryV2" -> "استعلام سوابق خودرو"
                "TrafficFinesInquiryByPlateNumberWithImage" -> "خلافی خودرو با تصویر قبض"
                "CarTollBillInquiry" -> "طرح ترافیک"
                "TehranMunicipality" -> "عوارض شهرداری"
                "NajiServiceCarIdentificationDocumentsStatusInquiry" -> "وضعیت کارت و سند خودرو"
                "CarAnnualTollBillInquiry", "CarAnnualTollBillInquiryV2" -> "عوارض سالیانه"
                "MtnMobileBillInquiry" -> "قبض ایرانسل"
                "CarTaxInquiry" -> "مالیات انتقال خودرو"
                "MotorTaxInquiry" -> "مالیات انتقال موتور"
                "MotorTaxInquiryV2" -> "مالیات انتقال موتور"
                "TrafficFinesInquiry" -> "خلافی خودرو با بارکد"
                "TrafficFinesInquiryByPlateNumber" -> "خلافی خودرو"
                "FixedLineBillInquiry" -> "قبض تلفن ثابت"
                "ThirdPartyInsuranceInquiry" -> "استعلام بیمه شخص ثالث"
                "CarTaxInquiryV2" -> "مالیات انتقال خودرو"
                "MCIMobileBillInquiry" -> "قبض همراه اول"
                "GasBillInquiryByBillID", "GasBillInquiry" -> "قبض گاز"
                "NajiServiceDrivingLicenseStatusInquiry" -> "وضعیت گواهینامه"
                "NajiServiceDrivingLicenseNegativePointInquiry" -> "نمره منفی"
                "FreewayTollBillInquiry", "AggregateFreewayTollBillInquiry", "FreewayTollBillInquiryDetailed" -> "عوارض آزادراه"
                "TehranMunicipalityBusinessTollBillInquiry" -> "عوارض کسبی"
                "TehranMunicipalityRenovationTollBillInquiry" -> "عوارض نوسازی"
                "TehranMunicipalityBusinessWasteTollBillInquiry" -> "عوارض پسماند کسبی"
                "TehranMunicipalityRenovationWasteTollBillInquiry" -> "عوارض پسماند نوسازی"
                "TopUpChargeInquiry" -> "شارژ"
                "TopUpInternetPackageInquiry" -> "بسته اینترنت"
                "DepartureTaxInquiry" -> "عوارض خروج از کشور"
                "MotorTrafficFinesInquiry" -> "خلافی موتور با بارکد"
                "MotorTrafficFinesInquiryByPlateNumber" -> "خلافی موتور"
                "MotorTrafficFinesInquiryByPlateNumberWithImage" -> "خلافی موتور با تصویر قبض"
                "TrafficFinesInquiryByPlateNumberNoDetail" -> "خلافی تجمیعی خودرو"
                "MotorTrafficFinesInquiryByPlateNumberNoDetail" -> "خلافی تجمیعی موتور"
                "VehicleParkTollBillInquiry" -> "پارک حاشیه\u200cای"
                "NajiServicePlateNumbersInquiry" -> "شماره پلاک\u200cهای فعال"
                "NajiServicePlateNumberHistoryInquiry" -> "استعلام تاریخچه پلاک خودرو"
                "TechnicalExaminationCertificateInquiry" -> "معاینه فنی خودرو"
                else -> null
            }
        }

    /**
     * نام قابل نمایش برای نوع قبض/استعلام
     */
    @get:SerializedName("getBillTypeShowName")
    val getBillTypeShowName: String?
        get() = inquiryTypeShowName ?: bill?.billTypeShowName

    /**
     * Computed on every read, so each access builds a new BillToPay from the bill's current
     * values, and it is null whenever bill is null.
     */
    val billToPay: BillToPay?
        get() = bill?.let {
            BillToPay(
                BillID = it.billID,
                PaymentID = it.paymentID,
                amount = it.amount
            )
        }

}
