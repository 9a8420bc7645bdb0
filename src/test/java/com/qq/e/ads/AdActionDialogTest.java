/*
 * Calls AdActionDialog.handleUri with gdtmsg action URIs and an AdHost wrapping a Robolectric
 * Activity. It then checks the AlertDialog that appears and the view intents started by clicking
 * its items. DeviceInfo.sdkVersion is a mutable static field: one test lowers it to take the older
 * branch, and tearDown restores the value captured when the instance was made.
 */
package com.qq.e.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListAdapter;

import com.qq.e.device.DeviceInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The ad action dialog, hosted by an Activity.
 */
@RunWith(RobolectricTestRunner.class)
public class AdActionDialogTest {
    /**
     * Both URLs are left unencoded, which parses cleanly only because they contain no ? or & of
     * their own.
     */
    private static final String ASK = "gdtmsg://e.qq.com/action?title=Game&detailurl=http://ads.test/detail"
            + "&downloadurl=http://ads.test/game.apk";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final int sdkVersion = DeviceInfo.sdkVersion;

    @After
    public void tearDown() {
        DeviceInfo.sdkVersion = sdkVersion;
    }

    /**
     * The web view argument is null. The result is the latest dialog shown, or null if none has
     * been shown in this test.
     */
    private AlertDialog ask(String uri) {
        new AdActionDialog().handleUri(Uri.parse(uri), new AdHost(activity), null);
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each call sees only the intent
     * from its own click. A click that starts nothing gives null, and getAction then throws.
     */
    private String openedAfterClicking(AlertDialog dialog, int item) {
        shadowOf(dialog).clickOnItem(item);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void dialogRoutesDownloadAndDetail() {
        AlertDialog dialog = ask(ASK);
        assertEquals("Game", shadowOf(dialog).getTitle().toString());
        ListAdapter items = dialog.getListView().getAdapter();
        assertEquals(3, items.getCount());
        assertEquals("下载", items.getItem(0));
        assertEquals("http://ads.test/game.apk", openedAfterClicking(dialog, 0));
        // Each click is made on a newly shown dialog.
        assertEquals("http://ads.test/detail", openedAfterClicking(ask(ASK), 1));
        // The third item starts no activity, which the null below confirms.
        shadowOf(ask(ASK)).clickOnItem(2);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void urlsKeepTheirOwnQuery() {
        // The URLs are percent-encoded, so their own ? and & stay part of each parameter's value.
        // The expected intents show that each URL is decoded exactly once.
        String ask = "gdtmsg://e.qq.com/action?title=A%26B&detailurl=http%3A%2F%2Fads.test%2Fd%3Fid%3D7%26from%3Dad"
                + "&downloadurl=http%3A%2F%2Fads.test%2Fg.apk%3Fv%3D2%26abi%3Darm";
        assertEquals("http://ads.test/g.apk?v=2&abi=arm", openedAfterClicking(ask(ask), 0));
        assertEquals("http://ads.test/d?id=7&from=ad", openedAfterClicking(ask(ask), 1));
    }

    @Test
    public void emptyTitleOrDetailShowsNoDialog() {
        // The first URI has an empty title and the second has no detailurl. Neither may show a
        // dialog, and one null check covers both.
        ask("gdtmsg://e.qq.com/action?title=&detailurl=http://ads.test/detail");
        ask("gdtmsg://e.qq.com/action?title=Game");
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void oldSdkOffersDetailFirst() {
        // With this older SDK value, the dialog offers only two items, and the first one opens the
        // detail URL.
        DeviceInfo.sdkVersion = 7;
        AlertDialog dialog = ask(ASK);
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        assertEquals("http://ads.test/detail", openedAfterClicking(dialog, 0));
    }
}
