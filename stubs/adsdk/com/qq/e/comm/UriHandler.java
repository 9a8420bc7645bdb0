// Stand-in for the ad SDK (not available here): only what AdActionDialog calls.
package com.qq.e.comm;

import android.net.Uri;
import android.webkit.WebView;

/**
 * Handles a URI that an ad's page asks for.
 */
public interface UriHandler {
    void handleUri(Uri uri, WebViewHost host, WebView webView);
}
