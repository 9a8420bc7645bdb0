/*
 * Turns an ad URI into a choice dialog. handleUri reads the title, detailurl and downloadurl query
 * parameters and, when a title and detail URL are present, shows an AlertDialog of download,
 * details and cancel items. The click listener turns the chosen item into a gdtmsg URI and passes
 * it to the host's handler for "/appdownload" or "/choosebroswer". The fields carry values from
 * handleUri to the listener.
 */
package com.qq.e.ads;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import com.qq.e.comm.UriHandler;
import com.qq.e.comm.WebViewHost;
import com.qq.e.device.DeviceInfo;

public final class AdActionDialog implements UriHandler {
  /**
   * The listener reads these fields rather than copies of them, so a later handleUri call changes
   * what an already open dialog acts on.
   */
  private String title;
  private String detailUrl;
  private String downloadUrl;
  private AdHost adHost;

  @Override
  public void handleUri(Uri uri, WebViewHost host, WebView webView) {
    this.title = uri.getQueryParameter("title");
    String detail = uri.getQueryParameter("detailurl");
    String download = uri.getQueryParameter("downloadurl");
    // With an empty title or detail URL no dialog appears, though title has already been
    // overwritten.
    if (Utils.Text.isNotEmpty(this.title) && Utils.Text.isNotEmpty(detail)) {
      this.detailUrl = detail;
      this.downloadUrl = download;
      // The cast throws ClassCastException if the host is not an AdHost.
      this.adHost = (AdHost) host;
      // The item order fixes the click indexes. Below SDK 8, or without a download URL, index 0 is
      // details. Otherwise, 0 is download and 1 is details. Cancel is always last and matches no branch.
      final boolean detailOnly = DeviceInfo.sdkVersion < Build.VERSION_CODES.FROYO || !Utils.Text.isNotEmpty(download);
      String[] items = detailOnly ? new String[] { "详情", "取消" } : new String[] { "下载", "详情", "取消" };
      AlertDialog.Builder builder = new AlertDialog.Builder(host.getContext()).setTitle(this.title).setItems(items, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
          if (which == 0) {
            if (detailOnly) {
              Uri detailUri = Uri.parse("gdtmsg://e.qq.com/a?url=" + Uri.encode(detailUrl));
              adHost.getHandlers().get("/choosebroswer").handleUri(detailUri, adHost, null);
              return;
            }
            // A thrown exception is swallowed, and the which == 1 test below then fails, so the
            // click does nothing.
            try {
              // Uri.encode escapes the values, so a title "A B" is sent as apptitle=A%20B.
              Uri downloadUri = Uri.parse("gdtmsg://e.qq.com/download?url=" + Uri.encode(downloadUrl) + "&apptitle=" + Uri.encode(title));
              adHost.getHandlers().get("/appdownload").handleUri(downloadUri, adHost, null);
              return;
            }
            catch (Exception ignored) {
              // download failures are ignored
            }
          }
          if (which == 1 && !detailOnly) {
            Uri detailUri = Uri.parse("gdtmsg://e.qq.com/a?url=" + Uri.encode(detailUrl));
            adHost.getHandlers().get("/choosebroswer").handleUri(detailUri, adHost, null);
          }
        }
      });
      builder.show();
    }
  }
}
