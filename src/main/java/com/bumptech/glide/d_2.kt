// Helpers under another name. l is the app's own: it reads the record count into recordIndex.
// The others hand on to Kotlin's library, and e is an emoji library internal that nothing in this
// program reaches.
package com.bumptech.glide

import android.content.Context
import androidx.emoji2.text.g_2
import com.example.diskeryexpressmobile.MainActivity
import java.io.Reader
import kotlin.coroutines.CoroutineContext

object d_2 {
    /** Reads the record count from the COUNT endpoint into [MainActivity.recordIndex]. */
    @JvmStatic
    suspend fun l(activity: MainActivity, context: Context) {
        activity.recordIndex = activity.fetchAlbumText(context)
    }

    /** Rethrows a failure that a block is resumed with. */
    @JvmStatic
    fun d0(result: Any?) {
        if (result is Throwable) throw result
    }

    @JvmStatic
    fun M(reader: Reader): String = reader.readText()

    @JvmStatic
    fun L(context: CoroutineContext, element: CoroutineContext): CoroutineContext = context + element

    @JvmStatic
    fun e(loader: Any?): g_2? = null
}
