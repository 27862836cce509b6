package unnamed

import android.net.MailTo
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ir.elrira.ghabzino.ui.fragment.webview.WebViewFragment

/** The web view's file requests: the page's pending callback is kept and the image choice offered. */
class FragmentChromeClient(private val fragment: WebViewFragment) : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // A request still pending is answered empty before the new one takes its place.
        fragment.mFilePathCallback5?.onReceiveValue(null)
        fragment.mFilePathCallback5 = filePathCallback
        fragment.getImage()
        return true
    }
}

/** Pages load in the web view; a mailto: link opens the e-mail app instead. */
class FragmentWebViewClient(private val fragment: WebViewFragment) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        if (!MailTo.isMailTo(url)) return false
        val mailTo = MailTo.parse(url)
        fragment.startActivity(fragment.newEmailIntent(mailTo.to.orEmpty(), mailTo.subject, mailTo.body, mailTo.cc))
        return true
    }
}
