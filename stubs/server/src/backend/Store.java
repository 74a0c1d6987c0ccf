// Part of the seller back-end stand-in (see SellerBackend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The data, held in memory as JSON: each seed file is an object whose members are named
 * collections (arrays of records) or single records; all files are merged at start. Routes lock
 * the store while they read or change it.
 */
public class Store {
    private final JsonObject data = new JsonObject();

    Store(File seedDir) throws IOException {
        File[] files = seedDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IOException("no seed folder " + seedDir.getAbsolutePath());
        Arrays.sort(files);
        for (File f : files) {
            for (Map.Entry<String, JsonElement> e : SellerBackend.parse(SellerBackend.readFile(f)).getAsJsonObject().entrySet()) {
                data.add(e.getKey(), e.getValue());
            }
        }
    }

    public synchronized JsonArray list(String name) {
        JsonElement e = data.get(name);
        if (e == null) {
            e = new JsonArray();
            data.add(name, e);
        }
        return e.getAsJsonArray();
    }

    public synchronized JsonObject record(String name) {
        return data.getAsJsonObject(name);
    }

    /** The first record of a collection whose field equals value (compared as text), or null. */
    public synchronized JsonObject find(String name, String field, Object value) {
        if (value == null) return null;
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    /** Every record of a collection whose field equals value. */
    public synchronized List<JsonObject> findAll(String name, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) out.add(o);
        }
        return out;
    }

    /** One more than the largest numeric value of field in the collection. */
    public synchronized long nextId(String name, String field) {
        long max = 0;
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull()) {
                try {
                    max = Math.max(max, o.get(field).getAsLong());
                } catch (NumberFormatException ignored) {
                    // not numeric
                }
            }
        }
        return max + 1;
    }

    public synchronized boolean remove(String name, JsonObject record) {
        return list(name).remove(record);
    }

    /** Records page (1-based) of size from items, as a new array. */
    public static JsonArray page(List<JsonObject> items, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(items.size(), from + size); i++) out.add(items.get(i));
        return out;
    }

    public static List<JsonObject> all(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }
}
