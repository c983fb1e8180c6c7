// Library internals under another name that nothing in this program constructs: plain shells.
package com.bumptech.glide

import android.content.Context
import android.net.Uri
import java.nio.MappedByteBuffer

class e_2 {
    fun O(repo: androidx.emoji2.text.s_2) {}

    fun L(error: Throwable) {}

    companion object {
        @JvmStatic
        fun I(context: Context, uri: Uri?): MappedByteBuffer? = null
    }
}
