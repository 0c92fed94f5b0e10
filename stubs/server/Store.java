package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: its state, one table of JSON rows per name, each seeded from
 * stubs/server/data/NAME.json (a JSON array; no file: an empty table) when first used, plus the
 * helpers that handlers share: look-ups, paging, new ids and the app's two answer shapes. A new
 * server starts from the data files again. StubServer hands out one call at a time.
 */
public class Store {
    /** Where the data files are: the huiqu.data property, else stubs/server/data from the repo root. */
    static final String DATA = System.getProperty("huiqu.data", "stubs/server/data");

    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            for (JsonElement e : load(name)) {
                rows.add(e.getAsJsonObject());
            }
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row of the table whose field is value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** The rows whose field is value; all rows when value is null or empty (nothing asked). */
    public static List<JsonObject> where(List<JsonObject> rows, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            if (value == null || value.isEmpty() || value.equals(str(row, field))) {
                found.add(row);
            }
        }
        return found;
    }

    public static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** One more than the highest number in the field over the table's rows (1 for none). */
    public int newId(String table, String field) {
        int max = 0;
        for (JsonObject row : table(table)) {
            try {
                max = Math.max(max, Integer.parseInt(str(row, field)));
            } catch (NumberFormatException e) {
                // not a number: not an id of ours
            }
        }
        return max + 1;
    }

    /** The rows of page "page" (from 1), "num" (else "limit", else 10) to a page. */
    public static <T> List<T> page(List<T> rows, Request req) {
        int num = Math.max(1, req.num("num", req.num("limit", 10)));
        int from = Math.max(0, (req.num("page", 1) - 1) * num);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + num, rows.size())));
    }

    /** {code:1, msg, body}: the answer of the calls that read getCode() == 1. */
    public static Map<String, Object> ok(Object body) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 1);
        answer.put("msg", "成功");
        answer.put("body", body);
        return answer;
    }

    /** {code:0, msg}: a refusal in the same shape. */
    public static Map<String, Object> refuse(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("msg", msg);
        return answer;
    }

    /** {head:{code:"0", message, token}, data}: the answer of the calls that send a head. */
    public static Map<String, Object> data(Request req, Object data) {
        Map<String, Object> answer = headed(req, "0", "成功");
        answer.put("data", data);
        return answer;
    }

    /** {head:{code:"1", message, token}}: a refusal in the same shape. */
    public static Map<String, Object> headRefuse(Request req, String message) {
        return headed(req, "1", message);
    }

    private static Map<String, Object> headed(Request req, String code, String message) {
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("code", code);
        head.put("message", message);
        head.put("token", req.token);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("head", head);
        return answer;
    }

    private static JsonArray load(String name) {
        File file = new File(DATA, name + ".json");
        try (InputStream in = file.isFile() ? new FileInputStream(file)
                : Store.class.getResourceAsStream("data/" + name + ".json")) {
            return in == null ? new JsonArray()
                    : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
