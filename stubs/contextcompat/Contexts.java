// Stand-in for ContextCompat's system service lookup; hands on to the framework.
package contextcompat;

import android.content.Context;

public final class Contexts {
    public static <T> T getService(Context context, Class<T> type) {
        return context.getSystemService(type);
    }
}
