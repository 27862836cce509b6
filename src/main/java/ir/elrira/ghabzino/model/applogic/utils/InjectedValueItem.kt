/*
 * Wraps only an inquiry id, as a Long.
 */
package ir.elrira.ghabzino.model.applogic.utils

class InjectedValueItem(val inquiryId: Long)
