/*
 * Runs one of many small UI and library tasks chosen by kind, so one Runnable class can be posted
 * to views and handlers for all of them. Each branch casts target to the type it expects, so a
 * TaskRunner built with a mismatched target fails with ClassCastException only when run executes.
 * Kinds 0 to 13 each do a short step, such as relayout of a TextView, showing the soft keyboard,
 * leaving the splash screen or loading an emoji font. Any other kind recreates the target
 * Activity, using reflection on some API levels.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.example.diskeryexpressmobile.MainActivity;
import com.example.diskeryexpressmobile.SplashActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TextView) this.target).requestLayout();
                return;
            case 1: {
                NestedScrollView scrollView = (NestedScrollView) this.target;
                // Kind 1 passes t the negated current offsets with false; for example, offsets (0,
                // 300) become (0, -300).
                scrollView.t(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY(), false);
                return;
            }
            case 2: {
                int splashState = SplashActivity.splashState;
                SplashActivity splash = (SplashActivity) this.target;
                // Kind 2 starts MainActivity before finishing the splash activity, so the splash
                // screen is not left on the back stack.
                splash.startActivity(new Intent(splash, MainActivity.class));
                splash.finish();
                return;
            }
            case 3: {
                View view = (View) this.target;
                // Kind 3 asks the input method service to show the keyboard for the view; flag 1
                // is InputMethodManager.SHOW_IMPLICIT.
                contextcompat.Contexts.getService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            }
            case 4: {
                drawer.BackSetup setup = (drawer.BackSetup) this.target;
                backhandling.BackDelegate delegate = (backhandling.BackDelegate) setup.delegate;
                // Kind 4 does nothing when the setup has no delegate; otherwise it passes the
                // setup's handler and NavigationView, with true.
                if (delegate != null) {
                    delegate.startListening((backhandling.BackHandler) setup.handler, (NavigationView) setup.view, true);
                }
                return;
            }
            case 5:
                ((appcompat.CompatActivity) this.target).invalidateOptionsMenu();
                return;
            case 6: {
                androidx.activity.j_2 holder = (androidx.activity.j_2) this.target;
                Runnable pending = holder.b;
                // Kind 6: when holder.b is set, it runs and is then set to null, so running this
                // task again does not repeat it; if b throws, it stays set.
                if (pending != null) {
                    pending.run();
                    holder.b = null;
                }
                return;
            }
            case 7:
                appcompat.PendingTask.runPending((appcompat.PendingTask) this.target);
                return;
            case 8: {
                // Loads the emoji font and reports the outcome to the waiting callback
                androidx.emoji2.text.p_2 loader = (androidx.emoji2.text.p_2) this.target;
                // Kind 8 stops early when loader.h is null. h is read under the loader.d lock here
                // and again at both reports below.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    compat.FetchedFont font = loader.c();
                    int resultCode = font.resultCode;
                    // A code of 2 only enters and leaves the lock; every nonzero code, 2 included,
                    // then throws, and the outer catch reports it through L.
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    androidx.emoji2.text.s_2 repo;
                    try {
                        int traceLevel = tracing.TraceConfig.level;
                        // Each begin is matched by exactly one end: the inner catch closes the
                        // metadata section before rethrowing, the outer catch or the end after the
                        // block closes the typeface section, and on success both ends run in
                        // order.
                        tracing.TraceSections.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.a;
                        compat.FetchedFont[] fonts = {font};
                        Typeface typeface = typefaces.TypefaceFactory.impl.createFromFonts(context, fonts, 0);
                        MappedByteBuffer buffer = com.bumptech.glide.e_2.I(loader.a, font.uri);
                        // A null buffer or typeface throws here; the exception reaches the outer
                        // catch and is reported as a failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            tracing.TraceSections.begin("EmojiCompat.MetadataRepo.create");
                            emojimeta.MetadataList metadata = com.bumptech.glide.c_2.U(buffer);
                            repo = new androidx.emoji2.text.s_2(typeface, metadata);
                        } catch (Throwable e) {
                            int innerTraceLevel = tracing.TraceConfig.level;
                            tracing.TraceSections.end();
                            throw e;
                        }
                        tracing.TraceSections.end();
                    } catch (Throwable e) {
                        int traceLevel = tracing.TraceConfig.level;
                        tracing.TraceSections.end();
                        throw e;
                    }
                    tracing.TraceSections.end();
                    // The finished repo goes to O only if h is still set at this point; loader.b
                    // runs after both success and failure.
                    synchronized (loader.d) {
                        com.bumptech.glide.e_2 callback = loader.h;
                        if (callback != null) {
                            callback.O(repo);
                        }
                    }
                    loader.b();
                    return;
                } catch (Throwable error) {
                    synchronized (loader.d) {
                        com.bumptech.glide.e_2 callback = loader.h;
                        if (callback != null) {
                            callback.L(error);
                        }
                    }
                    loader.b();
                    return;
                }
            }
            case 9: {
                androidx.lifecycle.C_2 owner = (androidx.lifecycle.C_2) this.target;
                int resumed = owner.b;
                androidx.lifecycle.u_2 registry = owner.f;
                // Kind 9: when b is 0, c is set and ON_PAUSE is dispatched first. The next check
                // can then see the new c and, when a is also 0, dispatch ON_STOP and set d, so
                // pause always comes before stop in one run.
                if (resumed == 0) {
                    owner.c = true;
                    registry.d(androidx.lifecycle.l_2.ON_PAUSE);
                }
                if (owner.a == 0 && owner.c) {
                    registry.d(androidx.lifecycle.l_2.ON_STOP);
                    owner.d = true;
                }
                return;
            }
            case 10:
                ((com.google.android.material.timepicker.e_2) this.target).m();
                return;
            case 11: {
                sidesheet.SettleTracker tracker = (sidesheet.SettleTracker) this.target;
                // Kind 11 clears pending before deciding. If the drag helper's continueSettling
                // returns true, settleTo gets the same target state again; otherwise, when
                // behavior.h is 2, w receives the target state.
                tracker.pending = false;
                SideSheetBehavior behavior = (SideSheetBehavior) tracker.behavior;
                drag.DragHelper dragHelper = behavior.i;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.settleTo(tracker.targetState);
                } else if (behavior.h == 2) {
                    behavior.w(tracker.targetState);
                }
                return;
            }
            case 12:
                ((endicon.ClearIconDelegate) this.target).animateIcon(true);
                return;
            case 13: {
                endicon.DropdownIconDelegate dropdown = (endicon.DropdownIconDelegate) this.target;
                // Kind 13 reads isPopupShowing once and stores it both as the checked state and in
                // popupShowing, so the two match after this runs.
                boolean popupShowing = dropdown.autoComplete.isPopupShowing();
                dropdown.setChecked(popupShowing);
                dropdown.popupShowing = popupShowing;
                return;
            }
            default: {
                Activity activity = (Activity) this.target;
                // Any other kind does nothing for an activity that is already finishing. On API 28
                // and up it calls recreate directly.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 28) {
                        Class<?> threadClass = recreation.Recreator.activityThreadClass;
                        activity.recreate();
                    } else {
                        Class<?> threadClass = recreation.Recreator.activityThreadClass;
                        // API 26 and 27 call the reflected relaunch method. Other levels below 28
                        // also register the watcher but then call recreate.
                        boolean needsRelaunch = sdk == 26 || sdk == 27;
                        Method relaunchMethod = recreation.Recreator.relaunchMethod;
                        recreated:
                        {
                            // The reflective path is tried only when the reflected members it
                            // needs were found. A null token or main thread, or any Throwable,
                            // leads to the plain recreate at the end.
                            if ((!needsRelaunch || relaunchMethod != null)
                                    && (recreation.Recreator.stopMethod != null || recreation.Recreator.stopMethodFallback != null)) {
                                try {
                                    Object token = recreation.Recreator.tokenField.get(activity);
                                    if (token == null) {
                                        break recreated;
                                    }
                                    Object activityThread = recreation.Recreator.mainThreadField.get(activity);
                                    if (activityThread == null) {
                                        break recreated;
                                    }
                                    Application application = activity.getApplication();
                                    recreation.RecreationWatcher watcher = new recreation.RecreationWatcher(activity);
                                    // The watcher is registered and a SwitchRunnable holding it is
                                    // posted before the relaunch. The finally posts a second one
                                    // with the application and watcher even when the call throws.
                                    application.registerActivityLifecycleCallbacks(watcher);
                                    Handler handler = recreation.Recreator.mainHandler;
                                    handler.post(new compat.SwitchRunnable(watcher, 4, token));
                                    try {
                                        if (needsRelaunch) {
                                            Boolean no = Boolean.FALSE;
                                            // The activity thread is the receiver and the token is
                                            // the first of nine positional arguments; their count
                                            // and order must match the reflected method.
                                            relaunchMethod.invoke(activityThread, token, null, null, 0, no, null, null, no, no);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        handler.post(new compat.SwitchRunnable(application, 5, watcher));
                                    }
                                    // Reached only when the relaunch or recreate call above
                                    // returned without throwing.
                                    return;
                                } catch (Throwable ignored) {
                                    // fall back to a plain recreate below
                                }
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            }
        }
    }
}
