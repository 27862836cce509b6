/*
 * Only namespaces Output, holding a card enrollment link and transaction ID.
 */
package ir.elrira.ghabzino.model.api

class ShaparakCardEnrollment {
    data class Output(val CardEnrollmentLink: String, val TransactionID: String)
}
