/*
 * Starts MainActivity under Robolectric against a local HTTP server. The app is redirected there
 * by overwriting the static AppConfig.API_HOST, which setUp saves and tearDown restores. One test
 * serves BelleApiServer's data and checks the title, the page count and the loaded pictures. The
 * other test answers every path with 503 and checks the toast. Results arrive after setup()
 * returns, so waitFor polls the main looper until a condition holds or ten seconds pass.
 */
package com.caltarel.belle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.caltarel.android.widget.HackyViewPager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import belleapi.BelleApiServer;

/**
 * The app's start, against the stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * tearDown calls stop on this field, so each test must assign it first, or tearDown throws
     * NullPointerException.
     */
    private HttpServer server;
    private String apiHost;

    @Before
    public void setUp() {
        // API_HOST is static and shared by all tests, so restoring it keeps one test's port from
        // leaking into the next.
        apiHost = AppConfig.API_HOST;
    }

    @After
    public void tearDown() {
        AppConfig.API_HOST = apiHost;
        server.stop(0);
    }

    @Test
    public void showsTheFirstSeriesBellesWithTheirPictures() throws IOException {
        // Port 0 lets the system pick a free port, which is then read back through getAddress.
        server = BelleApiServer.start(0);
        AppConfig.API_HOST = "localhost:" + server.getAddress().getPort();
        // setup() takes the activity through create, start and resume, so its first requests go
        // out here.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HackyViewPager pager = activity.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null);
        // "海边" is the title of the first entry in BelleApiServer.SERIES. BELLES lists five belles
        // for that series, 101 to 105, which matches the count expected next.
        assertEquals("海边", activity.getTitle().toString());
        assertEquals(5, pager.getAdapter().getCount());
        // Let the pager hold every page, so that each one's picture is loaded.
        pager.setOffscreenPageLimit(5);
        // Only the last page's picture is awaited before the loop reads all five.
        waitFor(() -> pager.getChildCount() == 5 && picture((ImageView) pager.getChildAt(4)) != null);
        for (int i = 0; i < 5; i++) {
            Bitmap bitmap = picture((ImageView) pager.getChildAt(i));
            // The server draws every picture at 64 by 64 pixels, so this width shows the bitmap
            // was decoded from its response.
            assertEquals(64, bitmap.getWidth());
        }
    }

    @Test
    public void serverErrorShowsAToast() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // 4 is the byte length of "down", sent as a fixed content length.
            exchange.sendResponseHeaders(503, 4);
            exchange.getResponseBody().write("down".getBytes());
            exchange.close();
        });
        server.start();
        AppConfig.API_HOST = "127.0.0.1:" + server.getAddress().getPort();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The expected toast joins the status code and the response body.
        assertEquals("HTTP 503: down", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns null while the view has no drawable, so the waitFor conditions can use it before
     * loading ends. A set drawable is assumed to be a BitmapDrawable.
     */
    private static Bitmap picture(ImageView view) {
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Each pass runs the tasks posted to the main looper and then tests the condition. It then
     * sleeps 20 ms so work on other threads can progress. After the 10000 ms deadline, the
     * assertion tests the condition once more, so a condition met on the last pass still passes,
     * and otherwise fails with "timed out".
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        assertTrue("timed out", condition.getAsBoolean());
    }
}
