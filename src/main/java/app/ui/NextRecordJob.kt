package app.ui

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.example.diskeryexpressmobile.MainActivity

/**
 * Validates the current record id against the maximum and triggers either a forward-seeking
 * record load or an alert dialog.
 */
suspend fun nextRecordJob(
    activity: MainActivity,
    context: Context,
    inputField: EditText,
    outputView: TextView,
) {
    com.bumptech.glide.d_2.l(activity, context)
    val current = activity.currentRecordId.toIntOrNull() ?: 0
    val max = activity.recordIndex.toIntOrNull() ?: 0
    val wrapped = if (current >= max) {
        activity.showAlert(activity, "End of Available Records", "Notice", false)
        activity.recordIndex
    } else {
        (current + 1).toString()
    }
    activity.loadRecord(wrapped, inputField, outputView)
}
