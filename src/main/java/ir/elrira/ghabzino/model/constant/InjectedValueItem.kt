/*
 * Holds only an inquiry id, as an immutable Long.
 */
package ir.elrira.ghabzino.model.constant

class InjectedValueItem(
    val inquiryId: Long
)
