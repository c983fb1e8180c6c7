// Stand-in for a JSON tree parser; hands on to the platform's org.json.
package json;

import org.json.JSONException;
import org.json.JSONTokener;

public final class JsonTreeParser {
    public JsonValueNode parse(String text) throws JSONException {
        return JsonValueNode.of(new JSONTokener(text).nextValue());
    }
}
