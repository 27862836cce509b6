/*
 * Names the bill type strings used across the app, with each constant's value equal to its own
 * name, and marks a subset of them as inquiry result types. isBillAsInquiryResultBillType answers
 * that membership question by checking a given type string against one fixed list built when the
 * class loads. The registry holds no other state, and the single instance exists only to call that
 * method on.
 */
package unnamed;

import java.util.List;

public final class BillTypeRegistry {
	/**
	 * Only instance; the private constructor keeps others from being made, and it carries no
	 * fields of its own.
	 */
	public static final BillTypeRegistry INSTANCE = new BillTypeRegistry();
	/**
	 * All and the plain service names such as Electric, Water, Gas and Mobile are not in the
	 * inquiry list, so the check returns false for them.
	 */
	public static final String All = "All";

	public static final String CarAnnualToll = "CarAnnualToll";

	public static final String CarAnnualTollBillFileRegistration = "CarAnnualTollBillFileRegistration";

	public static final String CarAnnualTollBillGetSettlementCertificate = "CarAnnualTollBillGetSettlementCertificate";

	/**
	 * V2 constants are separate strings from their base names, so for the inquiry check each
	 * version must be listed on its own, as CarTax and CarTaxV2 are.
	 */
	public static final String CarAnnualTollV2 = "CarAnnualTollV2";

	public static final String CarTax = "CarTax";

	public static final String CarTaxV2 = "CarTaxV2";

	public static final String CarToll = "CarToll";

	public static final String CardTransfer = "CardTransfer";

	public static final String DepartureTax = "DepartureTax";

	public static final String Driving = "Driving";

	public static final String Electric = "Electric";

	public static final String ElectricityBillImage = "ElectricityBillImage";

	public static final String ElectricityBillSettlement = "ElectricityBillSettlement";

	public static final String ElectricityExtended = "ElectricityExtended";

	public static final String FixedLineBillImage = "FixedLineBillImage";

	public static final String FixedLineBillSettlement = "FixedLineBillSettlement";

	public static final String FixedLineExtended = "FixedLineExtended";

	public static final String FreewayToll = "FreewayToll";

	public static final String FreewayTollBillDetailed = "FreewayTollBillDetailed";

	public static final String Gas = "Gas";

	public static final String GasBillByBillIDImage = "GasBillByBillIDImage";

	public static final String GasBillByParticipateCodeImage = "GasBillByParticipateCodeImage";

	public static final String GasBillSettlement = "GasBillSettlement";

	public static final String MCIMobileBillImage = "MCIMobileBillImage";

	public static final String MCIMobileExtended = "MCIMobileExtended";

	public static final String Mobile = "Mobile";

	public static final String MotorTax = "MotorTax";

	public static final String MotorTaxV2 = "MotorTaxV2";

	public static final String MotorTrafficFinesByPlateNumber = "MotorTrafficFinesByPlateNumber";

	public static final String MotorTrafficFinesByPlateNumberNoDetail = "MotorTrafficFinesByPlateNumberNoDetail";

	/**
	 * Plate number fine types come in plain, WithImage and NoDetail forms under both the
	 * TrafficFines and MotorTrafficFines prefixes, and all six are in the inquiry list.
	 */
	public static final String MotorTrafficFinesByPlateNumberWithImage = "MotorTrafficFinesByPlateNumberWithImage";

	public static final String Municipality = "Municipality";

	public static final String NajiServiceCarIdentificationDocumentsStatus = "NajiServiceCarIdentificationDocumentsStatus";

	public static final String NajiServiceDrivingLicenseNegativePoint = "NajiServiceDrivingLicenseNegativePoint";

	public static final String NajiServiceDrivingLicenseStatus = "NajiServiceDrivingLicenseStatus";

	public static final String NajiServicePassportImage = "NajiServicePassportImage";

	public static final String NajiServicePassportStatus = "NajiServicePassportStatus";

	public static final String NajiServicePlateNumberHistory = "NajiServicePlateNumberHistory";

	public static final String NajiServicePlateNumbers = "NajiServicePlateNumbers";

