/*
 * Reacts to a navigation view's window insets and to selections in its drawer menu.
 * onApplyWindowInsets copies the four system insets into the view's rect field b. It sets the
 * presenter's menu-view top padding only when the top inset has changed, but sets its bottom
 * padding on every call, then forwards the insets to the header layout and returns them with the
 * system window part consumed. onMenuItemSelected takes the activity, drawer, search field and
 * status view from the ActivityViews held in field j and branches on the item ID: it opens links,
 * runs caret-prefixed searches, shows text, queues a version snackbar, resets zoom, restarts or
 * finishes the app. Unless the snackbar branch throws, it then calls d(false) on the drawer and
 * returns true; with no listener in j it does nothing and returns false. Several branches change
 * state owned by MainActivity, such as its static bitmaps and its update flags.
 */
package app.navigation;

import app.compat.InsetsDispatcher;
import app.compat.InsetsListener;
import app.compat.ViewRedraw;
import app.compat.WindowInsetsState;
import app.compat.WindowInsetsStateImpl;

import app.graphics.InsetValues;

import app.listeners.ActivityViewsCallback;

import app.menu.MenuCallback;
import app.menu.MenuContainer;

import app.snackbar.ActionClickListener;
import app.snackbar.BarCallback;
import app.snackbar.BarRecord;
import app.snackbar.InfoBar;

import app.ui.ActivityViews;
import app.ui.SystemMessageLoader;
import app.ui.ViewClickDispatcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.emoji2.text.s_2;

import com.example.diskeryexpressmobile.MainActivity;
import com.example.diskeryexpressmobile.R;
import com.example.diskeryexpressmobile.ZoomableTextView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.SnackbarContentLayout;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.internal.ContextScope;

/***************************************************************************
 * Listener attached to a {@link NavigationView}. It handles two callbacks:
 *  1. {@link #onApplyWindowInsets} applies the system window insets to the
 *     view and to its menu presenter.
 *  2. {@link #onMenuItemSelected} dispatches drawer menu selections to
 *     {@link MainActivity} and closes the drawer afterwards.
 *
 * {@link #onMenuModeChange(MenuContainer)} does nothing.
 *
 * When the version item is selected, an indefinite snackbar with a
 * 5 line limit and a larger font is built and queued with {@link s_2}.
 ***************************************************************************/

