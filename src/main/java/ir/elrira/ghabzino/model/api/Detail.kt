/*
 * Holds status, number, postal barcode and request, issue and expiration timestamps, all kept as
 * plain strings.
 */
package ir.elrira.ghabzino.model.api

data class Detail(
    val ExpirationDateTime: String,
    val IssueDateTime: String,
    val Number: String,
    val PostalBarcode: String,
    val RequestDateTime: String,
    val RequestStatus: String,
    val Status: String
)
