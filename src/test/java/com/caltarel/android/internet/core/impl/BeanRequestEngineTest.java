/*
 * Drives the request engine end to end against an in-process HttpServer bound to a free loopback
 * port. The server's handler stores the method, path, raw query and body of each request in static
 * fields and answers with replyStatus and replyBody, which a test sets before calling. Nested
 * request beans each carry a different mix of annotations, and the reply beans cover fields,
 * nested objects, lists and a JsonCreator constructor. Robolectric supplies the application
 * context and a shadow connectivity manager for the proxy check. The state is static because the
 * handler lambda and the static nested request classes read it.
 */
package com.caltarel.android.internet.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.caltarel.android.internet.core.BeanRequestInterface;
import com.caltarel.android.internet.core.RequestBase;
import com.caltarel.android.internet.core.ResponseBase;
import com.caltarel.android.internet.core.annotations.HttpMethod;
import com.caltarel.android.internet.core.annotations.NeedSessionKey;
import com.caltarel.android.internet.core.annotations.NeedTicket;
import com.caltarel.android.internet.core.annotations.NoNeedTicket;
import com.caltarel.android.internet.core.annotations.NoSessionKey;
import com.caltarel.android.internet.core.annotations.OptionalSessionKey;
import com.caltarel.android.internet.core.annotations.OptionalTicket;
import com.caltarel.android.internet.core.annotations.RequiredParam;
import com.caltarel.android.internet.core.annotations.RestMethodExtUrlParam;
import com.caltarel.android.internet.core.annotations.RestMethodFormat;
import com.caltarel.android.internet.core.annotations.RestMethodUrl;
import com.caltarel.android.internet.core.annotations.RestMethodVersion;
import com.caltarel.android.internet.core.annotations.UseHttps;
import com.caltarel.android.internet.core.json.JsonCreator;
import com.caltarel.android.internet.core.json.JsonProperty;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.HttpHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

