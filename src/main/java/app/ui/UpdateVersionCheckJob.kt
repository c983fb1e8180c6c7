package app.ui

import android.widget.Toast
import com.example.diskeryexpressmobile.MainActivity

/**
 * Performs a suspending version check via [MainActivity.fetchSummary] and routes the result into
 * [MainActivity.showUpdateDialog] with toast feedback.
 */
suspend fun updateVersionCheckJob(
    activity: MainActivity,
    toastHost: MainActivity,
) {
    val fetched = activity.fetchSummary(toastHost) ?: run {
        Toast.makeText(toastHost, "Unable to check for updates.", Toast.LENGTH_LONG).show()
        return
    }
    val normalised = fetched.ifBlank { "0" }
    if (!MainActivity.isNewerVersion(normalised)) {
        Toast.makeText(toastHost, "No new version available.", Toast.LENGTH_LONG).show()
        return
    }
    activity.latestVersion = normalised
    activity.showUpdateDialog(normalised)
}
