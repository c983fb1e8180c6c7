// Stand-in for a JSON tree's value node; hands on to the platform's org.json.
package json;

import org.json.JSONObject;

public class JsonValueNode {
    public final Object value;

    public JsonValueNode(Object value) {
        this.value = value;
    }

    public String asString() {
        return value == null || value == JSONObject.NULL ? null : String.valueOf(value);
    }

    static JsonValueNode of(Object value) {
        return value instanceof JSONObject ? new JsonObjectNode((JSONObject) value) : new JsonValueNode(value);
    }
}
