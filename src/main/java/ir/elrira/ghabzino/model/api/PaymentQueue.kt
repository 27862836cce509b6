/*
 * Pairs a queue entry ID with its Description.
 */
package ir.elrira.ghabzino.model.api

data class PaymentQueue(
        val Description: String,
        val ID: Long
)
