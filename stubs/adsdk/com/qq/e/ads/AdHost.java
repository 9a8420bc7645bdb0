// Stand-in for the ad SDK (not available here): only what AdActionDialog calls.
package com.qq.e.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.qq.e.comm.UriHandler;
import com.qq.e.comm.WebViewHost;

import java.util.HashMap;
import java.util.Map;

/**
 * The host of an ad's web view, with the SDK's URI handlers by path. Both handlers here simply
 * open the URI's url parameter with a view intent.
 */
public class AdHost implements WebViewHost {
    private final Context context;
    private final Map<String, UriHandler> handlers = new HashMap<String, UriHandler>();

    public AdHost(Context context) {
        this.context = context;
        UriHandler viewUrl = new UriHandler() {
            @Override
            public void handleUri(Uri uri, WebViewHost host, WebView webView) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.getQueryParameter("url")));
                host.getContext().startActivity(intent);
            }
        };
        handlers.put("/appdownload", viewUrl);
        handlers.put("/choosebroswer", viewUrl);
    }

    @Override
    public Context getContext() {
        return context;
    }

    public Map<String, UriHandler> getHandlers() {
        return handlers;
    }
}
