/*
 * A WebView that, when constructed, matches the night-mode bits of its context's resources to the
 * app-wide AppCompat default night mode. It does this by changing the resources configuration, so
 * other views using those resources see the change too.
 */
package ir.elrira.ghabzino.ui.customView

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate

class UiModeCareWebView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /**
     * Lets XML inflation use the two-argument form; defStyleAttr stays 0.
     */
    constructor(context: Context, set: AttributeSet?) : this(context, attrs = set)

    init {
        forceUiMode()
    }

    // Aligns the night mode of the context's resources with the app's AppCompat night mode.
    private fun forceUiMode() {
        val config = context.resources.configuration
        val systemMode = config.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val appCompatMode = AppCompatDelegate.getDefaultNightMode()

        // Only a conflict with an explicit app setting changes anything: system night plus app
        // MODE_NIGHT_NO clears the night bits and sets UI_MODE_NIGHT_NO, and the reverse case sets
        // UI_MODE_NIGHT_YES. Follow-system and other modes give null, so nothing changes.
        val newMode = when {
            systemMode == Configuration.UI_MODE_NIGHT_YES && appCompatMode == AppCompatDelegate.MODE_NIGHT_NO ->
                (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_NO

            systemMode == Configuration.UI_MODE_NIGHT_NO && appCompatMode == AppCompatDelegate.MODE_NIGHT_YES ->
                (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_YES

            else -> null
        }

        newMode?.let {
            // The new Configuration carries only the computed uiMode, which is applied to the
            // context's resources with their current display metrics.
            val newConfig = Configuration()
            newConfig.uiMode = it
            context.resources.updateConfiguration(newConfig, context.resources.displayMetrics)
        }
    }
}
