/*
 * Carries the paging values, a search key and a nullable BillType for a payment history detail
 * request.
 */
package ir.elrira.ghabzino.model.api

data class NewGetEndUserPaymentHistoryDetailInput(
        val BillType: String?,
        val PageNumber: Long,
        val PageSize: Long,
        val SearchKey: String
)
