/*
 * Three update status values as string constants rather than an enum, so any string fits where
 * they are expected.
 */
package ir.elrira.ghabzino.model.vc

object UpdateStatus {
    const val OPTIONAL = "Optional"
    const val MANDATORY = "Mandatory"
    const val NOT_REQUIRED = "NotRequired"
}
