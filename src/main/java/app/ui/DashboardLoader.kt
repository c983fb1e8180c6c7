/*
 * Loads one dashboard JSON document and spreads its parts over the activity's state and screen.
 * invokeSuspend first shows the progress bar, disables refresh and keeps the screen on, all on the
 * main thread. It then fetches on the IO dispatcher and updates activity fields from the response.
 * Each visible piece goes to its own task on Dispatchers.Main. A version mismatch shows only a
 * notice, and any exception goes to the error task, but the finally block always restores the
 * screen flag and the button.
 */
package app.ui

import android.content.Context
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.example.diskeryexpressmobile.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class DashboardLoader(
    private val activity: MainActivity,
    private val window: Window,
    private val progressBar: ProgressBar,
    private val refreshButton: Button,
    private val endpoint: String,
    private val context: MainActivity,
    private val editText: EditText,
    private val textView: TextView
) {

    suspend fun invokeSuspend() {
        withContext(Dispatchers.Main) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            progressBar.isVisible = true
            refreshButton.isEnabled = false
        }

        try {
            val dash = withContext(Dispatchers.IO) {
                activity.fetchJson(endpoint, context)
            }

            // Keep the highest "max" value reported by the server
            val status = dash.getObject("status")
            // A missing or non-numeric value counts as 0, so only a larger number replaces the
            // stored index: remote "12" over local "9" stores "12", while remote "abc" never
            // replaces anything.
            val remoteMaxVerCode = status?.getPrimitive("max")?.asString()?.toIntOrNull() ?: 0
            val currentVerCode = activity.recordIndex.toIntOrNull() ?: 0
            if (remoteMaxVerCode > currentVerCode) {
                activity.recordIndex = remoteMaxVerCode.toString()
            }
            // A missing app version falls back to "0" before it is compared with the activity's
            // own version.
            val serverAppVer = dash.getObject("version")?.getPrimitive("app")?.asString() ?: "0"

            if (serverAppVer.matchesVersion(activity.appVersion)) {
                val sysMess = status?.getPrimitive("sysmess")?.asString() ?: ""; activity.currentName = sysMess

                // The flag is set before the message is launched, so a later refresh skips it
                // while the flag stays true.
                if (sysMess.isNotEmpty() && !activity.systemMessageShown) {
                    activity.systemMessageShown = true
                    withContext(Dispatchers.Main) { SystemMessageCoroutine(activity, context, null).invoke(null, null) }
                }

                val currentName = status?.getPrimitive("newver_a")?.asString() ?: ""
                val bitmap = MainActivity.primaryBitmap

                val savedIgnored = activity.getSharedPreferences("DiskeryPrefs", Context.MODE_PRIVATE)
                    .getString("ignored_update_version", null)

                activity.ignoredUpdateVersion = savedIgnored
                activity.newVersion = currentName

                // An ignored version is dropped once the server advertises a different one, so
                // ignoring applies only to that exact version.
                if (savedIgnored != null && savedIgnored != currentName) {
                    activity.getSharedPreferences("DiskeryPrefs", Context.MODE_PRIVATE).edit().remove("ignored_update_version").apply()
                }

                if (currentName.isNotEmpty() && MainActivity.isNewerVersion(currentName)) {
                    // This compares against the value read before any removal, so an outdated
                    // ignored version never suppresses the prompt for a new one.
                    if (activity.ignoredUpdateVersion != currentName) {
                        withContext(Dispatchers.Main) { ShowMessageCoroutine(activity, currentName, null).invoke(null, null) }
                    }
                }

                // Load image urls
                val images = dash.getObject("images")
                val caption = images?.getPrimitive("main_pic_caption")?.asString() ?: ""
                // Literal backslash-n pairs in the caption become real CRLF breaks, so "A\nB"
                // turns into two lines.
                val captionUrlRaw = caption.replace("\\n", "\r\n")
                activity.pendingLogo = images?.getPrimitive("main_pic_link")?.asString() ?: ""; activity.bandLogoUrl = images?.getPrimitive("main_logo_link")?.asString() ?: ""

                withContext(Dispatchers.Main) { ActivityLayoutCoroutine(activity, Ref.ObjectRef<String>().apply { element = captionUrlRaw }, null).invoke(null, null) }

                val dashboard = dash.getObject("dashboard")
                val layoutTitle = dashboard?.getPrimitive("name")?.asString() ?: ""
                val layoutId = dashboard?.getPrimitive("id")?.asString() ?: ""

                // An empty id or "0" means no record, so the previously viewed ids are left
                // unchanged.
                if (layoutId.isNotEmpty() && layoutId != "0") {
                    activity.lastViewedId = layoutId; activity.currentRecordId = layoutId
                }
                withContext(Dispatchers.Main) { ShowTextTask(activity, layoutTitle, null).invoke(null, null) }

                val dataType = status?.getPrimitive("datatype")?.asString()

                // Handle List type
                val list = if (dataType == "List") {
                    MainActivity.formatMatchList(activity, dash)
                } else {
                    // Article
                    var des = MainActivity.parseArticle(activity, dash)

                    if (dataType == "Record") {
                        des += MainActivity.formatDiscography(activity, dash)
                        des += MainActivity.formatLinks(activity, dash)
                        des += ("\nRecord ID: $layoutId")
                    }
                    des
                }

                // This makes the chosen content a String before it is wrapped for the result task.
                val contentString = "" + list
                withContext(Dispatchers.Main) { ShowResultTask(progressBar, refreshButton, activity, editText, Ref.ObjectRef<String>().apply { element = contentString }, null).invoke(null, null) }
            } else {
                // With a mismatched version no dashboard field above is touched; the user sees
                // only the notice.
                withContext(Dispatchers.Main) { VersionNoticeCoroutine(progressBar, refreshButton, editText, activity, context, null).invoke(null, null) }
            }
        } catch (e: Exception) {
            // Failures from the fetch, the parsing or any of the UI tasks above all land here and
            // are shown in the text view.
            withContext(Dispatchers.Main) { ShowErrorTask(textView, e, progressBar, refreshButton, editText, null).invoke(null, null) }
        } finally {
            // Runs even after a failure or cancellation, so the keep-screen flag set at the start
            // is always cleared and the retry button disabled at the start works again.
            withContext(NonCancellable + Dispatchers.Main) { ClearKeepScreenTask(window, null).invoke(null, null); refreshButton.isEnabled = true }
        }
    }
}
