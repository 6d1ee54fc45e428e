// Stand-in for the app's backend (the server behind retrofit/ApiInterface), which can't be had here.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in: a small HTTP server on 127.0.0.1 that takes the same form fields and
 * multipart parts as the app's ApiInterface sends, keeps what it is given in memory while it runs
 * (Store), and answers status (1 ok, 0 refused), message and data in the JSON keys of the app's
 * response models. Uploaded files go to a temp dir and are served back at GET uploads/NAME.
 * Reference data that other parts of the platform would create comes from /backend/data.json on
 * the class path. The handlers are in UserApi, PatientApi, AppointmentApi and PartnerApi.
 *
 * Run: java -cp CLASSPATH backend.BackendServer [port]  (default 8080; prints the base URL).
 */
public final class BackendServer {

    /** A refusal: answered as status 0 with this message. */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message, null, false, false);
        }
    }

    /** One uploaded file: the name it is stored and served under, and the name it was sent with. */
    record Upload(String stored, String original, long size) {
    }

    /** One request: its text fields (form or multipart) and its uploaded files by part name. */
    final class Req {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();

        /** The field's value, "" when it was not sent. */
        String get(String name) {
            String v = fields.get(name);
            return v == null ? "" : v.trim();
        }

        /** The field's value; a missing or empty field refuses the request. */
        String need(String name) {
            String v = get(name);
            if (v.isEmpty()) throw new Refused(name + " is required");
            return v;
        }

        /** The full URL of the uploaded "file" part, "" when none was sent. */
        String fileUrl() {
            Upload u = files.get("file");
            return u == null ? "" : url(u.stored());
        }
    }

    interface Handler {
        Map<String, Object> handle(Req r);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern DISPOSITION = Pattern.compile("(name|filename)=\"([^\"]*)\"");

    private final HttpServer http;
    private final Path uploads;
    private final Map<String, Handler> routes = new HashMap<>();
    private int uploadCount;
    final Store store;

    private BackendServer(HttpServer http, Path uploads) {
        this.http = http;
        this.uploads = uploads;
        this.store = new Store(this);
        UserApi.register(this);
        PatientApi.register(this);
        AppointmentApi.register(this);
        PartnerApi.register(this);
        http.createContext("/", this::exchange);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackendServer server = new BackendServer(http, Files.createTempDirectory("digidoctor-uploads"));
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value for the app's APIClient.BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Runs the action while requests wait for their answers, as on a slow network. */
    public void holdingAnswers(Runnable action) {
        synchronized (store) {
            action.run();
        }
    }

    /** Stops the server and deletes the stored uploads. */
    public void stop() {
        http.stop(0);
        if (!Files.isDirectory(uploads)) return;
        try (var files = Files.list(uploads)) {
            for (Path f : files.toList()) Files.deleteIfExists(f);
            Files.deleteIfExists(uploads);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("DigiDoctor backend stand-in at " + server.baseUrl());
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The full URL under which an uploaded file is served. */
    String url(String stored) {
        return baseUrl() + "uploads/" + stored;
    }

    /** An answer with status 1, the message and the given key/value pairs. */
    static Map<String, Object> ok(String message, Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 1);
        m.put("message", message);
        m.putAll(map(keysAndValues));
        return m;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static Refused no(String message) {
        return new Refused(message);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("uploads/")) {
                serveUpload(ex, path.substring("uploads/".length()));
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(ex, 404, Map.of("status", 0, "message", "No such endpoint: " + path));
                return;
            }
            Req req = new Req();
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery(), req);
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, req);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), req);
            }
            Map<String, Object> answer;
            try {
                synchronized (store) {
                    answer = handler.handle(req);
                }
            } catch (Refused r) {
                answer = Map.of("status", 0, "message", r.getMessage());
            }
            send(ex, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, Map.of("status", 0, "message", String.valueOf(e)));
        }
    }

    private static void send(HttpExchange ex, int code, Object answer) throws IOException {
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        Path file = uploads.resolve(name).normalize();
        if (name.isEmpty() || name.contains("/") || !file.startsWith(uploads) || !Files.isRegularFile(file)) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, Files.size(file));
        try (OutputStream os = ex.getResponseBody()) {
            Files.copy(file, os);
        }
    }

    private static void parseForm(String text, Req req) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            req.fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data, binary-safe: text parts become fields, parts with a file name uploads. */
    private void parseMultipart(byte[] body, String type, Req req) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!bm.find()) return;
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = new byte[body.length + 2];
        b[0] = '\r';
        b[1] = '\n';
        System.arraycopy(body, 0, b, 2, body.length);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= b.length || (b[start] == '-' && b[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(b, delim, start);
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String name = null, filename = null;
            for (String line : new String(b, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                if (!line.toLowerCase().startsWith("content-disposition")) continue;
                Matcher m = DISPOSITION.matcher(line);
                while (m.find()) {
                    if (m.group(1).equals("name")) name = m.group(2);
                    else filename = m.group(2);
                }
            }
            byte[] data = Arrays.copyOfRange(b, headEnd + 4, next);
            if (name != null) {
                if (filename == null) {
                    req.fields.put(name, new String(data, StandardCharsets.UTF_8));
                } else if (!filename.isEmpty() || data.length > 0) {
                    req.files.put(name, save(filename, data));
                }
            }
            pos = next;
        }
    }

    /** Stores a file (an upload or a generated one) in the temp dir, to be served at uploads/NAME. */
    synchronized Upload save(String original, byte[] data) {
        String clean = original.replaceAll("[^A-Za-z0-9._-]", "_");
        String stored = (++uploadCount) + "_" + (clean.isEmpty() ? "upload" : clean);
        try {
            Files.write(uploads.resolve(stored), data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Upload(stored, original, data.length);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
