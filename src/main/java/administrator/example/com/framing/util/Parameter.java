package administrator.example.com.framing.util;

import java.util.LinkedHashMap;

/**
 * Form fields of an HttpRequest, sent in the order they were added.
 */
public class Parameter extends LinkedHashMap<String, String> {

    public Parameter add(String key, String value) {
        put(key, value);
        return this;
    }
}
