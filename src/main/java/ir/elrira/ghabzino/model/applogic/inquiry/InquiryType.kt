/*
 * Holds the string identifiers of inquiry kinds as compile-time constants, grouped by comments
 * into aggregate, bill, traffic-fine, top-up, tax, NAJA, insurance, inspection and municipality
 * families. The extension functions in InquiryTypeKt.kt compare a raw String against these values
 * with when, using exact and case-sensitive equality, to pick a destination fragment and a display
 * label. For matching, the values matter and the Kotlin names do not.
 */
package ir.elrira.ghabzino.model.applogic.inquiry

/**
 * Each const val is inlined at its use sites, so changing a value means recompiling callers. No
 * two values here are equal, so no when branch is shadowed by an earlier equal constant.
 */
object InquiryType {
    //Aggregate
    const val Mobile = "Mobile"
    /**
     * The value is WaterBillInquiry, not Water, and the mappings match on that value.
     */
    const val Water = "WaterBillInquiry"
    const val Electricity = "ElectricityBillInquiry"
    /**
     * Gas has no branch in either mapping, so it routes to PaperBillInquiryFragment with an empty
     * label. The gas bill fragment is reached only through GasBillInquiry and
     * GasBillInquiryByBillID below.
     */
    const val Gas = "Gas"
    /**
     * Of the Aggregate constants, only AggregateAllTrafficFinesInquiryByPlateNumber has branches
     * in the mappings. The others fall to both else branches.
     */
    const val AggregateTrafficFinesInquiryByPlateNumber = "AggregateTrafficFinesInquiryByPlateNumber"
    const val AggregateFinesInquiry = "AggregateFinesInquiry"
    const val AggregateFinesInquiryByPlateNumber = "AggregateFinesInquiryByPlateNumber"
    const val AggregateAllTrafficFinesInquiryByPlateNumber = "AggregateAllTrafficFinesInquiryByPlateNumber"
    const val AggregateMotorTrafficFinesInquiryByPlateNumber = "AggregateMotorTrafficFinesInquiryByPlateNumber"
    const val AggregateFinesInquiryByPlateNumberNoDetail = "AggregateFinesInquiryByPlateNumberNoDetail"

    //Bill
    const val Mci = "MCIMobileBillInquiry"
    /**
     * The value uses Mtn rather than the constant's name. It routes to MobileBillInquiryFragment,
     * as do the MCIMobileBillInquiry and RightelMobileBillInquiry values.
     */
    const val Irancell = "MtnMobileBillInquiry"
    const val Rightel = "RightelMobileBillInquiry"
    /**
     * IrancellTDLTE appears in neither mapping, so it gets PaperBillInquiryFragment and an empty
     * label.
     */
    const val IrancellTDLTE = "IrancellTDLTE"
    const val FixedLineBillInquiry = "FixedLineBillInquiry"
    /**
     * PhoneExtended carries FixedLineExtendedBillInquiry. It opens the same fragment as
     * FixedLineBillInquiry but has no label branch, so its label is empty.
     */
    const val PhoneExtended = "FixedLineExtendedBillInquiry"
    const val PaperBill = "PaperBillInquiry"
    const val VehicleParkTollBillInquiry = "VehicleParkTollBillInquiry"
    const val FreewayTollBillInquiry = "FreewayTollBillInquiry"
    const val TehranMunicipalityDirectTollBillInquiry = "TehranMunicipalityDirectTollBillInquiry"
    const val TehranMunicipalityBusinessTollBillInquiry = "TehranMunicipalityBusinessTollBillInquiry"
    const val TehranMunicipalityRenovationTollBillInquiry = "TehranMunicipalityRenovationTollBillInquiry"
    const val TehranMunicipalityBusinessWasteTollBillInquiry = "TehranMunicipalityBusinessWasteTollBillInquiry"
    const val TehranMunicipalityRenovationWasteTollBillInquiry = "TehranMunicipalityRenovationWasteTollBillInquiry"
    const val AggregateMobileBillInquiry = "AggregateMobileBillInquiry"
    /**
     * The name says ParticipateCode but the value is GasBillInquiry. The by-bill-id value ends in
     * capital ID, and since matching is case-sensitive, GasBillInquiryByBillId would fall to else.
     */
    const val GasBillInquiryByParticipateCode = "GasBillInquiry"
    const val GasBillInquiryByBillId = "GasBillInquiryByBillID"
    const val AggregateGasBillInquiry = "AggregateGasBillInquiry"
    const val AggregateTehranMunicipalityRenovationTollBillInquiry = "AggregateTehranMunicipalityRenovationTollBillInquiry"
    const val AggregateTehranMunicipalityBusinessTollBillInquiry = "AggregateTehranMunicipalityBusinessTollBillInquiry"
    const val CarAnnualTollBillInquiry = "CarAnnualTollBillInquiry"
    const val CardToCard: String = "CardTransferInquiry"

