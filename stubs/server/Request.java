package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in backend: one call as its handler sees it. Query parameters, form fields, the fields
 * of a JSON body's "data" (or of the whole body when it has none) and multipart text parts all
 * land in {@link #params}; a JSON body's "head" in {@link #head}; uploaded files, by file name,
 * in {@link #files}.
 */
public class Request {
    public final String path;
    public final JsonObject head = new JsonObject();
    public final JsonObject params = new JsonObject();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The head token sent; a sign-in sets a new one, which goes back in the answer's head. */
    public String token;

    Request(HttpExchange ex) throws IOException {
        path = ex.getRequestURI().getPath();
        form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(new String(body, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
        } else if (type.contains("json")) {
            json(new String(body, StandardCharsets.UTF_8));
        } else {
            form(new String(body, StandardCharsets.UTF_8));
        }
        String sent = Store.str(head, "token");
        token = sent == null ? "" : sent;
    }

    /** The parameter as text (objects and arrays as JSON), or null when it was not sent. */
    public String get(String name) {
        JsonElement e = params.get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public int num(String name, int def) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The first of names that was not sent or is empty, or null when all were sent. */
    public String missing(String... names) {
        for (String name : names) {
            String v = get(name);
            if (v == null || v.isEmpty()) {
                return name;
            }
        }
        return null;
    }

    private void json(String text) {
        JsonElement all = text.trim().isEmpty() ? null : JsonParser.parseString(text);
        if (all == null || !all.isJsonObject()) {
            return;
        }
        JsonObject body = all.getAsJsonObject();
        if (body.has("head") && body.get("head").isJsonObject()) {
            for (Entry<String, JsonElement> e : body.getAsJsonObject("head").entrySet()) {
                head.add(e.getKey(), e.getValue());
            }
            body.remove("head");
        }
        if (body.has("data") && body.get("data").isJsonObject()) {
            body = body.getAsJsonObject("data");
        }
        for (Entry<String, JsonElement> e : body.entrySet()) {
            params.add(e.getKey(), e.getValue());
        }
    }

    private void form(String text) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Parts split on the boundary; the text is read byte for byte (ISO-8859-1), so files stay whole. */
    private void multipart(String body, String boundary) {
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2))
                    .getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(headers, "name");
            String file = attribute(headers, "filename");
            if (file != null) {
                files.put(file, content);
            } else if (name != null) {
                params.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
