package app.ui

import android.widget.Toast
import com.example.diskeryexpressmobile.MainActivity

/**
 * Performs a suspending version check via [MainActivity.fetchSummary] and feeds the result into
 * [MainActivity.showUpdateDialog], toasting on failure.
 */
suspend fun checkUpdateJob(activity: MainActivity) {
    val str = activity.fetchSummary(activity) ?: "0"
    if (str == "0") {
        Toast.makeText(activity, "Unable to check for updates.", Toast.LENGTH_LONG).show()
        return
    }
    activity.latestVersion = str
    activity.showUpdateDialog(str)
}
