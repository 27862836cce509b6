/*
 * Once its WebView is configured, fetches a value from cacheServer2.configCache and loads that
 * value's insuranceWebViewLink into the view.
 */
package ir.elrira.ghabzino.ui.fragment.webview

import android.webkit.WebView
import unnamed.fetch
import unnamed.insuranceWebViewLink

class InsuranceFragment:WebViewFragment() {

    override val onWebViewReady: (WebView) -> Unit
        get() = { webView ->
            cacheServer2.configCache.fetch {
                webView.loadUrl(it.insuranceWebViewLink)
            }
        }
}
