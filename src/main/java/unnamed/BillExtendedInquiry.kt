/*
 * Describes one extended inquiry: an optional id, type and value strings, an analytics
 * abbreviation, and two mutable fields, uniqueId and eventItem, that can be set after
 * construction. The nested classes are Gson-mapped pre-check payloads, each read and written under
 * the exact JSON keys in its @SerializedName annotations.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation

data class BillExtendedInquiry(
    val inquiryId: Long?,
    val type: String,
    val value: String,
    var uniqueId: String = "",
    val productEventNameAbbreviation: ProductEventNameAbbreviation,
    var eventItem: String? = null
) {
    override fun toString(): String {
        // The printed prefix is BillExtendedInquiryDataModel rather than this class's name, so log
        // lines show that label.
        return "BillExtendedInquiryDataModel(inquiryId=$inquiryId, type=$type, value=$value, uniqueId=$uniqueId, productEventNameAbbreviation=$productEventNameAbbreviation, eventItem=$eventItem)"
    }

    /**
     * Pre-check input for electricity bills: a bill id and a mobile number, both kept as plain
     * strings.
     */
    data class ElectricityPreCheckValue(
        @SerializedName("ElectricityBillID")
        val ElectricityBillID: String,
        @SerializedName("MobileNumber")
        val MobileNumber: String
    ) {
        override fun toString(): String {
            return "ElectricityPreCheckValue(ElectricityBillID=$ElectricityBillID, MobileNumber=$MobileNumber)"
        }

    }

    data class FixedPreCheckValue(
        @SerializedName("LineNumber")
        val LineNumber: String,
        @SerializedName("MidTerm")
        val MidTerm: Boolean
    ) {
        override fun toString(): String {
            return "FixedPreCheckValue(LineNumber=$LineNumber, MidTerm=$MidTerm)"
        }

    }

    data class MciPreCheckValue(
        @SerializedName("MobileNumber")
        val MobileNumber: String,
        @SerializedName("MidTerm")
        val MidTerm: Boolean
    ) {
        override fun toString(): String {
            return "MciPreCheckValue(MobileNumber=$MobileNumber, MidTerm=$MidTerm)"
        }

    }
}
