// Stand-in for the ad SDK (not available here): only what AdActionDialog calls.
package com.qq.e.comm;

import android.content.Context;

/**
 * What shows an ad's web view.
 */
public interface WebViewHost {
    Context getContext();
}
