/*
 * In-memory state of the stand-in backend: the users and their tokens, and plain tables of records
 * (each record a map whose keys are the JSON keys the app's models read). Tables are created on
 * first use by the area that owns them. Table "users" (AccountEndpoints) holds at least "id",
 * "mobile" and "token" of each user; user(token) finds the caller.
 */
package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Store {

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private long lastId = 1000;

    /** Forgets everything (tests start from an empty backend). */
    public synchronized void clear() {
        tables.clear();
    }

    public synchronized long nextId() {
        return ++lastId;
    }

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, n -> new ArrayList<>());
    }

    /** Adds a record with a fresh "id" (unless it has one) and returns it. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> record) {
        Map<String, Object> row = new LinkedHashMap<>(record);
        row.putIfAbsent("id", String.valueOf(nextId()));
        table(table).add(row);
        return row;
    }

    public synchronized List<Map<String, Object>> select(String table, Predicate<Map<String, Object>> where) {
        return table(table).stream().filter(where).collect(Collectors.toList());
    }

    public synchronized Map<String, Object> find(String table, Object id) {
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(row.get("id")).equals(String.valueOf(id))) {
                return row;
            }
        }
        return null;
    }

    /** The user (table "users", kept by AccountEndpoints) whose "token" a request carries, or null. */
    public synchronized Map<String, Object> user(String token) {
        for (Map<String, Object> row : table("users")) {
            if (token != null && token.equals(row.get("token"))) {
                return row;
            }
        }
        return null;
    }

    /** One page of rows as the app's paged models read it: {records}. */
    public static Map<String, Object> page(List<Map<String, Object>> rows, int pageNo, int pageSize) {
        int from = Math.min(rows.size(), Math.max(0, (pageNo - 1) * pageSize));
        int to = Math.min(rows.size(), from + pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", new ArrayList<>(rows.subList(from, to)));
        return page;
    }

    /** Two stored values are the same id or key when their texts are equal (numbers and strings mix). */
    public static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    /** A stored number, whether it came in as a number or as form text; absent is 0. */
    public static double num(Object value) {
        return value == null ? 0 : value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
    }

    /** The named keys of a record, in that order. */
    public static Map<String, Object> fields(Map<String, Object> from, String... keys) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String key : keys) {
            map.put(key, from.get(key));
        }
        return map;
    }

    /** The current time as the app's models show it. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
