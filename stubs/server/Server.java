// Stand-in for the app's backend (not available): a small working server on loopback, JDK
// com.sun.net.httpserver only. Transport here (query, JSON, multipart, files); endpoints and store in Api.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class Server {

    /** One request: path, parameters (query + form fields), uploaded files, raw body, session key. */
    static class Req {
        String path, body = "", session;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>(); // file name -> bytes
        final Map<String, String> fileParts = new LinkedHashMap<>(); // file name -> part name

        String get(String k) { return p.get(k); }
    }

    static Server running;

    final HttpServer http;
    final Path files;
    final Api api;

    Server(int port) throws IOException {
        files = Files.createTempDirectory("qipei-server");
        api = new Api(files, System.getProperty("qipei.seed", "stubs/server/seed.json"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Starts the server on 127.0.0.1 and returns its port (0 = any free port). With 0, a server already
     * running in this class loader is reused: ApiUrls reads its address once per class loader.
     */
    public static synchronized int start(int port) throws IOException {
        if (running == null || port != 0) {
            running = new Server(port);
        }
        return running.http.getAddress().getPort();
    }

    /** A session key for a seeded or registered user, as a login would give it (for tests). */
    public static String session(String userName) {
        return running.api.sessionFor(userName);
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("QiPei server stand-in: http://127.0.0.1:" + port + "/");
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (ex.getRequestMethod().equals("GET") && (path.startsWith("upload/") || path.startsWith("seed/") || path.equals("share.html"))) {
                serveFile(ex, path);
                return;
            }
            Req r = new Req();
            r.path = path;
            parseForm(r, ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else {
                r.body = new String(body, StandardCharsets.UTF_8); // JSON whatever the content type says
                if (type.startsWith("application/x-www-form-urlencoded") && !r.body.trim().startsWith("{")) {
                    parseForm(r, r.body);
                }
            }
            r.session = ex.getRequestHeaders().getFirst("sessionKey");
            if (r.session == null) {
                r.session = r.get("sessionKey");
            }
            JsonObject answer;
            synchronized (api) {
                answer = api.handle(r);
            }
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    void serveFile(HttpExchange ex, String path) throws IOException {
        File f = files.resolve(path).normalize().toFile();
        if (!f.toPath().startsWith(files)) {
            send(ex, 404, "text/plain", new byte[0]);
        } else if (f.isFile()) {
            send(ex, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".html") ? "text/html; charset=utf-8" : "image/jpeg", Files.readAllBytes(f.toPath()));
        } else if (path.startsWith("seed/")) {
            send(ex, 200, "image/png", seedPicture(path));
        } else if (path.equals("share.html")) {
            send(ex, 200, "text/html; charset=utf-8", "<html><body><h1>汽配</h1></body></html>".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** Seed data names pictures that have no file: each is drawn as a plain tile with its own colour. */
    static byte[] seedPicture(String path) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int y = 0; y < 160; y++) {
            for (int x = 0; x < 240; x++) {
                img.setRGB(x, y, (x < 8 || y < 8 || x > 231 || y > 151) ? 0xffffff : rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static void parseForm(Req r, String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            r.p.put(decode(k), decode(v));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s; // raw "%" or other stray characters: keep as sent
        }
    }

    /** multipart/form-data: parts with a filename are files, the others text fields. */
    static void parseMultipart(Req r, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (fileName != null) {
                String key = fileName.isEmpty() ? name : fileName;
                r.files.put(key, data);
                r.fileParts.put(key, name);
            } else if (name != null) {
                r.p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
