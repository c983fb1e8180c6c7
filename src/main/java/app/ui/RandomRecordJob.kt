package app.ui

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.example.diskeryexpressmobile.MainActivity

/**
 * Picks a uniform-random record id between 1 and [MainActivity.recordIndex] (1 when there are no
 * records) and triggers a record load.
 */
suspend fun randomRecordJob(
    activity: MainActivity,
    context: Context,
    inputField: EditText,
    outputView: TextView,
) {
    com.bumptech.glide.d_2.l(activity, context)
    val catalogSize = activity.recordIndex.toIntOrNull() ?: 0
    val randomId = if (catalogSize <= 0) 1 else (1..catalogSize).random()
    activity.loadRecord(randomId.toString(), inputField, outputView)
}
