// Stand-in for a JSON tree's object node; hands on to the platform's org.json.
package json;

import org.json.JSONObject;

public final class JsonObjectNode extends JsonValueNode {
    public final JSONObject json;

    public JsonObjectNode(JSONObject json) {
        super(json);
        this.json = json;
    }

    public JsonValueNode get(String key) {
        return json.has(key) ? of(json.opt(key)) : null;
    }

    public JsonValueNode getPrimitive(String key) {
        return get(key);
    }

    public JsonObjectNode getObject(String key) {
        JSONObject child = json.optJSONObject(key);
        return child == null ? null : new JsonObjectNode(child);
    }
}
