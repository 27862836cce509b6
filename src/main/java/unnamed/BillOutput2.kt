/*
 * Gson response model that holds a vehicle authenticity detail together with its inquiry record.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillOutput2(
    @SerializedName("Detail") val Detail: VehicleAuthenticityInquiryOutput,
    @SerializedName("Inquiry") val Inquiry: Inquiry,
) {
    override fun toString(): String = "Output(Detail=$Detail, Inquiry=$Inquiry)"
}
