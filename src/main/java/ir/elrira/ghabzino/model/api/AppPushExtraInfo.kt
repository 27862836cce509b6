/*
 * Holds one Token string, and unlike AppExtraInfo it extends no base class.
 */
package ir.elrira.ghabzino.model.api

data class AppPushExtraInfo(
    val Token: String
)
