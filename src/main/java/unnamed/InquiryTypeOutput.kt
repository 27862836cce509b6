/*
 * Holds a Gson-mapped list of inquiry types and turns it into SuggestionService items for display.
 * suggestionServices is recomputed on each access: every TypeInfo becomes a SuggestionService
 * built from its Type, an icon chosen by matching that Type, and its TypeShowName. A null
 * InquiryTypeList yields an empty list. InquiryTypeCount is kept as sent and is never checked
 * against the list size. GetInquirySuggestionListOutput names this same class.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InquiryTypeOutput(
    @SerializedName("InquiryTypeCount")
    val InquiryTypeCount: Long,
    @SerializedName("InquiryTypeList")
    val InquiryTypeList: List<TypeInfo>?
) {
    /**
     * This is a getter, not a stored field, so every read maps the list again and returns a new
     * list, in the same order as InquiryTypeList.
     */
    val suggestionServices: List<SuggestionService> get() = InquiryTypeList?.map {
        // Arguments are positional (Type, icon, TypeShowName), so this relies on
        // SuggestionService's parameter order. The when compares Type by exact, case-sensitive
        // string equality, and many types share one icon. For example, all four car traffic-fine
        // variants give ic_traffic_fines_car, and both "Gas" and "GasBillInquiry" give
        // ic_bill_gas. Tracing one input, a Type of "CarTaxInquiryV2" gives ic_car_tax. Any Type
        // not listed, including a new versioned variant, falls back to logo_green, so a new
        // inquiry type needs its own branch to get a specific icon.
        SuggestionService(
            it.Type,
            when (it.Type) {
                "TrafficFinesInquiryByPlateNumberNoDetail" -> DrawableResources.ic_traffic_fines_car
                "TrafficFinesInquiryByPlateNumber" -> DrawableResources.ic_traffic_fines_car
                "TrafficFinesInquiryByPlateNumberWithImage" -> DrawableResources.ic_traffic_fines_car
                "AggregateTrafficFinesInquiryByPlateNumber" -> DrawableResources.ic_traffic_fines_car
                "MotorTrafficFinesInquiryByPlateNumberNoDetail" -> DrawableResources.ic_traffic_fines_motor
                "MotorTrafficFinesInquiryByPlateNumber" -> DrawableResources.ic_traffic_fines_motor
                "MotorTrafficFinesInquiryByPlateNumberWithImage" -> DrawableResources.ic_traffic_fines_motor
                "AggregateMotorTrafficFinesInquiryByPlateNumber" -> DrawableResources.ic_traffic_fines_motor
                "TehranMunicipalityDirectTollBillInquiry" -> DrawableResources.ic_tehran_municipality
                "CarAnnualTollBillInquiry" -> DrawableResources.ic_car_annual_toll
                "CarAnnualTollBillInquiryV2" -> DrawableResources.ic_car_annual_toll
                "CarAnnualTollBillGetSettlementCertificate" -> DrawableResources.ic_car_annual_toll
                "CarAnnualTollBillFileRegistration" -> DrawableResources.ic_car_annual_toll
                "CarTaxInquiry" -> DrawableResources.ic_car_tax
                "CarTaxInquiryV2" -> DrawableResources.ic_car_tax
                "MotorTaxInquiry" -> DrawableResources.ic_motor_tax
                "MotorTaxInquiryV2" -> DrawableResources.ic_motor_tax
                "CarTollBillInquiry" -> DrawableResources.ic_car_toll
                "FreewayTollBillInquiry" -> DrawableResources.ic_freeway_toll
                "AggregateFreewayTollBillInquiry" -> DrawableResources.ic_freeway_toll
                "FreewayTollBillInquiryDetailed" -> DrawableResources.ic_freeway_toll
                "ElectricityBillInquiry" -> DrawableResources.ic_bill_electricity
                "GasBillInquiry" -> DrawableResources.ic_bill_gas
                "GasBillInquiryByBillID" -> DrawableResources.ic_bill_gas
                "Mobile" -> DrawableResources.ic_bill_mobile
                "AggregateMobileBillInquiry" -> DrawableResources.ic_bill_mobile
                "FixedLineBillInquiry" -> DrawableResources.ic_bill_fixed_line
                "FixedLineExtendedBillInquiry" -> DrawableResources.ic_bill_fixed_line
                "Gas" -> DrawableResources.ic_bill_gas
                "AggregateGasBillInquiry" -> DrawableResources.ic_bill_gas
                "WaterBillInquiry" -> DrawableResources.ic_bill_water
                "IrancellTDLTE" -> DrawableResources.ic_internet
                "TopUpInternetPackageInquiry" -> DrawableResources.ic_internet
                "DepartureTaxInquiry" -> DrawableResources.ic_departure_tax
                "VehicleParkTollBillInquiry" -> DrawableResources.ic_park_toll
                "ThirdPartyInsuranceInquiry" -> DrawableResources.ic_third_party_insurance
                "CardTransferInquiry" -> DrawableResources.ic_card_to_card
                "TopUpChargeInquiry" -> DrawableResources.ic_charge
                "TechnicalExaminationCertificateInquiry" -> DrawableResources.ic_technical_inspection
                "NajiServiceVehicleAuthenticityInquiry" -> DrawableResources.ic_vehicle_authenticity
                "NajiServiceVehicleAuthenticityInquiryV2" -> DrawableResources.ic_vehicle_authenticity
                "NajiServiceVehicleAuthenticityInquiryByVehicleCard" -> DrawableResources.ic_vehicle_authenticity
                "NajiServiceCarIdentificationDocumentsStatusInquiry" -> DrawableResources.ic_car_documents
                "NajiServiceDrivingLicenseStatusInquiry" -> DrawableResources.ic_driving_license
                "NajiServiceDrivingLicenseNegativePointInquiry" -> DrawableResources.ic_negative_point
                "NajiServicePassportStatusInquiry" -> DrawableResources.ic_passport
                "NajiServicePlateNumbersInquiry" -> DrawableResources.ic_active_plates
                "NajiServicePlateNumberHistoryInquiry" -> DrawableResources.ic_plate_number_history
                "NajiServiceTechnicalExaminationCertificateByVinInquiry" -> DrawableResources.ic_technical_inspection
                "NajiServiceVehicleAuthenticityInquiryByVehicleDocument" -> DrawableResources.ic_vehicle_authenticity
                else -> DrawableResources.logo_green
            },
            it.TypeShowName
        )
    } ?: listOf()

    /**
     * Prints only the two mapped fields under the generic Output label; the derived
     * suggestionServices is left out.
     */
    override fun toString(): String {
        return "Output(InquiryTypeCount=$InquiryTypeCount, InquiryTypeList=$InquiryTypeList)"
    }
}

/**
 * A plain alias, so any change to InquiryTypeOutput changes GetInquirySuggestionListOutput too.
 */
typealias GetInquirySuggestionListOutput = InquiryTypeOutput
