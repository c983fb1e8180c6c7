// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package recreation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class RecreationWatcher implements Application.ActivityLifecycleCallbacks {
    public RecreationWatcher(Activity activity) {
    }

    @Override public void onActivityCreated(Activity activity, Bundle state) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
