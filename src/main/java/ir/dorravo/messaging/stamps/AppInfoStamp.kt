/*
 * Collects application details into a one-time map stamp named "app": version code and name,
 * package name, a fixed SDK version string, install and update times, engine flavor and installer.
 */
package ir.dorravo.messaging.stamps

import ir.dorravo.di.CoreComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.messaging.stamp.MapStamp

internal object AppInfoStamp : MapStamp.OneTime() {

    override fun getName() = stampName

    override fun collectStampData(): Map<String, Any?> {
        // Without the core component none of the helpers are reachable, so collection throws
        // instead of returning a partial map.
        val coreComponent = MetrixInternals.getComponent(CoreComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve core component in stamp data provider")

        val appInfo = coreComponent.applicationInfoHelper()
        // The details may be null; each field read from them then becomes null, while the version
        // code is still read directly from the helper.
        val detail = appInfo.getApplicationDetails()
        return mapOf(
            "versionCode" to appInfo.getApplicationVersionCode(),
            "versionName" to detail?.appVersion,
            "packageName" to detail?.packageName,
            "sdkVersion" to "2.8.2",
            // first installation time
            "fit" to detail?.installationTime,
            // last update time
            "lut" to detail?.lastUpdateTime,
            "engineName" to coreComponent.engineRegistry().engineFlavor,
            "installer" to detail?.installer
        )
    }

    const val stampName = "app"
}
