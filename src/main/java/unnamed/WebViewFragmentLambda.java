/*
 * OneArgFunction adaptor for WebViewFragment. caseIndex 0 passes a Uri to onUriSelected, and any
 * other index passes a MenuItem2 to onImageOptionSelected.
 */
package unnamed;

import android.net.Uri;

import ir.elrira.ghabzino.ui.fragment.webview.WebViewFragment;

public final class WebViewFragmentLambda implements OneArgFunction {
    public final int caseIndex;
    public final WebViewFragment fragment;

    public WebViewFragmentLambda(WebViewFragment webViewFragment, int i) {
        this.caseIndex = i;
        this.fragment = webViewFragment;
    }

    @Override 
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        WebViewFragment webViewFragment = this.fragment;
        switch (i) {
            case 0:
                // The cast fixes the argument type per index; the wrong type throws
                // ClassCastException.
                return WebViewFragment.onUriSelected(webViewFragment, (Uri) obj);
            default:
                return WebViewFragment.onImageOptionSelected(webViewFragment, (MenuItem2) obj);
        }
    }
}
