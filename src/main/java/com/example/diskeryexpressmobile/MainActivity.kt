/*
 * Drives the main screen. onCreate wires the search box, the navigation buttons, the picture
 * views, the drawer and back handling, then starts the first record load in a MainScope that
 * onDestroy cancels. Searches and commands go through handleSearch, which picks a job or calls
 * loadRecord; loadRecord sends the encoded request through DashboardLoader and sets hasResult once
 * that returns. The three fetch helpers share keepScreenOn: it runs a keep task on the main
 * thread, the request on the IO dispatcher, and a clear task afterwards even when the request
 * fails or is cancelled. The companion holds the server constants, the version comparison and the
 * formatters that turn server JSON into display text.
 */
package com.example.diskeryexpressmobile

import activities.BaseActivity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import app.ui.ActivityViews
import app.ui.BackCallbackHelper
import app.ui.BackNavigationCallback
import app.ui.BandLogoLayoutListener
import app.ui.ClearKeepScreenFlagTask
import app.ui.ClearKeepScreenIfAttachedTask
import app.ui.DashboardLoader
import app.ui.DialogActionListener
import app.ui.DismissDialogListener
import app.ui.ExitDialogListener
import app.ui.FetchJsonTask
import app.ui.FetchNewVersionTask
import app.ui.FetchSysMessageTask
import app.ui.FetchUserCountTask
import app.ui.FillInputClickListener
import app.ui.IgnoreUpdateDialogListener
import app.ui.ImageViewerClickListener
import app.ui.ImeActionListener
import app.ui.InputClickListener
import app.ui.KeepScreenFlagIfAttachedTask
import app.ui.KeepScreenFlagTask
import app.ui.KeepScreenOnIfAttachedTask
import app.ui.OnBackCallback
import app.ui.ScreenFlagClearer
import app.ui.TaskRunner
import app.ui.checkUpdateJob
import app.ui.downloadAndVerifyJob
import app.ui.initRecordJob
import app.ui.nextRecordJob
import app.ui.randomRecordJob
import app.ui.updateVersionCheckJob
import com.google.android.material.navigation.NavigationView
import dialogs.DialogBuilder
import json.JsonObjectNode
import java.io.File
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * The main screen: the search box, the navigation icons, the record and its pictures, and the
 * drawer menu. Every record comes from the records server through [DashboardLoader].
 */
class MainActivity : BaseActivity() {

    /**
     * Sent after the slash in the User-Agent header that openApiConnection sets.
     */
    @JvmField val appVersion = APP_VERSION
    @JvmField var pendingLogo = ""
    @JvmField var bandLogoUrl = ""
    /**
     * Written by d_2.l from fetchAlbumText's result, and holds "0" until that has run.
     */
    @JvmField var recordIndex = "0"
    /**
     * The record that ^PREV steps back from and that toggleBookmark stores; a value that is not a
     * number counts as 0 in ^PREV.
     */
    @JvmField var currentRecordId = "0"
    @JvmField var lastViewedId = "0"
    @JvmField var currentName = ""
    @JvmField var currentQuery = ""
    @JvmField var latestVersion = ""
    @JvmField var newVersion = ""
    @JvmField var ignoredUpdateVersion: String? = null
    @JvmField var systemMessageShown = false
    /**
     * Read and set by showMessage, so a second call while it is true shows no second prompt.
     */
    @JvmField var updateInProgress = false
    @JvmField var updateCheckPending = false
    /**
     * Set by loadRecord after DashboardLoader returns, and cleared by reloadLastRecord and
     * showNoResult; the tests poll it to learn that a load has finished.
     */
    @JvmField var hasResult = false
    @JvmField var busy = false

