package unnamed

/**
 * only the three debt status fields are nullable; every other field, including the insurance usage
 * list, is declared non-null.
 */
data class NajiServiceVehicleAuthenticityInquiryOutputDetail(
    @i55("Color") val Color: String,
    @i55("Debt") val Debt: Long,
    @i55("DebtFreewayTolls") val DebtFreewayTolls:Long,
    @i55("DebtFreewayTollsStatus") val DebtFreewayTollsStatus:String?,
    @i55("DebtStatus") val DebtStatus:String?,
    @i55("DebtTax") val DebtTax:Long,
    @i55("DebtTaxStatus") val DebtTaxStatus:String?,
    @i55("Fuel") val Fuel: String,
    @i55("InsuranceEndDate") val InsuranceEndDate: String,
    @i55("InsuranceStartDate") val InsuranceStartDate: String,
    @i55("InsuranceUsage") val InsuranceUsage: List<String>,
    @i55("Model") val Model: String,
    @i55("OtpReferenceNumber") val OtpReferenceNumber: String,
    @i55("OtpRequired") val OtpRequired: Boolean,
    @i55("OtpExpirationInSeconds") val OtpExpirationInSeconds: Long,
    @i55("CanTransfer") val CanTransfer: Boolean,
    @i55("OwnershipChanged") val OwnershipChanged: Long,
    @i55("Status") val Status: String,
    @i55("Tip") val Tip: String,
    @i55("Type") val Type: String,
    @i55("Usage") val Usage: String,
    @i55("FactoryWarrantyEndDate") val FactoryWarrantyEndDate:String,
    @i55("FactoryWarrantyStartDate") val FactoryWarrantyStartDate:String,
    @i55("FactoryWarrantyStatus") val FactoryWarrantyStatus:String,
    @i55("TechnicalDiagnosisFuelSystem") val TechnicalDiagnosisFuelSystem:String,
    @i55("TechnicalDiagnosisStatus") val TechnicalDiagnosisStatus:String,
    @i55("TechnicalDiagnosisValidityDate") val TechnicalDiagnosisValidityDate:String,
) {
    // computed again on each access, one row per usage with an empty value and no divider; an
    // empty usage list gives an empty list.
    val insuranceUsageAsKeyValue: List<SummaryItem>
        get() = InsuranceUsage.map { usage -> SummaryItem(usage, "", showDivider = false) }
}
