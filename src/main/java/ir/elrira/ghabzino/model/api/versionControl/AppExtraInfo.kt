/*
 * Pairs a token with the ExtraInfoModel base type.
 */
package ir.elrira.ghabzino.model.api.versionControl

import ir.elrira.versioncontrol.model.ExtraInfoModel

data class AppExtraInfo(val Token: String) : ExtraInfoModel()