/**
 * The request engine against a local server that records what it is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class BeanRequestEngineTest
{
    /**
     * Static so that LocalRequest, a static nested class, can read the port it was bound to.
     */
    private static HttpServer server;
    private static int replyStatus;
    private static String replyBody;
    /**
     * Lets a test show that a failing call never reached the server.
     */
    private static int requestCount;
    private static String method;
    private static String path;
    /**
     * Raw, so the encoding the engine chose stays visible, as in "q=a+b". It is null when a
     * request has no query string.
     */
    private static String query;
    private static String body;

    private BeanRequestInterface engine;

    @Before
    public void setUp() throws IOException
    {
        // The defaults every test starts from: a 200 reply with an empty JSON object.
        replyStatus = 200;
        replyBody = "{}";
        requestCount = 0;
        // Port 0 lets the system pick a free port, which getHost reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange ->
        {
            requestCount++;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            query = exchange.getRequestURI().getRawQuery();
            // The whole body is read before the reply is sent, so a POST's form is captured.
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] reply = replyBody.getBytes(StandardCharsets.UTF_8);
            // Giving the exact length makes the server send a fixed-length reply.
            exchange.sendResponseHeaders(replyStatus, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        engine = BeanRequestFactory.createBeanRequestInterface(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown()
    {
        // Clears the credentials so that a later test using the same engine instance finds none
        // set.
        engine.setSessionKey(null);
        engine.setTicket(null);
        server.stop(0);
    }

    public static class Child
    {
        @JsonProperty("id")
        public long id;
    }

    /**
     * Covers a string, an int, a nested object, a list of objects and a list of strings, all
     * filled through public fields.
     */
    public static class Reply extends ResponseBase
    {
        @JsonProperty("name")
        public String name;

        @JsonProperty("count")
        public int count;

        @JsonProperty("child")
        public Child child;

        @JsonProperty("children")
        public List<Child> children;

        @JsonProperty("tags")
        public List<String> tags;
    }

    /**
     * Has final fields and no no-arg constructor, so only the JsonCreator path can build it.
     */
    public static class CreatedReply extends ResponseBase
    {
        public final int x;
        public final String label;

        @JsonCreator
        public CreatedReply(@JsonProperty("x") int x, @JsonProperty("label") String label)
        {
            this.x = x;
            this.label = label;
        }
    }

    /**
     * Leaves T open; each subclass binds it, so the engine finds the reply type on that subclass's
     * own superclass.
     */
    public abstract static class LocalRequest<T extends ResponseBase> extends RequestBase<T>
    {
        @Override
        public String getHost()
        {
            return "127.0.0.1:" + server.getAddress().getPort();
        }
    }

    /**
     * One parameter comes from a field with a space in its value and one from a no-arg method.
     */
    @RestMethodUrl("items/get")
    public static class GetRequest extends LocalRequest<Reply>
    {
        @RequiredParam("q")
        public String q = "a b";

        @RequiredParam("n")
        public int n()
        {
            return 2;
        }
    }

    /**
     * As a POST, page goes to the query because of RestMethodExtUrlParam, while name, version and
     * format go into the body.
     */
    @RestMethodUrl("items/post")
    @HttpMethod("POST")
    @RestMethodVersion("1.0")
    @RestMethodFormat("json")
    public static class PostRequest extends LocalRequest<Reply>
    {
        @RequiredParam("name")
        public String name = "名";

        @RestMethodExtUrlParam
        @RequiredParam("page")
        public int page = 3;
    }

    @RestMethodUrl("created")
    public static class CreatedRequest extends LocalRequest<CreatedReply>
    {
    }

    /**
     * Points at a raw socket rather than the HTTP server, so the test can see the first bytes the
     * client sends.
     */
    @RestMethodUrl("secure")
    @UseHttps
    public static class HttpsRequest extends LocalRequest<Reply>
    {
        public int port;

        @Override
        public String getHost()
        {
            return "127.0.0.1:" + port;
        }
    }

    /**
     * Marked needed for both credentials, so it throws when either one is unset.
     */
    @RestMethodUrl("need")
    @NeedSessionKey
    @NeedTicket
    public static class NeedRequest extends LocalRequest<Reply>
    {
    }

    @RestMethodUrl("optional")
    @OptionalSessionKey
    @OptionalTicket
    public static class OptionalRequest extends LocalRequest<Reply>
    {
    }

    /**
     * Has neither Need nor Optional annotations, so no credentials are sent even when both are
     * set.
     */
    @RestMethodUrl("none")
    @NoSessionKey
    @NoNeedTicket
    public static class NoRequest extends LocalRequest<Reply>
    {
    }

    @Test
    public void requestBeanComesBackAsItsTypedReply() throws IOException
    {
        replyBody = "{\"name\":\"n\",\"count\":7,\"child\":{\"id\":5},\"children\":[{\"id\":1},{\"id\":2}],"
                + "\"tags\":[\"x\",\"y\"]}";
        Reply reply = engine.request(new GetRequest());
        assertEquals("GET", method);
        assertEquals("/items/get", path);
        // Fields come before methods, and the space in "a b" is sent as '+'.
        assertEquals("q=a+b&n=2", query);
        assertEquals("n", reply.name);
        assertEquals(7, reply.count);
        assertEquals(5, reply.child.id);
        assertEquals(2, reply.children.get(1).id);
        assertEquals(List.of("x", "y"), reply.tags);
    }

    @Test
    public void postSendsFormBodyAndExtUrlParamsInQuery() throws IOException
    {
        engine.request(new PostRequest());
        assertEquals("POST", method);
        assertEquals("page=3", query);
        // Body order is the bean's own parameters, then version, then format, with the non-ASCII
        // name percent-encoded as UTF-8.
        assertEquals("name=%E5%90%8D&version=1.0&format=json", body);
    }

    @Test
    public void jsonCreatorBuildsTheReply() throws IOException
    {
        replyBody = "{\"x\":3,\"label\":\"a\"}";
        CreatedReply reply = engine.request(new CreatedRequest());
        assertEquals(3, reply.x);
        assertEquals("a", reply.label);
    }

    @Test
    public void useHttpsSpeaksTls() throws Exception
    {
        // A TLS client opens with a handshake record, whose first byte is 0x16.
        try (ServerSocket tlsServer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
        {
            // Accepts on a worker thread because engine.request blocks, and returns the first byte
            // the client wrote.
            FutureTask<Integer> firstByte = new FutureTask<>(() ->
            {
                try (Socket socket = tlsServer.accept())
                {
                    return socket.getInputStream().read();
                }
            });
            new Thread(firstByte).start();
            HttpsRequest request = new HttpsRequest();
            request.port = tlsServer.getLocalPort();
            try
            {
                // The socket closes after one byte without answering the handshake, so the request
                // throws SSLException; fail() catches a call that returns instead.
                engine.request(request);
                fail();
            }
            catch (SSLException expected)
            {
                assertEquals(0x16, (int) firstByte.get(10, TimeUnit.SECONDS));
            }
        }
    }

    @Test
    public void sessionKeyAndTicketFollowTheirAnnotations() throws IOException
    {
        // With neither credential set, optional ones are simply left out, so no query string is
        // sent.
        engine.request(new OptionalRequest());
        assertNull(query);
        try
        {
            // Throws before sending, so the count stays at the 1 left by the previous call.
            engine.request(new NeedRequest());
            fail();
        }
        catch (IllegalStateException expected)
        {
            assertEquals(1, requestCount);
        }
        engine.setSessionKey("k");
        engine.setTicket("t");
        engine.request(new NeedRequest());
        // session_key comes before ticket, following the order in which the engine adds them.
        assertEquals("session_key=k&ticket=t", query);
        engine.request(new OptionalRequest());
        assertEquals("session_key=k&ticket=t", query);
        // Both credentials are still set here, yet none are sent.
        engine.request(new NoRequest());
        assertNull(query);
    }

    @Test
    public void nullRequiredParamFailsBeforeSending() throws IOException
    {
        GetRequest request = new GetRequest();
        // A null field value has to be refused with a message naming "q" and no request sent.
        request.q = null;
        try
        {
            engine.request(request);
            fail();
        }
        catch (IllegalArgumentException e)
        {
            assertTrue(e.getMessage().contains("q"));
            assertEquals(0, requestCount);
        }
    }

    @Test
    public void errorStatusAndNonJsonBodyFailWithIOException()
    {
        // A 500 reply must fail with both the status and the body in the message. The second half
        // then sends a 200 with a body that is not JSON, which must also fail as an IOException.
        replyStatus = 500;
        replyBody = "down";
        try
        {
            engine.request(new GetRequest());
            fail();
        }
        catch (IOException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("500") && e.getMessage().contains("down"));
        }
        replyStatus = 200;
        replyBody = "<html>";
        try
        {
            engine.request(new GetRequest());
            fail();
        }
        catch (IOException expected)
        {
            // not JSON
        }
    }

    @Test
    public void proxyIsTakenOffWifiOnly()
    {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // The proxy properties apply to the whole JVM, so a copy is kept and restored in finally.
        Properties saved = (Properties) System.getProperties().clone();
        System.setProperty("http.proxyHost", "proxy.test");
        System.setProperty("http.proxyPort", "3128");
        try
        {
            // On Wi-Fi the test expects no proxy even though the properties name one; on a mobile
            // network it expects their host and port.
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            assertNull(HttpProxy.getProxyHttpHost(context));
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
            HttpHost proxy = HttpProxy.getProxyHttpHost(context);
            assertEquals("proxy.test", proxy.getHostName());
            assertEquals(3128, proxy.getPort());
        }
        finally
        {
            System.setProperties(saved);
        }
    }
}
