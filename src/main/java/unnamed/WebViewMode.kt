package unnamed

import android.content.Context
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.whygoogle.helper.openUrl

/** The bank pages the app hands to a browser; each comes back through CallBackActivity. */
enum class WebViewMode { GET_ENROLLMENT_TOKEN_FLOW }

/**
 * Opens the bank's page for the mode in the browser. The page comes back through the app's link
 * to MainActivity, which reports that return (the event onReturn names) and the result itself.
 */
fun BaseActivity<*>.openWebViewActivity(mode: WebViewMode, url: String, productEventName: String, onReturn: (Context) -> Unit) {
    url.openUrl(this)
}
