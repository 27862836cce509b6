/*
 * Carries one Token string as an ExtraInfoModel subtype, so it fits where that base type is
 * expected.
 */
package ir.elrira.ghabzino.model.api

import ir.elrira.versioncontrol.model.ExtraInfoModel

data class AppExtraInfo(
    val Token: String
) : ExtraInfoModel()
