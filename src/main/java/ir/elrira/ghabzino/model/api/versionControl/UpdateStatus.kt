/*
 * Three update status names kept as string constants.
 */
package ir.elrira.ghabzino.model.api.versionControl

object UpdateStatus {
    const val OPTIONAL = "Optional"
    const val MANDATORY = "Mandatory"
    const val NOT_REQUIRED = "NotRequired"
}
