// Stand-in for the app's REST backend and S3 storage: the S3 half. Path-style object storage
// (/<bucket>/<key>) kept in memory: PUT (plain or aws-chunked bodies, multipart uploads), GET
// (with byte ranges), HEAD and DELETE, answered the way the AWS SDK expects (ETag = MD5).
package standin.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Keeps objects and their content types in two maps keyed by the decoded "bucket/key" path, and
 * each open multipart upload as a part map sorted by part number under a random id, so parts sent
 * out of order are still joined in ascending order. handle chooses the operation from the method
 * and the query (uploads, uploadId, partNumber), and put and get let the enclosing server seed and
 * read objects directly.
 */
final class S3 {
    private static final String XML_HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
    private static final String NS = " xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\"";

    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> types = new ConcurrentHashMap<>();
    private final Map<String, TreeMap<Integer, byte[]>> uploads = new ConcurrentHashMap<>();
    private final Map<String, String> uploadTypes = new ConcurrentHashMap<>();

    /** Stores an object under "bucket/key". */
    void put(String path, byte[] data, String type) {
        objects.put(path, data);
        types.put(path, type == null ? "application/octet-stream" : type);
    }

    byte[] get(String path) {
        return objects.get(path);
    }

    /** path is the decoded request path without its leading slash: bucket/key... */
    void handle(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String method = ex.getRequestMethod().toUpperCase();
        String uploadId = q.get("uploadId");
        // Unlike S3, which lists a bucket's objects when the bucket alone is fetched, this passes
        // such a GET on to the object lookup, where it gets 404 NoSuchKey.
        if (path.indexOf('/') <= 0 && !"GET".equals(method)) {
            error(ex, 400, "InvalidRequest", path);
            return;
        }
        if ("PUT".equals(method)) {
            byte[] body = body(ex);
            if (uploadId != null) {
                TreeMap<Integer, byte[]> parts = uploads.get(uploadId);
                if (parts == null) { error(ex, 404, "NoSuchUpload", path); return; }
                parts.put(Integer.valueOf(q.get("partNumber")), body);
            } else {
                put(path, body, ex.getRequestHeaders().getFirst("Content-Type"));
            }
            ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            ex.sendResponseHeaders(200, -1);
        } else if ("POST".equals(method) && q.containsKey("uploads")) {
            String id = UUID.randomUUID().toString().replace("-", "");
            uploads.put(id, new TreeMap<Integer, byte[]>());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            uploadTypes.put(id, type == null ? "application/octet-stream" : type);
            int slash = path.indexOf('/');
            xml(ex, 200, "<InitiateMultipartUploadResult" + NS + "><Bucket>" + esc(path.substring(0, slash))
                    + "</Bucket><Key>" + esc(path.substring(slash + 1)) + "</Key><UploadId>" + id
                    + "</UploadId></InitiateMultipartUploadResult>");
        } else if ("POST".equals(method) && uploadId != null) {
            // The completion request's part list is read and dropped, and every stored part is
            // joined, whereas S3 uses only the listed parts and rejects ETags that do not match.
            body(ex);
            TreeMap<Integer, byte[]> parts = uploads.remove(uploadId);
            if (parts == null) { error(ex, 404, "NoSuchUpload", path); return; }
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (byte[] part : parts.values()) all.write(part, 0, part.length);
            byte[] data = all.toByteArray();
            put(path, data, uploadTypes.remove(uploadId));
            int slash = path.indexOf('/');
            // S3 builds a multipart ETag from the MD5 of the parts' digests joined together. Here
            // it is the MD5 of the whole object, so it matches S3's only in form: a hex digest, a
            // dash, then the part count.
            xml(ex, 200, "<CompleteMultipartUploadResult" + NS + "><Location>" + esc(path) + "</Location><Bucket>"
                    + esc(path.substring(0, slash)) + "</Bucket><Key>" + esc(path.substring(slash + 1))
                    + "</Key><ETag>\"" + md5(data) + "-" + parts.size() + "\"</ETag></CompleteMultipartUploadResult>");
        } else if ("DELETE".equals(method)) {
            if (uploadId != null) {
                uploads.remove(uploadId);
                uploadTypes.remove(uploadId);
            } else {
                objects.remove(path);
                types.remove(path);
            }
            ex.sendResponseHeaders(204, -1);
        } else if ("GET".equals(method) || "HEAD".equals(method)) {
            byte[] data = objects.get(path);
            if (data == null) { error(ex, 404, "NoSuchKey", path); return; }
            int from = 0, to = data.length - 1, status = 200;
            String range = ex.getRequestHeaders().getFirst("Range");
            if (range != null && range.startsWith("bytes=") && data.length > 0) {
                String[] ends = range.substring(6).split("-", 2);
                if (ends[0].isEmpty()) {
                    from = Math.max(0, data.length - Integer.parseInt(ends[1].trim()));
                } else {
                    from = Integer.parseInt(ends[0].trim());
                    if (ends.length > 1 && !ends[1].trim().isEmpty()) to = Math.min(to, Integer.parseInt(ends[1].trim()));
                }
                if (from > to) { ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length); ex.sendResponseHeaders(416, -1); return; }
                status = 206;
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
            }
            ex.getResponseHeaders().set("Content-Type", types.get(path));
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            ex.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
            int length = to - from + 1;
            if ("HEAD".equals(method)) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
                ex.sendResponseHeaders(status, -1);
                return;
            }
            ex.sendResponseHeaders(status, length == 0 ? -1 : length);
            ex.getResponseBody().write(data, from, length);
        } else {
            error(ex, 405, "MethodNotAllowed", path);
        }
    }

    /** Reads the request body, undoing the SDK's aws-chunked signing frames when present. */
    private static byte[] body(HttpExchange ex) throws IOException {
        byte[] raw = readAll(ex.getRequestBody());
        String sha = ex.getRequestHeaders().getFirst("x-amz-content-sha256");
        String enc = ex.getRequestHeaders().getFirst("Content-Encoding");
        // Chunk signatures are skipped rather than checked, and unlike S3 no request signature is
        // checked anywhere.
        if ((sha != null && sha.startsWith("STREAMING-")) || (enc != null && enc.contains("aws-chunked"))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int i = 0;
            while (i < raw.length) {
                int eol = i;
                while (eol + 1 < raw.length && !(raw[eol] == '\r' && raw[eol + 1] == '\n')) eol++;
                String head = new String(raw, i, eol - i, StandardCharsets.US_ASCII);
                int semi = head.indexOf(';');
                int size = Integer.parseInt((semi < 0 ? head : head.substring(0, semi)).trim(), 16);
                i = eol + 2;
                if (size == 0) break;
                out.write(raw, i, size);
                i += size + 2;
            }
            return out.toByteArray();
        }
        return raw;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            q.put(StandInServer.decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : StandInServer.decode(pair.substring(eq + 1)));
        }
        return q;
    }

    private static void error(HttpExchange ex, int status, String code, String path) throws IOException {
        xml(ex, status, "<Error><Code>" + code + "</Code><Message>" + code + "</Message><Resource>/" + esc(path)
                + "</Resource><RequestId>standin</RequestId></Error>");
    }

    private static void xml(HttpExchange ex, int status, String xml) throws IOException {
        StandInServer.send(ex, status, "application/xml", (XML_HEAD + xml).getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A small PNG: a filled disc of the given colour with a white ring, for the sticker catalogue. */
    static byte[] png(int rgb) {
        int n = 96;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        for (int y = 0; y < n; y++) {
            pixels.write(0);
            for (int x = 0; x < n; x++) {
                double d = Math.hypot(x - n / 2.0 + 0.5, y - n / 2.0 + 0.5);
                int c = d > 40 && d < 44 ? 0xFFFFFF : rgb;
                pixels.write(c >> 16 & 255);
                pixels.write(c >> 8 & 255);
                pixels.write(c & 255);
                pixels.write(d < 46 ? 255 : 0);
            }
        }
        try {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) { pixels.writeTo(z); }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(n).putInt(n).put(new byte[]{8, 6, 0, 0, 0}).array());
            chunk(out, "IDAT", zipped.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
