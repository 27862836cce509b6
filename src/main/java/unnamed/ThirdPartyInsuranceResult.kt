/*
 * Carries a third-party insurance policy record as Gson reads it from JSON: company, holder, issue
 * and validity dates as strings, a PDF link and grouped summary rows. The remaining days until
 * expiry and a flag for expiry within two months come with the data rather than being computed
 * here. Attachment details form a nullable list of groups, each group a list of SummaryItem rows.
 * The contract, vehicle and vehicle-loss details are each one flat, non-null list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ThirdPartyInsuranceResult(
    @SerializedName("CompanyDocumentName")
    val CompanyDocumentName: String,
    @SerializedName("CompanyName")
    val CompanyName: String,
    @SerializedName("EndDate")
    val EndDate: String,
    @SerializedName("EndDateInDays")
    val EndDateInDays: Long,
    @SerializedName("EndsInLessThanTwoMonth")
    val EndsInLessThanTwoMonth: Boolean,
    @SerializedName("FullName")
    val FullName: String,
    @SerializedName("IssueDate")
    val IssueDate: String,
    @SerializedName("PdfUrl")
    val PdfUrl: String,
    @SerializedName("StartDate")
    val StartDate: String,
    @SerializedName("ThirdPartyInsuranceAttachmentExtraInfoArray")
    val ThirdPartyInsuranceAttachmentExtraInfoArray: List<List<SummaryItem>>?,
    @SerializedName("ThirdPartyInsuranceContractExtraInfo")
    val ThirdPartyInsuranceContractExtraInfo: List<SummaryItem>,
    @SerializedName("ThirdPartyInsuranceVehicleExtraInfo")
    val ThirdPartyInsuranceVehicleExtraInfo: List<SummaryItem>,
    @SerializedName("ThirdPartyInsuranceVehicleLossExtraInfo")
    val ThirdPartyInsuranceVehicleLossExtraInfo: List<SummaryItem>
)
