/*
 * Gson-mapped pair of InquiryInfo and VehicleResult under the "Inquiry" and "Result" JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InquiryResult3(
    @field:SerializedName("Inquiry")
    val Inquiry: InquiryInfo,
    @field:SerializedName("Result")
    val Result: VehicleResult
) {
    override fun toString(): String = "Output(Inquiry=$Inquiry, Result=$Result)"
}
