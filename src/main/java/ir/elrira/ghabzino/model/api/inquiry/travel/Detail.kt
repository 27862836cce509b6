/*
 * Holds one inquiry result's dates, number, postal barcode and statuses, all as unparsed strings.
 */
package ir.elrira.ghabzino.model.api.inquiry.travel

data class Detail(
    val ExpirationDateTime: String,
    val IssueDateTime: String,
    val Number: String,
    val PostalBarcode: String,
    val RequestDateTime: String,
    val RequestStatus: String,
    val Status: String
)
