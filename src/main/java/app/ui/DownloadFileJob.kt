package app.ui

import android.widget.ProgressBar
import android.widget.TextView
import com.example.diskeryexpressmobile.MainActivity
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads [fileName], streams the body into a freshly created file in the activity's
 * external-files directory, and pulses the supplied progress widgets. The function suspends so
 * callers can drive it from a coroutine context (e.g. through [downloadAndVerifyJob]); progress
 * updates are dispatched onto the main dispatcher.
 *
 * Returns the on-disk `File` on success. Any underlying exception propagates to the caller for
 * retry handling.
 */
suspend fun downloadFileJob(
    fileName: String,
    activity: MainActivity,
    progressBar: ProgressBar,
    statusView: TextView,
): File {
    val url = URL("https://downloads.example/ftp/app/$fileName")
    val connection = url.openConnection() as HttpURLConnection
    connection.instanceFollowRedirects = true
    connection.setRequestProperty("User-Agent", "Mozilla/5.0")
    connection.connect()
    val fileSize = connection.contentLength
    val file = File(activity.getExternalFilesDir(null), fileName)
    connection.inputStream.use { input ->
        FileOutputStream(file).use { output ->
            if (fileSize <= 0) {
                // Unknown length: no percentage can be shown.
                withContext(Dispatchers.Main) {
                    ProgressStatusCoroutine(progressBar, statusView, null).invoke(null, null)
                }
            }
            val buffer = ByteArray(4096)
            var totalBytesCopied = 0
            while (true) {
                val bytes = input.read(buffer)
                if (bytes == -1) break
                totalBytesCopied += bytes
                output.write(buffer, 0, bytes)
                val kilobytesCopied = totalBytesCopied / 1024
                withContext(Dispatchers.Main) {
                    DownloadProgressCoroutine(fileSize, Ref.IntRef().apply { element = totalBytesCopied }, progressBar, statusView, kilobytesCopied, null).invoke(null, null)
                }
            }
        }
    }
    return file
}
