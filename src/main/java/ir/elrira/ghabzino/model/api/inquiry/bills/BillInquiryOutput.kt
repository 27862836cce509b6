/*
 * Base type for bill inquiry results. Subclasses supply the bill, the inquiry record and a
 * selection flag. From those, this class derives a display label and a payment tuple. The label
 * first looks up the inquiry's Type in a fixed table and falls back to the bill's own type name.
 * The payment tuple exists only when a bill is present.
 */
package ir.elrira.ghabzino.model.api.inquiry.bills

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory

abstract class BillInquiryOutput {
    /**
     * Starts null and is left to callers to set; no derived property in this class reads it.
     */
    var paymentStatus: String? = null

    /**
     * Nullable, so both billToPay and the fallback label become null when a subclass has no bill.
     */
    abstract val Bill: FullBill?

    abstract val Inquiry: InquiryHistory?

    abstract var isSelected: Boolean

    /**
     * A separate flag that starts false and is not tied to paymentStatus.
     */
    var isPaid = false

    /**
     * Gives the mapped label for a recognised inquiry Type; for an unlisted Type or a null Inquiry
     * it falls back to Bill?.BillTypeShowName, which may also be null.
     */
    val getBillTypeShowName: String?
        get() = inquiryTypeShowName?.run { this } ?: Bill?.BillTypeShowName

    /**
     * Copies BillID, PaymentID and Amount from the bill into a BillToPay, giving null when Bill is
     * null.
     */
    val billToPay: BillToPay?
        get() = Bill?.run {
            BillToPay(BillID, PaymentID, Amount)
        }

    /**
     * Matches Inquiry.Type exactly and case-sensitively. Both gas inquiry types share one label. A
     * null Inquiry or an unlisted Type gives null, so getBillTypeShowName uses its fallback.
     */
    private val inquiryTypeShowName: String?
        get() = when (Inquiry?.Type) {
            "GasBillInquiryByBillID", "GasBillInquiry" -> "قبض گاز"
            "TrafficFinesInquiry" -> "خلافی خودرو با بارکد"
            "TrafficFinesInquiryByPlateNumber" -> "خلافی خودرو"
            "TechnicalExaminationCertificateInquiry" -> "معاینه فنی خودرو"
            "CarTaxInquiry" -> "مالیات انتقال خودرو"
            "DepartureTaxInquiry" -> "عوارض خروج از کشور"
            "CarTollBillInquiry" -> "طرح ترافیک"
            "MotorTrafficFinesInquiry" -> "خلافی موتور با بارکد"
            "MotorTrafficFinesInquiryByPlateNumber" -> "خلافی موتور"
            "MotorTaxInquiry" -> "مالیات انتقال موتور"
            "FreewayTollBillInquiry" -> "عوارض آزادراه"
            "TehranMunicipalityRenovationWasteTollBillInquiry" -> "عوارض پسماند نوسازی"
            "TehranMunicipalityRenovationTollBillInquiry" -> "عوارض نوسازی"
            "TehranMunicipalityBusinessWasteTollBillInquiry" -> "عوارض پسماند کسبی"
            "TehranMunicipalityBusinessTollBillInquiry" -> "عوارض کسبی"
            "CarAnnualTollBillInquiry" -> "عوارض سالیانه"
            "VehicleParkTollBillInquiry" -> "پارک حاشیه‌ای"
            "FixedLineBillInquiry" -> "قبض تلفن ثابت"
            "MCIMobileBillInquiry" -> "قبض همراه اول"
            "RightelMobileBillInquiry" -> "قبض رایتل"
            "MtnMobileBillInquiry" -> "قبض ایرانسل"
            "TopUpChargeInquiry" -> "شارژ"
            "TopUpInternetPackageInquiry" -> "بسته اینترنت"
            "WaterBillInquiry" -> "قبض آب"
            "ElectricityBillInquiry" -> "قبض برق"
            "TrafficFinesInquiryByPlateNumberNoDetail" -> "خلافی تجمیعی خودرو"
            "MotorTrafficFinesInquiryByPlateNumberNoDetail" -> "خلافی تجمیعی موتور"
            "AggregateAllTrafficFinesInquiryByPlateNumber" -> "خلافی"
            "NajiServicePlateNumbersInquiry" -> "شماره پلاک‌های فعال"
            "NajiServiceDrivingLicenseStatusInquiry" -> "وضعیت گواهینامه"
            "NajiServiceDrivingLicenseNegativePointInquiry" -> "نمره منفی"
            "NajiServiceCarIdentificationDocumentsStatusInquiry" -> "وضعیت کارت و سند خودرو"
            "NajiServiceVehicleAuthenticityInquiry" -> "استعلام اصالت خودرو"
            "ThirdPartyInsuranceInquiry" -> "استعلام بیمه شخص ثالث"
            "TehranMunicipality" -> "عوارض شهرداری"
            else -> null
        }
}
