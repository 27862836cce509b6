/*
 * Describes the app for a version check request: fixed application name, type and category, plus
 * the running version taken from the activity.
 */
package ir.elrira.ghabzino.model.vc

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
     * Fills in the fixed identity values, reads the version through getApplicationVersion on the
     * given activity, and leaves ExtraInfo null.
     */
    constructor(mainActivity: MainActivity) : this(
        "BillingSystemApplication",
        "android",
        "playStore",
        mainActivity.getApplicationVersion(),
        null
    )
}
