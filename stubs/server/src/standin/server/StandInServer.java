// Stand-in for the app's REST backend and S3 storage: an in-process HTTP server on 127.0.0.1.
// It speaks the app's protocol (README, "The backend"): POST /admin/api/v1/<endpoint> with an
// AES/CBC/PKCS5Padding body (random IV first, Base64), answered with HTTP 200 and the envelope
// {"code","message","data"} whose data is encoded the same way. It also serves path-style S3
// objects (/<bucket>/<key>) and the two pages under /admin/pages/.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Binds one HttpServer to the loopback address and sends every request through handle. Paths under
 * the API prefix go to api, GETs under the pages prefix go to page, and everything else goes to
 * the one S3 instance. The Store gets that S3 instance along with the base URL, so the media URLs
 * it builds point back here. api decrypts the body with the key given at start and passes it, with
 * the token header, to Store.call. Failures api finds itself (wrong method, missing api-key,
 * unreadable body, exceptions) are sent as code 0 with a message. The admin methods read or change
 * the Store directly, outside HTTP.
 */
public final class StandInServer {
    private static final String API = "/admin/api/v1/";
    private static final String PAGES = "/admin/pages/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService pool;
    private final SecretKeySpec key;
    private final String baseUrl;
    private final S3 s3 = new S3();
    private final Store store;

    private StandInServer(int port, String aesKey) throws IOException {
        byte[] k = aesKey.getBytes(StandardCharsets.UTF_8);
        if (k.length != 16 && k.length != 24 && k.length != 32)
            throw new IllegalArgumentException("AES key must be 16, 24 or 32 bytes");
        key = new SecretKeySpec(k, "AES");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(baseUrl, s3);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static StandInServer start(int port, String aesKey) {
        try {
            return new StandInServer(port, aesKey);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:<port>, also the S3 endpoint and the prefix of every media URL. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Admin: celebrity status, which the app cannot set. Returns false for an unknown email. */
    public boolean setCelebrity(String email, boolean celebrity) {
        return store.setCelebrity(email, celebrity);
    }

    /** Admin: the social networks each posts/social_sharing call for the post named. */
    public List<List<String>> sharesOf(String postId) {
        return store.sharesOf(postId);
    }

    /** Admin: how many requests the endpoint (e.g. "user/login") has had. */
    public int calls(String endpoint) {
        return store.calls(endpoint);
    }

    /** Admin: the device information (update_device_info, login, signup) the user last sent. */
    public Map<String, String> device(String email) {
        return store.device(email);
    }

    public static void main(String[] args) {
        String aesKey = System.getProperty("server.aesKey");
        if (aesKey == null || aesKey.isEmpty()) {
            System.err.println("Set -Dserver.aesKey=<the app's 16-character AES key>");
            System.exit(2);
        }
        StandInServer server = start(Integer.getInteger("server.port", 8080), aesKey);
        System.out.println("Stand-in server at " + server.baseUrl() + API);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = decode(ex.getRequestURI().getRawPath());
            if (path.startsWith(API)) {
                api(ex, path.substring(API.length()));
            } else if (path.startsWith(PAGES) && "GET".equalsIgnoreCase(ex.getRequestMethod())) {
                page(ex, path.substring(PAGES.length()));
            } else {
                s3.handle(ex, path.substring(1));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String endpoint) throws IOException {
        if (endpoint.endsWith("/")) endpoint = endpoint.substring(0, endpoint.length() - 1);
        String raw = new String(S3.readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        String apiKey = ex.getRequestHeaders().getFirst("api-key");
        Store.Result result;
        if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
            result = new Store.Result(0, "Only POST is supported", null);
        } else if (apiKey == null || apiKey.trim().isEmpty()) {
            result = new Store.Result(0, "Missing api-key", null);
        } else {
            JsonObject body = null;
            try {
                JsonElement json = new JsonParser().parse(raw.isEmpty() ? "{}" : decrypt(raw));
                body = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException | GeneralSecurityException e) {
                body = null;
            }
            try {
                result = body == null ? new Store.Result(0, "Unreadable request", null)
                        : store.call(endpoint, ex.getRequestHeaders().getFirst("token"), body);
            } catch (RuntimeException e) {
                e.printStackTrace();
                result = new Store.Result(0, "Server error: " + e, null);
            }
        }
        if (Boolean.getBoolean("server.log"))
            System.out.println("[stand-in] " + endpoint + " -> " + result.code + " " + result.message);
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", result.code);
        envelope.put("message", result.message);
        if (result.data != null) envelope.put("data", encrypt(GSON.toJson(result.data)));
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private void page(HttpExchange ex, String name) throws IOException {
        String title = "privacy_policy".equals(name) ? "Privacy Policy"
                : "terms_and_condition".equals(name) ? "Terms and Conditions" : null;
        if (title == null) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>This page is served by the local stand-in server. Posts, profiles and payments"
                + " are kept in memory for this run only and are not shared with anyone.</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    String encrypt(String plain) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[16 + body.length];
            System.arraycopy(iv, 0, out, 0, 16);
            System.arraycopy(body, 0, out, 16, body.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    String decrypt(String text) throws GeneralSecurityException {
        byte[] all = Base64.getMimeDecoder().decode(text);
        if (all.length < 32) throw new GeneralSecurityException("too short");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(all, 0, 16));
        return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    /** Percent-decoding of a path or query part ('+' stays a plus sign). */
    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
