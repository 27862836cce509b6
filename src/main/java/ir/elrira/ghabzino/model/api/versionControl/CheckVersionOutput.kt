/*
 * Pairs the newest version name with an update status, both plain strings.
 */
package ir.elrira.ghabzino.model.api.versionControl

data class CheckVersionOutput(
    val LastVersionName: String,
    val UpdateStatus: String
)
