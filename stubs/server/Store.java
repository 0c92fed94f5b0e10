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
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: its state, one table of JSON rows per name, each seeded from
 * stubs/server/data/NAME.json (a JSON array; no file: an empty table) when first used, plus the
 * helpers that handlers share: look-ups, paging, sorting, dates, new ids and the app's answer shapes. A new
 * server starts from the data files again. StubServer hands out one call at a time.
 */
public class Store {
    /** Where the data files are: the huiqu.data property, else stubs/server/data from the repo root. */
    static final String DATA = System.getProperty("huiqu.data", "stubs/server/data");

    private static final SecureRandom RANDOM = new SecureRandom();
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

    /** {total, data}: the count of rows and the page asked for. */
    public static Map<String, Object> paged(List<JsonObject> rows, Request req) {
        Map<String, Object> body = one("total", rows.size());
        body.put("data", page(rows, req));
        return body;
    }

    /** Great-circle distance in km between two places given in degrees. */
    public static double km(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.toRadians(lat1), b = Math.toRadians(lat2);
        double c = Math.sin(a) * Math.sin(b) + Math.cos(a) * Math.cos(b) * Math.cos(Math.toRadians(lng2 - lng1));
        return 6371 * Math.acos(Math.min(1, c));
    }

    /** Sorts the rows by a number field, highest first when descending. */
    public static void sort(List<JsonObject> rows, final String field, final boolean descending) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = Long.compare(a.get(field).getAsLong(), b.get(field).getAsLong());
                return descending ? -c : c;
            }
        });
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    /** {name: value}, to be filled further. */
    public static Map<String, Object> one(String name, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(name, value);
        return map;
    }

    /** The text read strictly with the pattern, or null when it is missing or does not fit. */
    public static Date parse(String pattern, String text) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            return text == null ? null : format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Midnight at the start of today. */
    public static Date today() {
        return parse("yyyy-MM-dd", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    /** The day (yyyy-MM-dd) that many days after day. */
    public static String shift(String day, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(parse("yyyy-MM-dd", day));
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What a WeChat pay call needs for the prepay id: a nonce, the time in seconds and an md5 sign. */
    public static JsonObject wxPay(String prepayId) {
        JsonObject data = new JsonObject();
        data.addProperty("partnerid", "stand-in");
        data.addProperty("prepayid", prepayId);
        data.addProperty("noncestr", Long.toHexString(RANDOM.nextLong()));
        data.addProperty("timestamp", System.currentTimeMillis() / 1000);
        data.addProperty("sign", md5(data.toString()));
        return data;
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
