/*
 * Holds one Long queue ID, with data-class equality and copy.
 */
package ir.elrira.ghabzino.model.api

data class GetPaymentQueueInput(val `QueueID`:Long)
