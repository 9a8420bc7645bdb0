// Stand-in for the ad SDK (not available here): only what AdActionDialog calls.
package com.qq.e.ads;

/**
 * Small helpers.
 */
public final class Utils {
    public static final class Text {
        public static boolean isNotEmpty(String text) {
            return text != null && text.length() > 0;
        }
    }
}
