// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package recreation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Recreator {
    public static Class<?> activityThreadClass;
    public static Method relaunchMethod;
    public static Method stopMethod;
    public static Method stopMethodFallback;
    public static Field tokenField;
    public static Field mainThreadField;
    public static android.os.Handler mainHandler;
}
