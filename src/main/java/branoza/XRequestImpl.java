/*
 * Each request is a Runnable handed to APIEngine.addRequest and run on its worker. run opens a
 * POST connection and builds the body: form() when no file path is set, multipart() otherwise. It
 * then writes the body and reads the status and reply. The handler gets exactly one callback per
 * run: onResponse for a 2xx status, onError with the HTTP status for anything else, or onError
 * with code 0 and the exception message when any step throws.
 */
package branoza;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * One web-API request: a form POST of the given fields, or a multipart POST that also carries a
 * file. Run, it times the exchange and reports the HTTP status and body (or the failure) to its
 * handler with the request's tag.
 */
public class XRequestImpl implements Runnable {
    /**
     * Caps both the connect wait and the read wait, so a silent server ends in onError with code 0
     * after at most about 15 seconds per phase.
     */
    static final int TIMEOUT_MS = 15000;
    /**
     * A null filePath selects the URL-encoded form body; fileField and mime are read only when the
     * multipart body is built.
     */
    private final String url, tag, filePath, fileField, mime;
    private final Map<String, String> fields;
    private final XResponse handler;

    /**
     * Form-only request: the file path, field and type are all null, so run sends URL-encoded
     * fields.
     */
    public XRequestImpl(String url, Map<String, String> fields, String tag, XResponse handler) {
        this(url, fields, tag, null, null, null, handler);
    }

    public XRequestImpl(String url, Map<String, String> fields, String tag, String filePath, String fileField,
                        String mime, XResponse handler) {
        this.url = url;
        this.fields = fields;
        this.tag = tag;
        this.filePath = filePath;
        this.fileField = fileField;
        this.mime = mime;
        this.handler = handler;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(TIMEOUT_MS);
            c.setReadTimeout(TIMEOUT_MS);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // The body is built before the output stream is opened because multipart sets the
            // Content-Type header with its boundary, and HttpURLConnection refuses header changes
            // once it has connected.
            byte[] body = filePath == null ? form() : multipart(c);
            if (filePath == null) c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            int status = c.getResponseCode();
            // For status 400 and above the body comes from the error stream, which can be null;
            // the reply is then the empty string.
            InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            String reply = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
            long ms = System.currentTimeMillis() - start;
            // Only 2xx counts as success; for example a 404 becomes onError(404, body, tag, ms),
            // with the server's text as the message.
            if (status / 100 == 2) handler.onResponse(status, reply, tag, ms);
            else handler.onError(status, reply, tag, ms);
        } catch (Exception e) {
            // Code 0 marks a failure before any status was read, such as a bad URL, a timeout or
            // an unreadable file; a null message becomes the text null.
            handler.onError(0, String.valueOf(e.getMessage()), tag, System.currentTimeMillis() - start);
        }
    }

    private byte[] form() throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            // The ampersand goes only between pairs, so fields a=1 and b="x y" become a=1&b=x+y.
            if (sb.length() > 0) sb.append('&');
            // String.valueOf turns a null value into the text null instead of throwing.
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
              .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private byte[] multipart(HttpURLConnection c) throws Exception {
        // The nanosecond clock makes the boundary differ from one request to the next.
        String boundary = "----XRequest" + System.nanoTime();
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            // Each text field is its own part: delimiter line, name header, blank line, value,
            // then CRLF.
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n"
                    + e.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        File f = new File(filePath);
        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileField + "\"; filename=\""
                + f.getName() + "\"\r\nContent-Type: " + mime + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        // The whole file is read into memory, so the body is the file's size plus the part
        // headers.
        out.write(Files.readAllBytes(f.toPath()));
        // The closing delimiter carries two trailing dashes, which ends the multipart body.
        out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Stops when read returns 0 or -1; the try-with-resources closes the stream for both
            // the input and the error path.
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
