package ir.elrira.ghabzino.ui.fragment.webview

import android.webkit.WebView
import unnamed.CachedCalls

class InsuranceFragment:WebViewFragment() {

    /**
     * The insurance page URL comes from the cached app config, loaded once the WebView is
     * configured.
     */
    override val onWebViewReady: (WebView) -> Unit
        get() = { webView ->
            CachedCalls.load(cacheServer2.appConfig) {
                webView.loadUrl(it.insuranceWebViewLink)
            }
        }
}
