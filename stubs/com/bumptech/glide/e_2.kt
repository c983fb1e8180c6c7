// Helpers under another name. m hands on to Kotlin's coerceIn; the rest are library internals
// that nothing in this program constructs: plain shells.
package com.bumptech.glide

import android.content.Context
import android.net.Uri
import java.nio.MappedByteBuffer

class e_2 {
    fun O(repo: androidx.emoji2.text.s_2) {}

    fun L(error: Throwable) {}

    companion object {
        @JvmStatic
        fun m(value: Int, min: Int, max: Int) = value.coerceIn(min, max)

        @JvmStatic
        fun I(context: Context, uri: Uri?): MappedByteBuffer? = null
    }
}