public final class NavigationItemListener implements InsetsListener,
        MenuCallback {

    // Capture the enclosing {@link NavigationView} when creating the listener
    public final NavigationView navigationView;

    // Class constructor.
    public NavigationItemListener(NavigationView navigationView) {
        // The view is kept for the listener's whole lifetime, and both callbacks read its fields
        // b, i, a and j through it instead of receiving them as arguments.
        this.navigationView = navigationView;
    }

    // Handle system inset propagation and layout adjustments.
    @Override
    public WindowInsetsState onApplyWindowInsets(View v,
                                                 WindowInsetsState insets) {
        // Store the system insets in the view's rect
        if (navigationView.b == null) {
            // Created on the first insets pass and reused afterwards, so later passes only
            // overwrite its four values.
            navigationView.b = new Rect();
        }
        // The argument order is left, top, right, bottom, matching Rect.set.
        navigationView.b.set(
                insets.leftInset(),
                insets.topInset(),
                insets.rightInset(),
                insets.bottomInset()
        );

        // Top inset propagation to the menu presenter
        MenuPresenter presenter = navigationView.i;

        // Store the latest top inset for reapplication when needed
        int topInset = insets.topInset();
        // Padding is recomputed only when the top inset differs from the stored one, so repeated
        // passes with the same top inset leave the current top padding alone.
        if (presenter.topInset != topInset) {
            presenter.topInset = topInset;

            // If there are no header views, reapply the top inset padding
            int topPadding = (presenter.headerLayout.getChildCount() > 0 || !presenter.topInsetEnabled) ? 0 : presenter.topInset;
            // Example: with no header children, topInsetEnabled true and a top inset of 63, the
            // menu view gets top padding 63; with one header child, or with topInsetEnabled false,
            // it gets 0.
            View menuView = presenter.menuView;
            // Left and right padding are forced to zero here; the existing bottom padding is
            // carried over until the next step replaces it.
            menuView.setPadding(0, topPadding, 0, menuView.getPaddingBottom());
        }

        // Apply bottom inset padding to keep content above the navigation bar
        View menuView = presenter.menuView;
        // Runs on every pass, unlike the top padding, so the bottom padding always tracks the
        // latest bottom inset while getPaddingTop keeps whatever top padding is already set.
        menuView.setPadding(0, menuView.getPaddingTop(), 0, insets.bottomInset());

        // Pass the insets on to the header layout
        InsetsDispatcher.dispatchApplyWindowInsets(presenter.headerLayout, insets);

        // Disable drawing when the system insets are empty or nothing is set to draw
        WindowInsetsStateImpl compatInsets = insets.impl;
        // setWillNotDraw receives true when the system window insets equal InsetValues.NONE or
        // when field a is null; only when both checks fail does the view keep drawing.
        navigationView.setWillNotDraw(compatInsets.systemWindowInsets().equals(InsetValues.NONE) || navigationView.a == null);

        // Trigger a redraw to apply the updated inset-based layout
        ViewRedraw.invalidateOnAnimation(navigationView);

        // The value returned is the result of consumeSystemWindowInsets on the wrapped insets, not
        // the incoming object.
        return compatInsets.consumeSystemWindowInsets();
    }

    // Handle menu item selections.
    @Override
    public boolean onMenuItemSelected(MenuContainer menu, MenuItem item) {
        // Field j is cast to ActivityViews right below, so any other ActivityViewsCallback
        // implementation would fail there with a ClassCastException.
        ActivityViewsCallback listener = this.navigationView.j;
        if (listener != null) {
            // All four values come from this one ActivityViews instance; searchField and
            // statusText are the views that the search and bookmark branches write to.
            ActivityViews ui = (ActivityViews) listener;
            MainActivity activity = ui.activity;
            DrawerLayout drawerLayout = ui.drawerLayout;
            EditText searchBar = ui.searchField;
            TextView status = ui.statusText;

            Bitmap bitmap = MainActivity.primaryBitmap;

            // Only the first matching branch runs; an ID that matches none still reaches the
            // drawer call after the chain and returns true.
            int id = item.getItemId();
            if (id == R.id.nav_loop) {
                activity.openLink("https://www.recordvault.example/");
                // Call function to open the external link
            } else if (id == R.id.nav_tshirt) {
                activity.openLink("https://shop.recordvault.example/");
            } else if (id == R.id.nav_linkedin) {
                activity.openLink("https://www.linkedin.com/company/recordvault/");
            } else if (id == R.id.nav_facebook) {
                activity.openLink("https://www.facebook.com/recordvault");
            } else if (id == R.id.nav_twitter) {
                activity.openLink("https://twitter.com/Recordvault1");
            } else if (id == R.id.nav_news) {
                activity.openLink("https://www.recordvault.example/diskery.php?APP=NEWS");
            } else if (id == R.id.nav_help) {
                activity.openLink("https://www.recordvault.example/diskery.php?APP=HELP&SUBJECTA=Navigating the Website&SUBJECTB=Recordvault Express");
            } else if (id == R.id.nav_api) {
                activity.openLink("https://www.recordvault.example/diskery.php?APP=HELP&SUBJECTA=Navigating+the+Website&SUBJECTB=Developer+Platform&SUBJECTC=Connecting+Apps+to+Recordvault");
            } else if (id == R.id.nav_favorites) {
                activity.openLink("https://www.recordvault.example/projects");
            } else if (id == R.id.nav_apk_version) {
                // The flag is cleared before any other step, so it stays false even if no parent
                // view is found and the branch throws below.
                activity.hasResult = false;

                // Display the app version and credits via a Snackbar
                View anchorView = activity.findViewById(android.R.id.content);

                // Traverse up the view hierarchy to find a suitable parent
                ViewGroup parent = null;
                // Walks from the content view toward the root. A CoordinatorLayout ends the walk
                // at once, and so does a FrameLayout carrying the content ID. If the content view
                // is itself a FrameLayout, the first iteration already picks it.
                do {
                    if (anchorView instanceof CoordinatorLayout) {
                        parent = (ViewGroup) anchorView;
                        break;
                    }
                    if (anchorView instanceof FrameLayout) {
                        if (anchorView.getId() == android.R.id.content) {
                            parent = (ViewGroup) anchorView;
                            break;
                        }
                        // A FrameLayout without the content ID is stored, but the walk goes on, so
                        // a later match replaces it; without a match, the outermost FrameLayout
                        // seen is kept.
                        parent = (ViewGroup) anchorView;
                    }
                    // A parent that is not a View, such as the root of the window, ends the loop
                    // with anchorView set to null.
                    ViewParent viewParent = anchorView.getParent();
                    if (viewParent instanceof View) {
                        anchorView = (View) viewParent;
                    } else {
                        anchorView = null;
                    }
                } while (anchorView != null);
                // parent stays null only when neither a CoordinatorLayout nor a FrameLayout was
                // passed on the way up, and that case throws below.
                if (parent != null) {
                    Context context = parent.getContext();
                    LayoutInflater inflater = LayoutInflater.from(context);

                    // Read the two snackbar style attributes of the theme
                    int[] attrs = InfoBar.ATTRS;
                    // getResourceId returns -1 for an attribute the theme leaves unset; the mtrl
                    // layout is inflated only when both of the first two InfoBar.ATTRS entries are
                    // set, and the design layout otherwise.
                    TypedArray styled = context.obtainStyledAttributes(attrs);
                    int animationMode = styled.getResourceId(0, -1);
                    int secondaryMode = styled.getResourceId(1, -1);
                    // Recycled as soon as both IDs are read, since nothing uses the TypedArray
                    // after this.
                    styled.recycle();

                    // Inflate the correct Snackbar layout and instantiate it
                    SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(
                            animationMode != -1 && secondaryMode != -1 ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include,
                            parent,
                            false
                    );

                    InfoBar snackbar = new InfoBar(context, parent, content, content);
                    // The message view and, further down, the action button are both read back
                    // from the first child of the snackbar's view rather than from content.
                    SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.view.getChildAt(0);
                    TextView messageView = contentLayout.getMessageView();

                    // Show the version and author information
                    messageView.setText("Recordvault Mobile Express v2.2\n('Shinkansen')\nAuthor: Sam Carter\n(c)2026");

                    // Set duration and enlarge the message text
                    int duration = -2;
                    // -2 matches Snackbar.LENGTH_INDEFINITE; the local duration holds the same
                    // value, and that local is what is later stored in the manager's record.
                    snackbar.duration = -2;
                    TextView unorderedText = snackbar.view.findViewById(R.id.snackbar_text);
                    // Skipped when the inflated layout has no view with the snackbar_text ID.
                    if (unorderedText != null) {
                        // The unit 2 is TypedValue.COMPLEX_UNIT_SP, so 16 follows the user's font
                        // scale setting.
                        unorderedText.setMaxLines(5);
                        unorderedText.setTextSize(2, 16f);
                    }

                    // Add the dismiss button
                    ViewClickDispatcher callback = new ViewClickDispatcher(0, snackbar);
                    // The click listener set below wraps both the snackbar and the
                    // ViewClickDispatcher built above, so the button reaches both.
                    Button dismissButton = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();

                    CharSequence text = "Dismiss";
                    // With the non-empty label the button is shown and hasAction becomes true,
                    // which feeds the accessibility flags in the timeout step.
                    if (!TextUtils.isEmpty(text)) {
                        snackbar.hasAction = true;
                        dismissButton.setVisibility(View.VISIBLE);
                        dismissButton.setText(text);
                        View.OnClickListener clickListener = new ActionClickListener(snackbar, callback);
                        dismissButton.setOnClickListener(clickListener);
                    } else {
                        dismissButton.setVisibility(View.GONE);
                        dismissButton.setOnClickListener(null);
                        snackbar.hasAction = false;
                    }

                    // Fetch the Snackbar manager
                    s_2 manager = s_2.d();
                    // Only a duration other than -2 is adjusted. From API 29 it goes through
                    // getRecommendedTimeoutMillis with flags 3 (icons and text) plus 4 (controls)
                    // when there is an action. Below API 29 it becomes -2 when there is an action
                    // and touch exploration is on. With duration1 at -2, duration keeps the -2 set
                    // above.
                    int duration1 = snackbar.duration;
                    if (duration1 != -2) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
                        if (sdkInt >= 29) {
                            // Android 10+: use accessibility-aware duration
                            duration = accessibilityManager.getRecommendedTimeoutMillis(
                                    duration1,
                                    (snackbar.hasAction ? 4 : 0) | 3
                            );
                        } else {
                            duration = snackbar.hasAction && accessibilityManager.isTouchExplorationEnabled()
                                    ? -2
                                    : duration1;
                        }
                    }

                    // Register with the Snackbar manager
                    BarCallback callback1 = snackbar.callback;
                    Object lock;
                    lock = manager.a;
                    // Every read and write of the fields c and d below happens while holding the
                    // monitor of the object in field a.
                    synchronized (lock) {
                        // When e(callback1) is true, the record in c takes the new duration, its
                        // pending handler messages are removed, and j is called with it; otherwise
                        // the record in d is reused or replaced.
                        if (manager.e(callback1)) {
                            // Update current Snackbar
                            BarRecord record = (BarRecord) manager.c;
                            record.duration = duration;

                            // Reset timeout and reschedule
                            Handler handler = (Handler) manager.b;
                            // Using the record as the token removes only the callbacks and
                            // messages posted with that record, and leaves the handler's other
                            // messages alone.
                            handler.removeCallbacksAndMessages(record);
                            manager.j((BarRecord) manager.c);
                        } else {
                            BarRecord next = (BarRecord) manager.d;
                            boolean matchesNext = false;
                            // The callback is compared by identity with ==, so a distinct but
                            // equal callback object does not count as a match.
                            if (next != null && next.callback.get() == callback1) {
                                matchesNext = true;
                            }
                            // The pending record either takes the new duration or is replaced by a
                            // new BarRecord, so field d still holds a single record afterwards.
                            if (matchesNext) {
                                // Update next-in-line Snackbar
                                ((BarRecord) manager.d).duration = duration;
                            } else {
                                // Create a new pending Snackbar record
                                manager.d = new BarRecord(duration, callback1);
                            }

                            // Attempt to show the pending Snackbar
                            BarRecord current = (BarRecord) manager.c;
                            // When c is null, or a(current, 4) returns false, c is cleared and k
                            // is called; when a returns true, the current record is left in place.
                            if (current == null || !manager.a(current, 4)) {
                                // No Snackbar active → clear current and advance queue
                                manager.c = null;
                                manager.k();
                            }
                        }
                    }
                } else {
                    // The exception leaves onMenuItemSelected, so the drawer call after the chain
                    // is skipped for this selection.
                    throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                }
            } else if (id == R.id.nav_apk_reset_magnification) {
                // Reset magnification to default
                ZoomableTextView result = activity.findViewById(R.id.result);
                // The field is set before applyZoom is called, so that call sees a scale of 1.0f.
                result.zoomScale = 1.0f;
                result.applyZoom();

                // Close the drawer
                drawerLayout.d(false);
            } else if (id == R.id.nav_apk_set_default) {
                // Toggle the bookmark
                activity.toggleBookmark(searchBar, status);
            } else if (id == R.id.nav_refresh) {
                // Restart the activity itself
                MainActivity.restartActivity(activity);
            } else if (id == R.id.nav_apk_exit_app) {
                // Clear stored images to free memory
                MainActivity.primaryBitmap = null;
                // Both static fields are cleared before finishAffinity, so any code in this
                // process that reads them afterwards gets null.
                MainActivity.secondaryBitmap = null;

                // Close all activities of the app
                activity.finishAffinity();
            } else if (id == R.id.nav_apk_update) {
                // Reset update flags to allow a fresh update check
                activity.updateInProgress = false;
                // updateCheckPending is true only while the handleSearch call below runs and is
                // set back to false as soon as it returns.
                activity.updateCheckPending = true;

                // Run the ^UPDATE search
                EditText output = activity.findViewById(R.id.searchBox);
                TextView updateResult = activity.findViewById(R.id.result);
                // Unlike the other searches, the command is not written into a field first, and
                // the two views are fetched by ID rather than taken from ActivityViews.
                activity.handleSearch("^UPDATE", output, updateResult, activity);

                // Reset the update pending flag
                activity.updateCheckPending = false;
            } else if (id == R.id.nav_apk_system_message) {
                // Load the system message in a coroutine, adding a job to the context when it has none
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                // When the io dispatcher's context has no element under Job.Key, it is combined
                // with a new job before being wrapped for the launch.
                BuildersKt.launch(
                        new ContextScope(ioDispatcher.get(Job.Key) == null
                                ? ioDispatcher.plus(new JobImpl(null)) : ioDispatcher),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new SystemMessageLoader(activity)
                );

            } else if (id == R.id.nav_apk_search_random) {
                // Run the ^RAND search
                searchBar.setText("^RAND");
                // Each navigation search writes its command into the search field and then passes
                // the same string, with the field and the status view, to handleSearch, so the
                // field shows the command that ran.
                activity.handleSearch("^RAND", searchBar, status, activity);
            } else if (id == R.id.nav_apk_search_back) {
                // Run the ^LAST search
                searchBar.setText("^LAST");
                activity.handleSearch("^LAST", searchBar, status, activity);
            } else if (id == R.id.nav_apk_search_next) {
                // Run the ^NEXT search
                searchBar.setText("^NEXT");
                activity.handleSearch("^NEXT", searchBar, status, activity);
            } else if (id == R.id.nav_apk_search_previous) {
                // Run the ^PREV search
                searchBar.setText("^PREV");
                activity.handleSearch("^PREV", searchBar, status, activity);
            } else if (id == R.id.nav_credits) {
                // Display application credits in the result views
                View found = activity.findViewById(R.id.result);
                // The views are looked up by ID on every selection, and each cast throws a
                // ClassCastException if the layout gives that ID a different view type.
                TextView result = (TextView) found;
                found = activity.findViewById(R.id.nextButtonCnr);
                View nextButtonCnr = found;
                found = activity.findViewById(R.id.randomButton);
                ImageView randomButton = (ImageView) found;
                found = activity.findViewById(R.id.nextButton);
                ImageView nextButton = (ImageView) found;
                found = activity.findViewById(R.id.previousButton);
                TextView previousButton = (TextView) found;
                found = activity.findViewById(R.id.prevButtonCnr);
                TextView prevButtonCnr = (TextView) found;
                found = activity.findViewById(R.id.imageView);
                // found holds the imageView lookup at this point; the text, the seven views and
                // the search field are passed in the fixed order of the showNoResult parameters.
                activity.showNoResult("Recordvault Mobile Express version 2.2  © 2026\n('Shinkansen')\nAuthor: Sam Carter\nReleased: January 2026\n  \n\"The first app to use the Recordvault API!\"\n\n■ COMPATIBILITY: ■\nAndroid 12 or higher with Internet connection.\n                      \n■ SHORTCUT COMMANDS: ■\nALL:\nList all records available to app\n           \n^FIRST:\nList absolute first record in database (1)\n           \n^LAST:\nList latest record added to database\n           \n^TEST:\nRequest a test record from the server (0 is not a valid entry)\n           \n^UPDATE:\nCheck if an update to Recordvault Mobile Express is available.\n                      \n■ PICTURE VIEWER: ■\nTap on an artist's image or logo to view in a separate window.\n           \nWhen viewing images can be magnified by pinching the screen or tapping TWICE: \n1 = 25%\n2 = 50%\n3 = Full Pixel\n4 = Return to normal.\nNOTE: Not all pictures will expand due to their formatting.\n                       \n■ MAGNIFYING TEXT: ■\nPinch screen and spread fingers to increase or decrease text size or tap twice:\n1 = +50%\n2 = return to default.\nYou can also return to default via the drop-down menu.\n                      \n■ USING NAVIGATION ICONS: ■\nIn order from left to right:\n\n🎲 Dice:\nView Random\n\n« Left Chevrons:\nView Back 1 Record\n\n🔄 Directed Circle:\nReload Record\n\n★ Star: Bookmark\n(Blue = Bookmark stored / Blank = None). Resets after each use\n\n» Right Chevrons:\nView Next Record\n\n⏭ Arrow(s) to Wall:\nView Latest Record\n           \nThe back navigation button provided by your device is disabled, please use the in-app controls. Back navigation is only available when magnifying images.\n---------------------------------\nYour settings for text size and bookmark are kept when you close the app.\n---------------------------------\nThe program will notify you when a new update is available.\n- Allow uploads from this app in your security functions.\n---------------------------------\nUse the ^ (SHIFT-6) also for artists whose names are numbers (IE: ^1914).\n---------------------------------\nFor further information contact our website: https://www.recordvault.example.\n\nThere is a desktop version of this app available.", result, nextButtonCnr, randomButton, nextButton, previousButton, prevButtonCnr, (ImageView) found, searchBar);
            } else if (id == R.id.nav_disclaimer) {
                // Display application disclaimer in the result views
                View found = activity.findViewById(R.id.result);
                // Same lookups as the credits branch, in the same order; only the text passed to
                // showNoResult differs.
                TextView result1 = (TextView) found;
                found = activity.findViewById(R.id.nextButtonCnr);
                View nextButtonCnr1 = found;
                found = activity.findViewById(R.id.randomButton);
                ImageView randomButton1 = (ImageView) found;
                found = activity.findViewById(R.id.nextButton);
                ImageView nextButton1 = (ImageView) found;
                found = activity.findViewById(R.id.previousButton);
                TextView previousButton1 = (TextView) found;
                found = activity.findViewById(R.id.prevButtonCnr);
                TextView prevButtonCnr1 = (TextView) found;
                found = activity.findViewById(R.id.imageView);
                activity.showNoResult("Recordvault Mobile Express version 2.2  © 2026\n('Shinkansen')\nAuthor: Sam Carter\nReleased: January 2026\n\n■ WARRANTY: ■\nAlthough every effort is made to ensure quality, there is no warranty associated with this application. You use this software AS-IS and at your own risk. The author, Recordvault, and any of its associates and affiliates are not responsible for any damages that may occur from your ability to use or not use this application.\n\n■ LICENSE: ■\nThis software may be distributed freely as long as it is unmodified and distributed free of charge.\n\nImages used in this software are held under copyright of their respective owner(s) and are used under various licenses, including but not limited to: Proprietary, Creative Commons, Fair Use, and Public Domain. Use of these images outside of this application may require you to obtain your own licensing. Text and images are not stored on your device.\n\nAll other unauthorized reproduction or distribution of this application and its content is strictly prohibited.\n\n■ PRIVACY: ■\nNo data other than the application itself is stored on your device beyond the application's use.\n\nAll communication with the Recordvault server is aggregated data used only for purposes of necessary product use and development statistics. No personally identifiable information is collected.\n\n■ JURISDICTION: ■\nAny disputes arising from use of this application are to be adjudicated in a competent court of justice in Ontario, Canada.\n\nThis software, terms of service, and access to the Recordvault server may be changed at any time without notice.\n\nFor further information contact our website: https://www.recordvault.example", result1, nextButtonCnr1, randomButton1, nextButton1, previousButton1, prevButtonCnr1, (ImageView) found, searchBar);
            }

            // Close the navigation drawer
            drawerLayout.d(false);
            // Returning true reports the selection as handled to the menu, even for an ID that
            // matched no branch.
            return true;
        }
        // Reached only when field j is null; nothing else happens in that case, not even the
        // drawer call.
        return false;
    }

    /**
     * The MenuContainer argument is ignored, and no field of the listener or the view changes
     * here.
     */
    @Override
    public void onMenuModeChange(MenuContainer menu) {
        // Nothing to do.
    }

}
