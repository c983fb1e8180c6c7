// Stand-in for the records server (www.records.example) and the download server
// (downloads.example): a small HTTPS server on this machine whose records live in records.json
// beside this file. Every answer is computed from the request and the records.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class RecordServer {
    /** The records and the server's settings: app (version it serves), newest, sysmess. */
    public static JSONObject data;
    private static HttpsServer server;

    public static synchronized void start() throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("server.records", "stubs/server/records.json"))), StandardCharsets.UTF_8));
        if (server != null) {
            return;
        }
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("server.keystore", "target/server.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(factory.getKeyManagers(), null, null);
        int port = Integer.getInteger("server.port", 443);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 16);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", RecordServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/app.php")) {
                JSONObject answer = answer(name(exchange.getRequestURI().getRawQuery()));
                send(exchange, answer == null ? 404 : 200, "application/json",
                        (answer == null ? "{\"error\":\"not found\"}" : answer.toString()).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", picture(path));
            } else if (path.equals("/ftp/app/" + updateFile())) {
                send(exchange, 200, "application/vnd.android.package-archive", update());
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String name(String query) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("NAME=")) {
                return URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8).trim();
            }
        }
        return "";
    }

    /** The answer to app.php?NAME=..., or null for a name the server doesn't hold. */
    static synchronized JSONObject answer(String name) throws JSONException {
        JSONArray records = data.getJSONArray("records");
        String upper = name.toUpperCase(Locale.ROOT);
        if (upper.equals("COUNT")) {
            return new JSONObject().put("status", status(null)).put("version", version());
        }
        if (upper.equals("^TEST")) {
            JSONObject test = page("Article", "Test Record", "0", "", "", "");
            return test.put("article", "Test record from the records server: " + records.length() + " records, newest app version "
                    + data.getString("newest") + ".");
        }
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.getJSONObject(i);
            String artist = record.getString("artist");
            boolean match;
            if (upper.equals("ALL")) {
                match = true;
            } else if (upper.equals("^FIRST")) {
                match = i == 0;
            } else if (name.startsWith("^")) {
                match = artist.equalsIgnoreCase(name.substring(1));
            } else if (name.matches("\\d+")) {
                match = record.getInt("id") == Integer.parseInt(name);
            } else {
                match = !name.isEmpty() && (artist + " " + record.getString("title")).toUpperCase(Locale.ROOT).contains(upper);
            }
            if (match) {
                found.add(record);
            }
        }
        if (found.isEmpty()) {
            return null;
        }
        if (found.size() > 1) {
            JSONArray matches = new JSONArray();
            for (JSONObject record : found) {
                matches.put(new JSONObject().put("id", String.valueOf(record.getInt("id")))
                        .put("name", record.getString("artist") + " - " + record.getString("title")));
            }
            return page("List", found.size() + " records found", "0", "", "", "").put("matches", matches);
        }
        return recordPage(found.get(0));
    }

    private static JSONObject recordPage(JSONObject record) throws JSONException {
        String id = String.valueOf(record.getInt("id"));
        String artist = record.getString("artist");
        JSONObject page = page("Record", artist + " - " + record.getString("title") + " (" + record.getInt("year") + ")", id,
                record.getString("caption"), "https://www.records.example/images/pic/" + id + ".png",
                record.getBoolean("logo") ? "https://www.records.example/images/logo/" + id + ".png" : "");
        JSONArray discography = new JSONArray();
        JSONArray records = data.getJSONArray("records");
        for (int i = 0; i < records.length(); i++) {
            JSONObject other = records.getJSONObject(i);
            if (other.getString("artist").equals(artist)) {
                discography.put(new JSONObject().put("year", String.valueOf(other.getInt("year"))).put("title", other.getString("title")));
            }
        }
        return page.put("article", record.getString("about")).put("discography", discography).put("links", record.getJSONArray("links"));
    }

    private static JSONObject page(String datatype, String title, String id, String caption, String picture, String logo) throws JSONException {
        return new JSONObject()
                .put("status", status(datatype))
                .put("version", version())
                .put("images", new JSONObject().put("main_pic_caption", caption).put("main_pic_link", picture).put("main_logo_link", logo))
                .put("dashboard", new JSONObject().put("name", title).put("id", id));
    }

    private static JSONObject status(String datatype) throws JSONException {
        JSONArray records = data.getJSONArray("records");
        int max = 0;
        for (int i = 0; i < records.length(); i++) {
            max = Math.max(max, records.getJSONObject(i).getInt("id"));
        }
        JSONObject status = new JSONObject().put("max", String.valueOf(max)).put("sysmess", data.getString("sysmess"))
                .put("newver_a", data.getString("newest"));
        return datatype == null ? status : status.put("datatype", datatype);
    }

    private static JSONObject version() throws JSONException {
        return new JSONObject().put("app", data.getString("app"));
    }

    /** A small plain picture, its colour taken from its path. */
    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The name of the update file for the newest version. */
    public static synchronized String updateFile() throws JSONException {
        return "RecordvaultExpress-" + data.getString("newest") + ".apk";
    }

    /** The update file's bytes: its name repeated to a size that shows progress. */
    public static byte[] update() throws JSONException {
        byte[] unit = updateFile().getBytes(StandardCharsets.UTF_8);
        byte[] file = new byte[64 * 1024];
        for (int i = 0; i < file.length; i++) {
            file[i] = unit[i % unit.length];
        }
        return file;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
