/*
 * Gathers an app's name, type, category, current version and extra info for version control, each
 * allowed to be null.
 */
package ir.elrira.ghabzino.model.api.versionControl

import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.pushsdk.helper.getApplicationVersion

data class VersionControlInput(
    val ApplicationName: String?,
    val ApplicationType: String?,
    val CategoryName: String?,
    val CurrentApplicationVersion: String?,
    val ExtraInfo: Any?
) {
    /**
     * Fixed name, type and category; version read from the activity; ExtraInfo left null.
     */
    constructor(mainActivity: MainActivity) : this(
        "BillingSystemApplication",
        "android",
        "playStore",
        mainActivity.getApplicationVersion(),
        null
    )
}
