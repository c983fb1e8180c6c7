/*
 * Routes a platform back gesture to one target chosen by kind. Kind 0 shows a toast from
 * MainActivity, 1 calls a BackHandler, 2 invokes a Kotlin Function0, and 3 forwards to a
 * CompatDelegate. Any other kind runs target as a Runnable. The target must match the type its
 * kind expects, or the cast throws ClassCastException when back is invoked.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.Toast;
import android.window.OnBackInvokedCallback;

import com.example.diskeryexpressmobile.MainActivity;

import kotlin.jvm.functions.Function0;

public final class OnBackCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public OnBackCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                MainActivity activity = (MainActivity) obj;
                Bitmap bitmap = MainActivity.primaryBitmap;
                // Back is not consumed here. The user only gets a long toast.
                Toast.makeText(activity, "Back navigation available only in picture view mode.", Toast.LENGTH_LONG).show();
                return;
            case 1:
                ((backhandling.BackHandler) obj).handleBack();
                return;
            case 2:
                ((Function0) obj).invoke();
                return;
            case 3:
                ((appcompat.CompatDelegate) obj).onBackPressed();
                return;
            default:
                ((Runnable) obj).run();
                return;
        }
    }
}
