// Adapter: a JSON object mapper under its obfuscated name, backed by gson; a(json, type) reads the JSON into the type.
package org.a.a.d;

import com.google.gson.Gson;

public class t {
    private final Gson gson = new Gson();

    public t() {
    }

    public <T> T a(String json, Class<T> type) throws java.io.IOException {
        try {
            return gson.fromJson(json, type);
        } catch (com.google.gson.JsonParseException e) {
            throw new java.io.IOException(e);
        }
    }
}
