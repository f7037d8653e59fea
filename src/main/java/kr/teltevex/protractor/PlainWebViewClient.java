/*
 * WebView client that returns false for every URL, so each link loads inside the WebView instead
 * of being handed to another app.
 */
package kr.teltevex.protractor;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PlainWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        return false;
    }
}
