/*
 * Holds a single token field with no base type.
 */
package ir.elrira.ghabzino.model.api.versionControl

data class AppPushExtraInfo(val Token: String)
