/*
 * Wraps a single Token string in an ExtraInfoModel subtype with data-class equality.
 */
package unnamed

import ir.elrira.versioncontrol.model.ExtraInfoModel

data class AppExtraInfo(val Token: String) : ExtraInfoModel()
