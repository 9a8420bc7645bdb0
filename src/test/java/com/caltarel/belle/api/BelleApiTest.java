/*
 * Sends each request class through the BeanRequestInterface built by BeanRequestFactory to a
 * BelleApiServer started on a free port for each test. The parsed beans are checked against the
 * server's fixed SERIES and BELLES data. setUp points AppConfig.API_HOST at that server before
 * building the interface, and tearDown restores the host and stops the server.
 */
package com.caltarel.belle.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.caltarel.android.internet.core.BeanRequestInterface;
import com.caltarel.android.internet.core.impl.BeanRequestFactory;
import com.caltarel.belle.AppConfig;
import com.caltarel.belle.api.belle.Belle;
import com.caltarel.belle.api.belle.GetBelleListRequest;
import com.caltarel.belle.api.belle.RandomGetBelleListRequest;
import com.caltarel.belle.api.series.GetSeriesListRequest;
import com.caltarel.belle.api.series.GetSeriesListResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belleapi.BelleApiServer;

/**
 * The app's requests, sent through BeanRequestFactory to the stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
public class BelleApiTest {
    private HttpServer server;
    private String apiHost;
    private BeanRequestInterface requests;

    @Before
    public void setUp() throws IOException {
        server = BelleApiServer.start(0);
        apiHost = AppConfig.API_HOST;
        AppConfig.API_HOST = "localhost:" + server.getAddress().getPort();
        // The interface is built only after the host points at this test's server.
        requests = BeanRequestFactory.createBeanRequestInterface(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AppConfig.API_HOST = apiHost;
        server.stop(0);
    }

    @Test
    public void seriesList() throws IOException {
        GetSeriesListResponse response = requests.request(new GetSeriesListRequest());
        // SERIES has three entries, and the one at index 1 is id 2, titled "花园".
        assertEquals(3, response.seriesList.size());
        assertEquals(2, response.seriesList.get(1).id);
        assertEquals("花园", response.seriesList.get(1).title);
    }

    @Test
    public void belleListAfterAnId() throws IOException {
        GetBelleListRequest request = new GetBelleListRequest();
        request.id = 101;
        request.count = 3;
        request.type = 1;
        // The server drops belles of series 1 whose id is 101 or less, which leaves 102 to 105. It
        // then keeps the first three: 102, 103 and 104.
        List<Belle> belles = requests.request(request).belles;
        assertEquals(3, belles.size());
        assertEquals(102, belles.get(0).id);
        assertEquals(104, belles.get(2).id);
        assertEquals(1, belles.get(2).type);
        // The server builds this URL from the request's Host header. It matches API_HOST only when
        // the client sends that host unchanged.
        assertEquals("http://" + AppConfig.API_HOST + "/image/104.png", belles.get(2).url);
    }

    @Test
    public void randomBellesOfASeries() throws IOException {
        RandomGetBelleListRequest request = new RandomGetBelleListRequest();
        request.count = 3;
        request.type = 2;
        // The server shuffles series 2's four belles, 201 to 204, and keeps three of them. Because
        // the order and choice vary, only the type and the distinct ids are checked.
        List<Belle> belles = requests.request(request).belles;
        Set<Long> ids = new HashSet<>();
        for (Belle belle : belles) {
            assertEquals(2, belle.type);
            ids.add(belle.id);
        }
        assertEquals(3, ids.size());
    }

    @Test
    public void countOfZeroFailsWithTheServersMessage() {
        // count is left at zero. The server then answers 400 with "count must be at least 1", so
        // the client must put both the status and the text in the IOException's message.
        GetBelleListRequest request = new GetBelleListRequest();
        request.type = 1;
        try {
            requests.request(request);
            fail();
        } catch (IOException e) {
            // The message is passed as the assertion text, so a failure shows what the client
            // reported.
            assertTrue(e.getMessage(), e.getMessage().contains("400") && e.getMessage().contains("count"));
        }
    }
}
