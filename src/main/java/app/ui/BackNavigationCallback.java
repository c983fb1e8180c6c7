/*
 * Back-press handler in Kotlin function form: each call ignores its argument and shows a long
 * toast saying that back navigation works only in picture view.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.example.diskeryexpressmobile.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles back presses with a hint toast.
 */
public final class BackNavigationCallback implements Function1 {
    public final MainActivity activity;

    public BackNavigationCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap b = MainActivity.primaryBitmap;
        Toast.makeText(this.activity, "Back navigation available only in picture view mode.", Toast.LENGTH_LONG).show();
        // A Function1 with nothing to return still returns Unit to its Kotlin callers.
        return Unit.INSTANCE;
    }
}
