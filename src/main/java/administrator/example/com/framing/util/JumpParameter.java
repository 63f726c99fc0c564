package administrator.example.com.framing.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Values handed from one screen to the next (and back through setResponse). They stay in memory,
 * so any object can be passed.
 */
public class JumpParameter {

    private final Map<String, Object> values = new HashMap<>();

    public JumpParameter put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Object get(String key) {
        return values.get(key);
    }

    /**
     * null for a missing key; other values are given as their text.
     */
    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * 0 for a missing key.
     */
    public int getInt(String key) {
        Object value = values.get(key);
        if (value == null) return 0;
        if (value instanceof Number) return ((Number) value).intValue();
        return Integer.parseInt(value.toString().trim());
    }
}
