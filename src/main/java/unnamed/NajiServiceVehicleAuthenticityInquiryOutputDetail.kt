/*
 * Holds one vehicle authenticity inquiry result, with each property filled by Gson from the JSON
 * key named in its SerializedName annotation, so renaming a Kotlin property leaves the mapping
 * unchanged. Only the three debt status fields are declared nullable. The computed property
 * reshapes the insurance usage list into summary rows.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, its equality, hashCode and copy cover every constructor property, including
 * the list.
 */
data class NajiServiceVehicleAuthenticityInquiryOutputDetail(
    @SerializedName("Color") val Color: String,
    @SerializedName("Debt") val Debt: Long,
    @SerializedName("DebtFreewayTolls") val DebtFreewayTolls:Long,
    @SerializedName("DebtFreewayTollsStatus") val DebtFreewayTollsStatus:String?,
    @SerializedName("DebtStatus") val DebtStatus:String?,
    @SerializedName("DebtTax") val DebtTax:Long,
    @SerializedName("DebtTaxStatus") val DebtTaxStatus:String?,
    @SerializedName("Fuel") val Fuel: String,
    @SerializedName("InsuranceEndDate") val InsuranceEndDate: String,
    @SerializedName("InsuranceStartDate") val InsuranceStartDate: String,
    @SerializedName("InsuranceUsage") val InsuranceUsage: List<String>,
    @SerializedName("Model") val Model: String,
    @SerializedName("OtpReferenceNumber") val OtpReferenceNumber: String,
    @SerializedName("OtpRequired") val OtpRequired: Boolean,
    @SerializedName("OtpExpirationInSeconds") val OtpExpirationInSeconds: Long,
    @SerializedName("CanTransfer") val CanTransfer: Boolean,
    @SerializedName("OwnershipChanged") val OwnershipChanged: Long,
    @SerializedName("Status") val Status: String,
    @SerializedName("Tip") val Tip: String,
    @SerializedName("Type") val Type: String,
    @SerializedName("Usage") val Usage: String,
    @SerializedName("FactoryWarrantyEndDate") val FactoryWarrantyEndDate:String,
    @SerializedName("FactoryWarrantyStartDate") val FactoryWarrantyStartDate:String,
    @SerializedName("FactoryWarrantyStatus") val FactoryWarrantyStatus:String,
    @SerializedName("TechnicalDiagnosisFuelSystem") val TechnicalDiagnosisFuelSystem:String,
    @SerializedName("TechnicalDiagnosisStatus") val TechnicalDiagnosisStatus:String,
    @SerializedName("TechnicalDiagnosisValidityDate") val TechnicalDiagnosisValidityDate:String,
) {
    // Rebuilt on every read as a new list with one row per usage string, blank value and no
    // divider, keeping order and duplicates; for example ["A","A"] gives two rows, and an empty
    // list gives none.
    val insuranceUsageAsKeyValue: List<SummaryItem>
        get() = InsuranceUsage.map { usage -> SummaryItem(usage, "", showDivider = false) }
}
