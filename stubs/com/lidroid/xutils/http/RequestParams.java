// Stand-in for xUtils 2's RequestParams (xUtils 2 is not served by any registry): the ordered text
// and file parts of a multipart form, as ApiTool2 sends them.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    /**
     * One part: value is a String or a File.
     */
    public static class Part {
        public final String name;
        public final Object value;

        Part(String name, Object value) {
            this.name = name;
            this.value = value;
        }
    }

    private final List<Part> parts = new ArrayList<>();

    public void addBodyParameter(String name, String value) {
        parts.add(new Part(name, value));
    }

    public void addBodyParameter(String name, File file) {
        parts.add(new Part(name, file));
    }

    public List<Part> getParts() {
        return parts;
    }
}
