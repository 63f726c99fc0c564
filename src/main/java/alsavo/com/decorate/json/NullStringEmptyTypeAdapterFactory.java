/*
 * Gson consults create for each type, and only the exact String type gets the adapter here.
 * Returning null for every other type lets Gson keep looking through its other factories. Reading
 * turns a JSON null into "", a boolean into "true" or "false", and numbers and strings into their
 * text.
 */
package alsavo.com.decorate.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a JSON null into a String field as "" instead of null; other types keep Gson's defaults.
 */
public class NullStringEmptyTypeAdapterFactory<T> implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <E> TypeAdapter<E> create(Gson gson, TypeToken<E> type) {
        if (type.getRawType() != String.class) return null;
        return (TypeAdapter<E>) new StringAdapter();
    }

    private static class StringAdapter extends TypeAdapter<String> {

        @Override
        public String read(JsonReader reader) throws IOException {
            JsonToken token = reader.peek();
            if (token == JsonToken.NULL) {
                // The null token has to be consumed, or the reader would stay on it for the next
                // field.
                reader.nextNull();
                return "";
            }
            if (token == JsonToken.BOOLEAN) return Boolean.toString(reader.nextBoolean());
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            // Writing keeps null as JSON null, so a null field that is written and read back
            // becomes "".
            if (value == null) writer.nullValue();
            else writer.value(value);
        }
    }
}
