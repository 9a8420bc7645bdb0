// Stand-in for the ad SDK (not available here): only what AdActionDialog calls.
package com.qq.e.device;

import android.os.Build;

/**
 * Facts about the device.
 */
public class DeviceInfo {
    // Not final, so that a test can take the old-SDK branch.
    public static int sdkVersion = Build.VERSION.SDK_INT;
}
