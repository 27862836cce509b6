/*
 * Carries a version check reply: the latest version name and an update status as a plain string.
 */
package ir.elrira.ghabzino.model.vc

data class CheckVersionOutput(
    val LastVersionName: String,

    val UpdateStatus: String
)
