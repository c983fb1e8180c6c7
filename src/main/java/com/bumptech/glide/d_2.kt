// Helpers under another name. l is the app's own: it reads the record count into recordIndex.
// e is an emoji library internal that nothing in this program reaches.
package com.bumptech.glide

import android.content.Context
import androidx.emoji2.text.g_2
import com.example.diskeryexpressmobile.MainActivity

object d_2 {
    /** Reads the record count from the COUNT endpoint into [MainActivity.recordIndex]. */
    @JvmStatic
    suspend fun l(activity: MainActivity, context: Context) {
        activity.recordIndex = activity.fetchAlbumText(context)
    }

    @JvmStatic
    fun e(loader: Any?): g_2? = null
}
