package app.ui

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.example.diskeryexpressmobile.MainActivity

/**
 * Prepares the records, makes [MainActivity.recordIndex] the current record and loads it.
 */
suspend fun initRecordJob(
    activity: MainActivity,
    context: Context,
    inputField: EditText,
    outputView: TextView,
) {
    com.bumptech.glide.d_2.l(activity, context)
    activity.currentRecordId = activity.recordIndex
    activity.loadRecord(activity.recordIndex, inputField, outputView)
}