    /**
     * Main-thread scope for the jobs that onCreate, handleSearch and downloadUpdate launch, so
     * cancelling it in onDestroy stops them all.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val drawer = requireViewById<DrawerLayout>(R.id.drawer_layout)
        val searchBox = requireViewById<EditText>(R.id.searchBox)
        val result = requireViewById<TextView>(R.id.result)
        val searchButton = requireViewById<Button>(R.id.searchButton)
        val navigation = requireViewById<NavigationView>(R.id.nav_view)
        navigation.inflateMenu(R.menu.drawer_menu)
        navigation.setNavigationItemSelectedListener(ActivityViews(this, drawer, searchBox, result))
        requireViewById<View>(R.id.menuButton).setOnClickListener { drawer.open() }

        searchButton.setOnClickListener(InputClickListener(searchBox, this, result))
        searchBox.setOnEditorActionListener(ImeActionListener(searchButton))
        // These buttons pass the same ^ command strings that handleSearch matches on.
        requireViewById<View>(R.id.randomButton).setOnClickListener(FillInputClickListener(searchBox, result, this, "^RAND"))
        requireViewById<View>(R.id.previousButton).setOnClickListener(FillInputClickListener(searchBox, result, this, "^PREV"))
        requireViewById<View>(R.id.prevButtonCnr).setOnClickListener(InputClickListener(this, searchBox, result, 0))
        requireViewById<View>(R.id.imageView).setOnClickListener(InputClickListener(this, searchBox, result, 1))
        requireViewById<View>(R.id.nextButton).setOnClickListener(FillInputClickListener(searchBox, result, this, "^NEXT"))
        requireViewById<View>(R.id.nextButtonCnr).setOnClickListener(FillInputClickListener(searchBox, result, this, "^LAST"))
        requireViewById<View>(R.id.refreshButton).setOnClickListener(InputClickListener(this, searchBox, result, 2))

        val bandLogo = requireViewById<ImageView>(R.id.band_logo)
        requireViewById<View>(R.id.band_image).setOnClickListener(ImageViewerClickListener(this, 1))
        bandLogo.setOnClickListener(ImageViewerClickListener(this, 0))
        requireViewById<View>(R.id.band_logo_landscape).setOnClickListener(ImageViewerClickListener(this, 0))
        bandLogo.viewTreeObserver.addOnGlobalLayoutListener(BandLogoLayoutListener(bandLogo, this))

        // OnBackInvokedDispatcher exists only from API 33; on older devices a back press arrives
        // at onBackPressed instead.
        if (Build.VERSION.SDK_INT >= 33) {
            BackCallbackHelper.registerDefaultCallback(onBackInvokedDispatcher, OnBackCallback(0, this))
        }
        // Sets the star icon from the stored preference before the first load begins.
        showBookmark()
        // The first record loads inside the scope, so onCreate returns before the server answers.
        scope.launch { initRecordJob(this@MainActivity, this@MainActivity, searchBox, result) }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    @Deprecated("Below API 33 back arrives here")
    override fun onBackPressed() {
        BackNavigationCallback(this).invoke(null)
    }

    /** Runs a typed command, or asks the server for a name, a record number or a list. */
    fun handleSearch(query: String, input: EditText, display: TextView, context: MainActivity) {
        // Only the surrounding whitespace is dropped. The match below ignores case through
        // uppercase, so "^rand" works, but loadRecord receives the trimmed text in its original
        // case.
        val command = query.trim()
        // A blank or all-space query stops here with a toast and starts no job.
        if (command.isEmpty()) {
            Toast.makeText(context, "Please type an artist, a record number or a command.", Toast.LENGTH_SHORT).show()
            return
        }
        // Started at once, so the command is chosen while updateCheckPending still holds.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            when (command.uppercase()) {
                "^RAND" -> randomRecordJob(context, context, input, display)
                "^LAST" -> initRecordJob(context, context, input, display)
                "^NEXT" -> nextRecordJob(context, context, input, display)
                "^PREV" -> {
                    // Example: currentRecordId "5" loads "4". A value of "1" or "0", or one that
                    // is not a number, shows the start-of-records alert and loads "1".
                    val current = currentRecordId.toIntOrNull() ?: 0
                    val previous = if (current <= 1) {
                        showAlert(context, "Start of Available Records", "Notice", false)
                        "1"
                    } else {
                        (current - 1).toString()
                    }
                    loadRecord(previous, input, display)
                }
                "^UPDATE" -> if (updateCheckPending) updateVersionCheckJob(context, context) else checkUpdateJob(context)
                else -> loadRecord(command, input, display)
            }
        }
    }

    /**
     * Asks the server for one record by id or name and waits for DashboardLoader to finish.
     * hasResult is set only after that, so it keeps its old value if the loader throws.
     */
    suspend fun loadRecord(id: String, input: EditText, output: TextView) {
        // The id is URL-encoded as form data, so "a b" is sent as NAME=a+b and "#" is sent as %23.
        val endpoint = "$API?NAME=" + URLEncoder.encode(id, "UTF-8")
        DashboardLoader(this, window, requireViewById<ProgressBar>(R.id.progressBar), requireViewById<Button>(R.id.refreshButton),
            endpoint, this, input, output).invokeSuspend()
        hasResult = true
    }

    /**
     * Whatever FetchJsonTask returns is cast, so a result of any other type throws
     * ClassCastException here.
     */
    suspend fun fetchJson(endpoint: String, context: MainActivity): JsonObjectNode =
        FetchJsonTask(this, endpoint, context, null).invoke(null, null) as JsonObjectNode

    /** The record count, from the COUNT endpoint. */
    suspend fun fetchAlbumText(context: Context?): String = keepScreenOn(
        { KeepScreenFlagIfAttachedTask(window, null).invoke(null, null) },
        { ClearKeepScreenIfAttachedTask(window, null).invoke(null, null) },
    ) { FetchUserCountTask(this, context, null).invoke(null, null) } as String

    /** The newest app version, from the COUNT endpoint. */
    suspend fun fetchSummary(context: Context?): String? = keepScreenOn(
        { KeepScreenOnIfAttachedTask(window, null).invoke(null, null) },
        { ScreenFlagClearer(window, null).invoke(null, null) },
    ) { FetchNewVersionTask(this, context, null).invoke(null, null) } as String?

    private suspend fun keepScreenOn(keep: () -> Any?, clear: () -> Any?, fetch: () -> Any?): Any? {
        // The keep step runs on the main thread before the request starts.
        withContext(Dispatchers.Main) { keep() }
        try {
            // The request runs on the IO dispatcher; its value, or its exception, passes out once
            // the finally block has run.
            return withContext(Dispatchers.IO) { fetch() }
        } finally {
            // NonCancellable lets the clear step run while the caller is being cancelled, where
            // withContext would otherwise throw at once. A cancelled or failed request therefore
            // still undoes the keep step.
            withContext(NonCancellable + Dispatchers.Main) { clear() }
        }
    }

    /**
     * Decides from the stored preference, not from the star icon. With no bookmark it saves
     * currentRecordId; with a bookmark it opens that record.
     */
    fun toggleBookmark(input: EditText, display: TextView) {
        val preferences = getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val bookmark = preferences.getString(BOOKMARK, null)
        if (bookmark == null) {
            // apply returns before the write reaches disk, but later reads in this process see the
            // new value at once.
            preferences.edit().putString(BOOKMARK, currentRecordId).apply()
            Toast.makeText(this, "Bookmark stored: record $currentRecordId", Toast.LENGTH_SHORT).show()
        } else {
            // A stored bookmark is used once and then cleared.
            preferences.edit().remove(BOOKMARK).apply()
            input.setText(bookmark)
            // The search is launched before showBookmark below, which then shows the empty star
            // because the bookmark was removed.
            handleSearch(bookmark, input, display, this)
        }
        showBookmark()
    }

    private fun showBookmark() {
        val stored = getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains(BOOKMARK)
        requireViewById<ImageView>(R.id.imageView).setImageResource(if (stored) R.drawable.star_on else R.drawable.star_off)
    }

    fun reloadLastRecord() {
        hasResult = false
    }

    /**
     * controls must hold at least one view and must end with the EditText: last() throws on an
     * empty array, and the cast fails for any other type.
     */
    fun showNoResult(text: String, result: TextView, vararg controls: View) {
        hasResult = false
        result.text = text
        for (control in controls) control.visibility = View.VISIBLE
        (controls.last() as EditText).text.clear()
        val scrollView = requireViewById<View>(R.id.overviewScrollView)
        // Posted rather than run now, so it runs from the view's queue after this method returns.
        scrollView.post(TaskRunner(1, scrollView))
    }

    fun openLink(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * With exit true the dialog cannot be cancelled, so OK and its ExitDialogListener are the only
     * way out; with false it can also be cancelled.
     */
    fun showAlert(context: MainActivity, message: String, title: String, exit: Boolean) {
        val builder = DialogBuilder(context)
        builder.params.title = title
        builder.params.message = message
        builder.params.positiveText = "OK"
        builder.params.positiveListener = ExitDialogListener(exit, context)
        builder.params.cancelable = !exit
        builder.create().show()
    }

    fun showMessage(version: String) {
        // One prompt until the update is dealt with or checked again from the drawer.
        if (!updateInProgress) {
            updateInProgress = true
            // Kept so that downloadUpdate can build the file name from it.
            latestVersion = version
            showUpdateDialog(version)
        }
    }

    /**
     * Offers three buttons: Download goes to DialogActionListener with mode 0, and Ignore hands
     * the offered version to IgnoreUpdateDialogListener.
     */
    fun showUpdateDialog(version: String) {
        val builder = DialogBuilder(this)
        builder.params.title = "Update Available"
        builder.params.message = "Recordvault Mobile Express $version is available. Download it now?"
        builder.params.positiveText = "Download"
        builder.params.positiveListener = DialogActionListener(0, this)
        builder.params.negativeText = "Ignore"
        builder.params.negativeListener = IgnoreUpdateDialogListener(this, version, 0)
        builder.params.neutralText = "Close"
        builder.params.neutralListener = DismissDialogListener()
        builder.create().show()
    }

    /**
     * The progress dialog is shown before the job starts and cannot be cancelled.
     * downloadAndVerifyJob receives it together with the bar and status views from the inflated
     * layout.
     */
    fun downloadUpdate() {
        val progressView = layoutInflater.inflate(R.layout.custom_view, null)
        val builder = DialogBuilder(this)
        builder.params.title = "Downloading Update"
        builder.params.view = progressView
        builder.params.cancelable = false
        val progressDialog = builder.create()
        progressDialog.show()
        scope.launch {
            // The name is built from whatever latestVersion holds when the download starts, which
            // showMessage sets.
            downloadAndVerifyJob(progressDialog, this@MainActivity, "RecordvaultExpress-$latestVersion.apk",
                progressView.requireViewById(R.id.downloadProgress), progressView.requireViewById(R.id.downloadStatus))
        }
    }

    companion object {
        const val APP_VERSION = "2.2"
        const val API = "https://www.records.example/app.php"
        const val PREFS = "DiskeryPrefs"
        const val BOOKMARK = "bookmark"

        @JvmField var primaryBitmap: Bitmap? = null
        @JvmField var secondaryBitmap: Bitmap? = null

        @JvmStatic
        fun openApiConnection(activity: MainActivity, url: String, context: Context?): HttpsURLConnection {
            // The cast requires an https URL; an http address throws ClassCastException here.
            val connection = URL(url).openConnection() as HttpsURLConnection
            // Both timeouts are 15 seconds, given in milliseconds. A stalled connect or read then
            // throws SocketTimeoutException.
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.setRequestProperty("User-Agent", "RecordvaultExpress/${activity.appVersion}")
            return connection
        }

        /** The server's system message. */
        @JvmStatic
        suspend fun fetchRecordTitle(activity: MainActivity, context: Context?): String = activity.keepScreenOn(
            { KeepScreenFlagTask(activity.window, null).invoke(null, null) },
            { ClearKeepScreenFlagTask(activity.window, null).invoke(null, null) },
        ) { FetchSysMessageTask(activity, context, null).invoke(null, null) } as String

        /**
         * Compares dotted versions with APP_VERSION one part at a time. Missing parts and parts
         * that are not numbers count as 0. Against 2.2: "2.10" is true at the second part (10 - 2
         * = 8), "2.2.1" is true at the third part, and "2.2", "2.2.0" and "2.x" are all false.
         */
        @JvmStatic
        fun isNewerVersion(version: String): Boolean {
            val theirs = version.split('.').map { it.trim().toIntOrNull() ?: 0 }
            // APP_VERSION holds plain numbers, so toInt needs no fallback here.
            val ours = APP_VERSION.split('.').map { it.toInt() }
            for (i in 0 until maxOf(theirs.size, ours.size)) {
                val difference = theirs.getOrElse(i) { 0 } - ours.getOrElse(i) { 0 }
                if (difference != 0) return difference > 0
            }
            return false
        }

        /**
         * Rounds to the nearest pixel: 10 dp at density 1.5 gives 15 px, and 3 dp at density 2.75
         * gives 8.25, which becomes 8.
         */
        @JvmStatic
        fun dpToPx(activity: MainActivity, dp: Int): Int = (dp * activity.resources.displayMetrics.density).roundToInt()

        @JvmStatic
        fun restartActivity(activity: MainActivity) {
            // Posted to the main looper, so it can be called from any thread and runs after the
            // current message.
            Handler(Looper.getMainLooper()).post(TaskRunner(-1, activity))
        }

        /**
         * The request is typed to Bitmap and its result is delivered to a BandImageTarget built
         * from the view and kind.
         */
        @JvmStatic
        fun loadImage(activity: MainActivity, view: ImageView, url: String, kind: String) {
            val manager = com.bumptech.glide.b.c(activity)
            com.bumptech.glide.m_2(manager.a, manager, Bitmap::class.java, manager.b).x(url).w(app.ui.BandImageTarget(view, kind))
        }

        @JvmStatic
        fun openApkInstaller(activity: MainActivity, file: File) {
            // FLAG_ACTIVITY_NEW_TASK lets the installer start outside this activity's task, and
            // the read flag grants the installer access to the file URI.
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(intent)
        }

        /**
         * Example: matches [{"id":"12","name":"X"}] gives "Matching records:\n#12  X" followed by
         * the closing hint. A missing array leaves only the heading and the hint.
         */
        @JvmStatic
        fun formatMatchList(activity: MainActivity, dash: JsonObjectNode): String =
            lines(dash.json.optJSONArray("matches"), "Matching records:") { "#${it.optString("id")}  ${it.optString("name")}" } +
                "\n\nType a record number to open it."

        /**
         * optString returns an empty string when the key is missing, so no exception reaches the
         * caller.
         */
        @JvmStatic
        fun parseArticle(activity: MainActivity, dash: JsonObjectNode): String = dash.json.optString("article")

        /**
         * The two leading newlines separate this block from the text placed before it.
         */
        @JvmStatic
        fun formatDiscography(activity: MainActivity, dash: JsonObjectNode): String =
            "\n\n" + lines(dash.json.optJSONArray("discography"), "Discography:") { "${it.optString("year")}  ${it.optString("title")}" }

        @JvmStatic
        fun formatLinks(activity: MainActivity, dash: JsonObjectNode): String =
            "\n\n" + lines(dash.json.optJSONArray("links"), "Links:") { "${it.optString("name")}: ${it.optString("url")}" }

        /**
         * Writes the heading, then one line for each array element; a null array gives the heading
         * alone. The !! is reached only inside the loop, whose count is 0 when items is null, and
         * a non-object element makes getJSONObject throw.
         */
        private fun lines(items: JSONArray?, heading: String, line: (org.json.JSONObject) -> String): String {
            val builder = StringBuilder(heading)
            for (i in 0 until (items?.length() ?: 0)) builder.append('\n').append(line(items!!.getJSONObject(i)))
            return builder.toString()
        }
    }
}
