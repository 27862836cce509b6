/*
 * Holds the request and response shapes of a vehicle authenticity inquiry. Input carries optional
 * one-time-code fields plus a required identifying string. Output pairs a detail record with an
 * InquiryHistory entry. The detail record holds one-time-code fields (required flag, reference,
 * expiry seconds) next to vehicle, insurance and debt data.
 */
package ir.elrira.ghabzino.model.api.inquiry.vehicle

import ir.elrira.ghabzino.model.api.inquiry.InquiryHistory
import ir.elrira.ghabzino.model.applogic.utils.KeyValue

class NajiServiceVehicleAuthenticityInquiry {
    data class Input(
        val OtpCode: String?,
        val OtpReferenceNumber: String?,
        val OwnerNationalIDAndNationalIDAndBarcodeOrDocumentNumber: String,
    )

    data class Output(
        val Detail: NajiServiceVehicleAuthenticityInquiryOutputDetail,
        val Inquiry: InquiryHistory,
    )

    data class NajiServiceVehicleAuthenticityInquiryOutputDetail(
        val Color: String,
        val Debt: Long,
        val DebtFreewayTolls: Long,
        val Fuel: String,
        val InsuranceEndDate: String,
        val InsuranceStartDate: String,
        val InsuranceUsage: List<String>,
        val Model: String,
        val OtpReferenceNumber: String,
        val OtpRequired: Boolean,
        val OtpExpirationInSeconds: Long,
        val CanTransfer: Boolean,
        val OwnershipChanged: Long,
        val Status: String,
        val Tip: String,
        val Type: String,
        val Usage: String,
    ){
        /**
         * Wraps each InsuranceUsage entry as a KeyValue with an empty second value, keeping list
         * order; an empty list gives an empty list.
         */
        fun getInsuranceUsageAsKeyValue() = InsuranceUsage.map {
            KeyValue(it, "")
        }
    }

}
