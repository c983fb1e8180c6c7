package app.ui

import android.widget.ProgressBar
import android.widget.TextView
import com.example.diskeryexpressmobile.MainActivity
import com.example.diskeryexpressmobile.R
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Downloads the update to disk through [downloadFileJob], offers a retry dialog on failure, and
 * on success surfaces a verification dialog before handing the file off to the platform
 * installer.
 */
suspend fun downloadAndVerifyJob(
    progressDialog: e.h_2,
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
        val verifyBuilder = F.k_2(activity)
        val verifyParams = verifyBuilder.b as e.d_2
        verifyParams.d = "Verifying Update…"
        verifyParams.o = customView
        verifyParams.k = false
        val verifyDialog = verifyBuilder.a()
        verifyDialog.show()
        // Suspends until the context's delay implementation resumes the continuation.
        suspendCancellableCoroutine<Unit> { continuation ->
            val interceptor = continuation.context[ContinuationInterceptor]
            ((interceptor as? L1.x_2) ?: L1.w_2.a).b(continuation)
        }
        verifyDialog.dismiss()
        MainActivity.openApkInstaller(activity, downloadedFile)
    } catch (e: Exception) {
        progressDialog.dismiss()
        val failedBuilder = F.k_2(activity)
        val failedParams = failedBuilder.b as e.d_2
        failedParams.d = "Update Failed"
        failedParams.f = "The file transfer could not be completed. Would you like to try downloading it again?"
        failedParams.g = "Retry"
        failedParams.h = DialogActionListener(2, activity)
        failedParams.i = "Cancel"
        failedParams.j = null
        failedBuilder.a().show()
    }
}
