package ir.elrira.ghabzino.model.constant

/**
 * The string values, not the constant names, are what any comparison sees: renaming a constant
 * changes nothing at runtime, but editing a value breaks every match on it.
 */
object InquiryType {

    /**
     * This value has no "ByParticipateCode" suffix, unlike the sibling below, which ends in
     * "ByBillID"; keep both strings exact.
     */
    const val GasBillInquiryByParticipateCode = "GasBillInquiry"
    const val GasBillInquiryByBillId = "GasBillInquiryByBillID"
    const val Electricity = "ElectricityBillInquiry"
    const val Water = "WaterBillInquiry"
    const val Phone = "FixedLineBillInquiry"
    const val PhoneExtended = "FixedLineExtendedBillInquiry"
    const val Mci = "MCIMobileBillInquiry"
    /**
     * Named Irancell but valued "MtnMobileBillInquiry"; Phone and Mci also differ from their
     * values, so search by value.
     */
    const val Irancell = "MtnMobileBillInquiry"
    const val TopUpChargeInquiry = "TopUpChargeInquiry"
    const val TopUpInternetPackageInquiry = "TopUpInternetPackageInquiry"
    const val TrafficFinesInquiry = "TrafficFinesInquiry"
    /**
     * Each NoDetail variant is its own string, separate from its ByPlateNumber twin, so the two
     * never compare equal.
     */
    const val TrafficFinesInquiryByPlateNumberNoDetail = "TrafficFinesInquiryByPlateNumberNoDetail"
    const val TrafficFinesInquiryByPlateNumber = "TrafficFinesInquiryByPlateNumber"
    const val AggregateFinesInquiry = "AggregateFinesInquiry"
    const val AggregateFinesInquiryByPlateNumberNoDetail =
        "AggregateFinesInquiryByPlateNumberNoDetail"
    const val AggregateFinesInquiryByPlateNumber = "AggregateFinesInquiryByPlateNumber"
    const val MotorTrafficFinesInquiry = "MotorTrafficFinesInquiry"
    const val MotorTrafficFinesInquiryByPlateNumber = "MotorTrafficFinesInquiryByPlateNumber"
    const val MotorTrafficFinesInquiryByPlateNumberNoDetail =
        "MotorTrafficFinesInquiryByPlateNumberNoDetail"
    const val AggregateAllTrafficFinesInquiryByPlateNumber =
        "AggregateAllTrafficFinesInquiryByPlateNumber"
    const val AggregateGasBillInquiry = "AggregateGasBillInquiry"
    const val AggregateMobileBillInquiry = "AggregateMobileBillInquiry"
    const val Rightel = "RightelMobileBillInquiry"
    const val CarTaxInquiry = "CarTaxInquiry"
    const val MotorTaxInquiry = "MotorTaxInquiry"
    /**
     * This is the only value here without an "Inquiry" suffix.
     */
    const val TehranMunicipality = "TehranMunicipality"
    const val TehranMunicipalityDirectTollBillInquiry = "TehranMunicipalityDirectTollBillInquiry"
    const val TehranMunicipalityBusinessWasteTollBillInquiry =
        "TehranMunicipalityBusinessWasteTollBillInquiry"
    const val TehranMunicipalityRenovationWasteTollBillInquiry =
        "TehranMunicipalityRenovationWasteTollBillInquiry"
    const val TehranMunicipalityBusinessTollBillInquiry =
        "TehranMunicipalityBusinessTollBillInquiry"
    const val TehranMunicipalityRenovationTollBillInquiry =
        "TehranMunicipalityRenovationTollBillInquiry"
    const val AggregateTehranMunicipalityRenovationTollBillInquiry =
        "AggregateTehranMunicipalityRenovationTollBillInquiry"
    const val AggregateTehranMunicipalityBusinessTollBillInquiry =
        "AggregateTehranMunicipalityBusinessTollBillInquiry"
    const val FreewayTollBillInquiry = "FreewayTollBillInquiry"
    const val CarTollBillInquiry = "CarTollBillInquiry"
    const val CarAnnualTollBillInquiry = "CarAnnualTollBillInquiry"
    const val VehicleParkTollBillInquiry = "VehicleParkTollBillInquiry"
    const val TechnicalExaminationCertificateInquiry = "TechnicalExaminationCertificateInquiry"
    const val DepartureTaxInquiry = "DepartureTaxInquiry"
    const val ThirdPartyInsuranceInquiry = "ThirdPartyInsuranceInquiry"
    const val NajiServicePlateNumbersInquiry = "NajiServicePlateNumbersInquiry"
    const val NajiServiceDrivingLicenseStatusInquiry = "NajiServiceDrivingLicenseStatusInquiry"
    const val NajiServiceDrivingLicenseNegativePointInquiry =
        "NajiServiceDrivingLicenseNegativePointInquiry"
    const val NajiServiceCarIdentificationDocumentsStatusInquiry =
        "NajiServiceCarIdentificationDocumentsStatusInquiry"

}
