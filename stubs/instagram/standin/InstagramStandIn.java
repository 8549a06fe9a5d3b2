/*
 * Serves every answer from local files, with {base} replaced by its own loopback address, and
 * records each request path it receives; Instagram does neither.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Instagram, which can't be reached here: an HTTP server on 127.0.0.1 that answers
 * from a data folder what the app fetches. The folder holds one {@code <id>.json} per profile, in
 * the shape of Instagram's {@code ?__a=1} answer, and {@code media/} with the files that the
 * answers point at; {@code {base}} in the answers stands for this server's own address.
 * <ul>
 * <li>{@code GET /<id>/?__a=1}: that profile's answer;</li>
 * <li>{@code GET /p/<code>}: a page for that post, naming a video post's {@code video_url} in its
 * og:video:secure_url meta tag;</li>
 * <li>{@code GET /media/...}: the file under media/.</li>
 * </ul>
 * Anything else, or what the data doesn't hold, gets 404.
 */
public class InstagramStandIn {
    private final File data;
    private final HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    public InstagramStandIn(File data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The addresses asked for so far, as the app sent them. */
    public List<String> requests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestURI().toString());
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        byte[] body = null;
        if (path.startsWith("/media/")) {
            File file = new File(data, path);
            body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        } else if (path.startsWith("/p/")) {
            body = postPage(path.substring(3).replace("/", ""));
        } else if ("__a=1".equals(exchange.getRequestURI().getQuery())) {
            body = profile(path.replace("/", ""));
        }
        int status = body == null ? 404 : 200;
        if (body == null) {
            body = "<html><body>Page Not Found</body></html>".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private byte[] profile(String id) throws IOException {
        File file = new File(data, id + ".json");
        if (id.isEmpty() || !file.isFile()) {
            return null;
        }
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return json.replace("{base}", base()).getBytes(StandardCharsets.UTF_8);
    }

    private byte[] postPage(String code) throws IOException {
        File[] profiles = data.listFiles((dir, name) -> name.endsWith(".json"));
        for (File file : profiles) {
            String id = file.getName().replace(".json", "");
            JsonObject user = JsonParser.parseString(new String(profile(id), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("user");
            for (String media : new String[]{"media", "saved_media"}) {
                if (!user.has(media)) {
                    continue;
                }
                for (JsonElement element : user.getAsJsonObject(media).getAsJsonArray("nodes")) {
                    JsonObject node = element.getAsJsonObject();
                    if (code.equals(node.get("code").getAsString())) {
                        return page(node).getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
        }
        return null;
    }

    /**
     * The page carries only an og:image tag and, for a video node that has a video_url, an
     * og:video:secure_url tag, with an empty body; Instagram's own post pages hold far more.
     */
    private static String page(JsonObject node) {
        StringBuilder head = new StringBuilder("<meta property=\"og:image\" content=\"")
                .append(node.get("display_src").getAsString()).append("\">");
        if (node.get("is_video").getAsBoolean() && node.has("video_url")) {
            head.append("<meta property=\"og:video:secure_url\" content=\"")
                    .append(node.get("video_url").getAsString()).append("\">");
        }
        return "<!DOCTYPE html><html><head>" + head + "</head><body></body></html>";
    }
}
