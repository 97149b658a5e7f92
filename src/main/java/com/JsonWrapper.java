/*
 * Wraps a JSONObject parsed from text and reads values with a caller default that applies only
 * when the key is absent.
 */
package com;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonWrapper {
    public JSONObject json;

    public JsonWrapper(String jsonString) throws JSONException {
        // Malformed text throws JSONException here.
        this.json = new JSONObject(jsonString);
    }

    public boolean optBoolean(String key, boolean defaultValue) throws JSONException {
        if (this.json.has(key)) {
            // A key that is present but holds a value of the wrong type throws instead of
            // returning the default.
            return this.json.getBoolean(key);
        }
        return defaultValue;
    }

    public int optInt(String key, int defaultValue) throws JSONException {
        if (this.json.has(key)) {
            return this.json.getInt(key);
        }
        return defaultValue;
    }

    public String optString(String key, String defaultValue) throws JSONException {
        if (this.json.has(key)) {
            return this.json.getString(key);
        }
        return defaultValue;
    }

    @Override
    public String toString() {
        return this.json.toString();
    }
}
