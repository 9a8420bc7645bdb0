// Stand-in for the app's API server (the real one can't be had here): a small working server
// on the JDK's com.sun.net.httpserver that answers series/list, belle/list and belle/random
// from the data below, and serves a placeholder picture for each belle.
// Run alone: java stubs/apiserver/belleapi/BelleApiServer.java [port]   (8080 by default)
package belleapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BelleApiServer {
    // id, title
    static final Object[][] SERIES = {{1, "海边"}, {2, "花园"}, {3, "街头"}};
    // belle id, series id
    static final long[][] BELLES = {
            {101, 1}, {102, 1}, {103, 1}, {104, 1}, {105, 1},
            {201, 2}, {202, 2}, {203, 2}, {204, 2},
            {301, 3}, {302, 3}, {303, 3}};
    // the placeholder picture's colour, by series id
    static final Color[] COLORS = {Color.GRAY, new Color(0xE53935), new Color(0x43A047), new Color(0x1E88E5)};

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Belle API stand-in on port " + server.getAddress().getPort());
    }

    /** Starts the server on the port (0: a free one); stop it with stop(0). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BelleApiServer::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = params(exchange);
            long imageSeries = path.matches("/image/\\d{1,18}\\.png") ? series(Long.parseLong(path.replaceAll("\\D", ""))) : 0;
            if (path.equals("/series/list")) {
                List<String> items = new ArrayList<>();
                for (Object[] series : SERIES) {
                    items.add("{\"id\":" + series[0] + ",\"title\":" + quote((String) series[1]) + "}");
                }
                send(exchange, 200, "{\"seriesList\":[" + String.join(",", items) + "]}");
            } else if (path.equals("/belle/list")) {
                long id = number(params, "id");
                List<long[]> belles = belles(params);
                belles.removeIf(belle -> belle[0] <= id);
                sendBelles(exchange, belles.subList(0, (int) Math.min(number(params, "count"), belles.size())));
            } else if (path.equals("/belle/random")) {
                List<long[]> belles = belles(params);
                Collections.shuffle(belles);
                sendBelles(exchange, belles.subList(0, (int) Math.min(number(params, "count"), belles.size())));
            } else if (imageSeries > 0) {
                BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                Color color = COLORS[(int) imageSeries];
                for (int x = 0; x < 64; x++) {
                    for (int y = 0; y < 64; y++) {
                        image.setRGB(x, y, color.getRGB());
                    }
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                send(exchange, 200, "image/png", png.toByteArray());
            } else {
                send(exchange, 404, "{\"error\":" + quote("no such path: " + path) + "}");
            }
        } catch (IllegalArgumentException e) {
            send(exchange, 400, "{\"error\":" + quote(e.getMessage()) + "}");
        }
    }

    /** The belles of the series named by the type parameter, ascending by id; checks count too. */
    static List<long[]> belles(Map<String, String> params) {
        long type = number(params, "type");
        if (number(params, "count") < 1) {
            throw new IllegalArgumentException("count must be at least 1");
        }
        List<long[]> belles = new ArrayList<>();
        for (long[] belle : BELLES) {
            if (belle[1] == type) {
                belles.add(belle);
            }
        }
        return belles;
    }

    static long series(long belleId) {
        for (long[] belle : BELLES) {
            if (belle[0] == belleId) {
                return belle[1];
            }
        }
        return 0;
    }

    static void sendBelles(HttpExchange exchange, List<long[]> belles) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        List<String> items = new ArrayList<>();
        for (long[] belle : belles) {
            items.add("{\"id\":" + belle[0] + ",\"type\":" + belle[1]
                    + ",\"url\":\"http://" + host + "/image/" + belle[0] + ".png\"}");
        }
        send(exchange, 200, "{\"belles\":[" + String.join(",", items) + "]}");
    }

    static long number(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null) {
            throw new IllegalArgumentException("missing parameter " + name);
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("parameter " + name + " is not a number: " + value);
        }
    }

    /** The query's parameters and a POST's form body's, alike. */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