	public static final String NajiServiceTechnicalExaminationCertificateByVin = "NajiServiceTechnicalExaminationCertificateByVin";

	public static final String NajiServiceVehicleAuthenticity = "NajiServiceVehicleAuthenticity";

	public static final String NajiServiceVehicleAuthenticityV2 = "NajiServiceVehicleAuthenticityV2";

	/**
	 * Settlement, toll, top-up and payment types such as PaperBillSettlement, CarToll, TopUpCharge
	 * and VehicleTaxPayment are outside the inquiry list.
	 */
	public static final String PaperBillSettlement = "PaperBillSettlement";

	public static final String Phone = "Phone";

	public static final String PlateNumberHistoryInquiry = "PlateNumberHistoryInquiry";

	public static final String Tax = "Tax";

	public static final String TechnicalExaminationCertificate = "TechnicalExaminationCertificate";

	public static final String TehranMunicipalityDirectToll = "TehranMunicipalityDirectToll";

	public static final String ThirdPartyInsurance = "ThirdPartyInsurance";

	public static final String ThirdPartyInsuranceV2 = "ThirdPartyInsuranceV2";

	public static final String TopUpCharge = "TopUpCharge";

	public static final String TopUpInternetPackage = "TopUpInternetPackage";

	public static final String TrafficFinesByPlateNumber = "TrafficFinesByPlateNumber";

	public static final String TrafficFinesByPlateNumberNoDetail = "TrafficFinesByPlateNumberNoDetail";

	public static final String TrafficFinesByPlateNumberWithImage = "TrafficFinesByPlateNumberWithImage";

	public static final String VehicleParkToll = "VehicleParkToll";

	public static final String VehicleTaxBillGetSettlementCertificate = "VehicleTaxBillGetSettlementCertificate";

	public static final String VehicleTaxPayment = "VehicleTaxPayment";

	public static final String Water = "Water";

	public static final String WaterBillImage = "WaterBillImage";

	public static final String WaterBillSettlement = "WaterBillSettlement";

	/**
	 * Built once at class load from the constants above; no code in this class writes to it
	 * afterwards. ElectricityBillImage is in it while ElectricityBillSettlement and Electric are
	 * not, so sibling types of the same service can answer differently. A new type that should
	 * count must be added here as well as declared.
	 */
	private static final List<String> inquiryResultBillTypes = ArrayUtilKt.toList(new String[]{TrafficFinesByPlateNumber, TrafficFinesByPlateNumberWithImage, TrafficFinesByPlateNumberNoDetail, MotorTrafficFinesByPlateNumber, MotorTrafficFinesByPlateNumberWithImage, MotorTrafficFinesByPlateNumberNoDetail, NajiServiceCarIdentificationDocumentsStatus, NajiServiceDrivingLicenseNegativePoint, NajiServicePlateNumbers, NajiServiceDrivingLicenseStatus, CarTax, CarTaxV2, MotorTax, MotorTaxV2, TechnicalExaminationCertificate, ThirdPartyInsurance, ThirdPartyInsuranceV2, NajiServicePassportStatus, NajiServiceVehicleAuthenticity, NajiServiceVehicleAuthenticityV2, NajiServicePlateNumberHistory, FreewayTollBillDetailed, ElectricityExtended, ElectricityBillImage, WaterBillImage, MCIMobileExtended, MCIMobileBillImage, GasBillByBillIDImage, GasBillByParticipateCodeImage, FixedLineExtended, FixedLineBillImage, ThirdPartyInsuranceV2, PlateNumberHistoryInquiry, NajiServicePassportImage, NajiServiceTechnicalExaminationCertificateByVin});

	private BillTypeRegistry() {
	}

	/**
	 * Looks billType up in the fixed list through CollectionJoiner.contains; for example, CarTax
	 * gives true and Water gives false. Constants missing from the list, including All, answer
	 * false.
	 */
	public final boolean isBillAsInquiryResultBillType(String billType) {
		return CollectionJoiner.contains(inquiryResultBillTypes, billType);
	}
}