    const val INSURANCE_BUY = "InsuranceBuy"

    //Traffic Fines
    const val TrafficFinesInquiry = "TrafficFinesInquiry"
    const val MotorTrafficFinesInquiry = "MotorTrafficFinesInquiry"
    const val TrafficFinesInquiryByPlateNumber = "TrafficFinesInquiryByPlateNumber"
    const val MotorTrafficFinesInquiryByPlateNumber = "MotorTrafficFinesInquiryByPlateNumber"
    /**
     * The car NoDetail and by-plate variants share CarTrafficFinesInquiryFragment but receive
     * distinct labels.
     */
    const val TrafficFinesInquiryByPlateNumberNoDetail = "TrafficFinesInquiryByPlateNumberNoDetail"
    const val MotorTrafficFinesInquiryByPlateNumberNoDetail = "MotorTrafficFinesInquiryByPlateNumberNoDetail"
    const val CarTollBillInquiry = "CarTollBillInquiry"

    //Topup
    const val TopUpInternetPackageInquiry = "TopUpInternetPackageInquiry"
    const val TopUpChargeInquiry = "TopUpChargeInquiry"

    //CarTax
    const val CarTaxInquiry = "CarTaxInquiry"
    const val MotorTaxInquiry = "MotorTaxInquiry"
    /**
     * DepartureTaxInquiry has a label but no fragment branch, so it opens
     * PaperBillInquiryFragment.
     */
    const val DepartureTaxInquiry = "DepartureTaxInquiry"

    //NAJA service
    const val NajiServiceDrivingLicenseStatusInquiry = "NajiServiceDrivingLicenseStatusInquiry"
    const val NajiServicePassportStatusInquiry = "NajiServicePassportStatusInquiry"
    const val NajiServiceDrivingLicenseNegativePointInquiry = "NajiServiceDrivingLicenseNegativePointInquiry"
    const val NajiServiceCarIdentificationDocumentsStatusInquiry = "NajiServiceCarIdentificationDocumentsStatusInquiry"
    const val NajiServiceVehicleAuthenticityInquiry = "NajiServiceVehicleAuthenticityInquiry"
    /**
     * Neither the by-document nor the by-card variant is mapped. Only
     * NajiServiceVehicleAuthenticityInquiry opens VehicleAuthenticityInquiryFragment and gets a
     * label.
     */
    const val NajiServiceVehicleAuthenticityInquiryByVehicleDocument = "NajiServiceVehicleAuthenticityInquiryByVehicleDocument"
    const val NajiServiceVehicleAuthenticityInquiryByVehicleCard = "NajiServiceVehicleAuthenticityInquiryByVehicleCard"
    const val NajiServicePlateNumbersInquiry = "NajiServicePlateNumbersInquiry"

    //Insurance Inquiries
    const val ThirdPartyInsuranceInquiry = "ThirdPartyInsuranceInquiry"

    //Technical Inspection
    const val TechnicalExaminationCertificateInquiry = "TechnicalExaminationCertificateInquiry"

    //Tehran Municipality
    const val TehranMunicipality = "TehranMunicipality"


}
