/*
 * Stand-in for the four servers the app talks to, which can't be had here: the blog's WordPress
 * API, the phrases server, the redirects server and the promo server. One small HTTP server that
 * answers from the JSON files of a data folder (the setting stub.data.dir, by default
 * stubs/server/data), filtering them by the query, and draws plain placeholder images.
 * "{base}" in the data becomes the server's own address.
 *
 * Alone: mvn -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.classpathScope=test -Dexec.args=8080
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class StubServer {
    private final HttpServer server;
    private final Path dataDir;
    private final String base;

    public StubServer(int port, Path dataDir) throws IOException {
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.dataDir = dataDir;
        this.base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The data folder the setting stub.data.dir names, by default this server's own.
     */
    public static Path dataDirSetting() {
        return Paths.get(System.getProperty("stub.data.dir", "stubs/server/data"));
    }

    public String getBaseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Points the app's four API settings at this server.
     */
    public void setApiProperties() {
        System.setProperty("ligar.api.url", base + "/wp-json/wp/v2/");
        System.setProperty("phrases.api.url", base);
        System.setProperty("redirects.api.url", base);
        System.setProperty("promo.api.url", base);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        try {
            if (path.startsWith("/images/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", placeholderImage(path));
            } else if (path.equals("/wp-json/wp/v2/posts")) {
                sendJson(exchange, posts(query));
            } else if (path.equals("/apps/ligar/lesbianas/frases/love.php")) {
                sendJson(exchange, byLanguage(read("phrases.json").getAsJsonArray(), query.get("lang")));
            } else if (path.equals("/apps/ligar/lesbianas/piropos/ligar_piropos.php")) {
                sendJson(exchange, byLanguage(read("compliments.json").getAsJsonArray(), query.get("lang")));
            } else if (path.equals("/apps/ligar/lesbianas/admob_android.json")) {
                sendJson(exchange, read("admob_android.json"));
            } else if (path.equals("/appsredirects/getAppRedirect.php")) {
                sendJson(exchange, redirect(query.get("package")));
            } else if (path.equals("/autopromo/getPromoApp.php")) {
                sendJson(exchange, promoApp(query.get("package"), query.get("lang")));
            } else {
                sendJson(exchange, null);
            }
        } catch (RuntimeException | IOException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * WordPress posts of the asked language and category, at most per_page of them (10 by default).
     */
    private JsonArray posts(Map<String, String> query) throws IOException {
        // The WordPress REST API rejects a per_page above 100 with a 400 error. This stub has no
        // such limit and returns up to any number asked for. It also sends no X-WP-Total or
        // X-WP-TotalPages headers, which the real API adds to list replies.
        int perPage = query.containsKey("per_page") ? Integer.parseInt(query.get("per_page")) : 10;
        JsonArray result = new JsonArray();
        for (JsonElement post : byLanguage(read("posts.json").getAsJsonArray(), query.get("lang"))) {
            JsonArray categories = post.getAsJsonObject().getAsJsonArray("categories");
            boolean inCategory = !query.containsKey("categories")
                    || categories.contains(new JsonParser().parse(query.get("categories")));
            if (inCategory && result.size() < perPage) {
                result.add(post);
            }
        }
        return result;
    }

    private JsonArray byLanguage(JsonArray items, String lang) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("lang").getAsString().equals(lang)) {
                result.add(item);
            }
        }
        return result;
    }

    private JsonElement redirect(String packageName) throws IOException {
        for (JsonElement item : read("redirects.json").getAsJsonArray()) {
            if (item.getAsJsonObject().get("package").getAsString().equals(packageName)) {
                return item;
            }
        }
        return null;
    }

    /**
     * The first app of the asked language that isn't the asking package.
     */
    private JsonElement promoApp(String packageName, String lang) throws IOException {
        for (JsonElement item : read("promo.json").getAsJsonArray()) {
            JsonObject app = item.getAsJsonObject();
            if (app.getAsJsonArray("langs").contains(new JsonParser().parse(String.valueOf(lang)))
                    && !app.get("package").getAsString().equals(packageName)) {
                return app;
            }
        }
        return null;
    }

    private JsonElement read(String file) throws IOException {
        String text = new String(Files.readAllBytes(dataDir.resolve(file)), StandardCharsets.UTF_8);
        return new JsonParser().parse(text.replace("{base}", base));
    }

    /**
     * A plain square in a colour taken from the image's name.
     */
    private byte[] placeholderImage(String path) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.85f);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    /**
     * Nothing found is a 404, as such a server gives.
     */
    private static void sendJson(HttpExchange exchange, JsonElement body) throws IOException {
        // For an unknown route, WordPress answers 404 with a body that holds code, message and
        // data fields. Here every miss, on any path, gets only a message field.
        if (body == null) {
            send(exchange, 404, "application/json", "{\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer stubServer = new StubServer(port, dataDirSetting());
        System.out.println("Stub server on " + stubServer.getBaseUrl());
    }
}
