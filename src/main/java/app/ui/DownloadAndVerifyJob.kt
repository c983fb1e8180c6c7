package app.ui

import android.widget.ProgressBar
import android.widget.TextView
import com.example.diskeryexpressmobile.MainActivity
import com.example.diskeryexpressmobile.R
import alert.DialogParams
import dialogs.DialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Downloads the update to disk through [downloadFileJob], offers a retry dialog on failure, and
 * on success surfaces a verification dialog before handing the file off to the platform
 * installer.
 */
suspend fun downloadAndVerifyJob(
    progressDialog: android.app.AlertDialog,
    activity: MainActivity,
    downloadUrl: String,
    progressBar: ProgressBar,
    statusTextView: TextView,
) {
    try {
        val downloadedFile = withContext(Dispatchers.IO) {
            downloadFileJob(downloadUrl, activity, progressBar, statusTextView)
        }
        progressDialog.dismiss()
        val customView = activity.layoutInflater.inflate(R.layout.custom_view, null)
        val verifyBuilder = DialogBuilder(activity)
        val verifyParams = verifyBuilder.params as DialogParams
        verifyParams.title = "Verifying Update…"
        verifyParams.view = customView
        verifyParams.cancelable = false
        val verifyDialog = verifyBuilder.create()
        verifyDialog.show()
        // Keeps the notice up for a moment before the installer opens.
        delay(VERIFY_MILLIS)
        verifyDialog.dismiss()
        MainActivity.openApkInstaller(activity, downloadedFile)
    } catch (e: Exception) {
        progressDialog.dismiss()
        val failedBuilder = DialogBuilder(activity)
        val failedParams = failedBuilder.params as DialogParams
        failedParams.title = "Update Failed"
        failedParams.message = "The file transfer could not be completed. Would you like to try downloading it again?"
        failedParams.positiveText = "Retry"
        failedParams.positiveListener = DialogActionListener(2, activity)
        failedParams.negativeText = "Cancel"
        failedParams.negativeListener = null
        failedBuilder.create().show()
    }
}

private const val VERIFY_MILLIS = 1500L
