package alsavo.com.decorate.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public class JSONUtils {

    /**
     * Top-level keys of a JSON object, each value as text: strings as they are, numbers and
     * booleans as written, nested objects and arrays as their JSON, null as null. Input that is not
     * a JSON object (null included) gives an empty map.
     */
    public static Map<String, String> parseKeyAndValueToMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null) return map;
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) return map;
            for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonNull()) {
                    map.put(entry.getKey(), null);
                } else if (value.isJsonPrimitive()) {
                    map.put(entry.getKey(), value.getAsString());
                } else {
                    map.put(entry.getKey(), value.toString());
                }
            }
        } catch (RuntimeException e) {
            map.clear();
        }
        return map;
    }
}
