// Helpers under another name. k closes a resource after a failure the way Kotlin's use does; U
// is a library internal that nothing in this program reaches: a plain shell.
package com.bumptech.glide

import emojimeta.MetadataList
import java.io.Closeable
import java.nio.MappedByteBuffer

object c_2 {
    @JvmStatic
    fun k(closeable: Closeable?, cause: Throwable?) {
        try {
            closeable?.close()
        } catch (closeError: Throwable) {
            cause?.addSuppressed(closeError)
        }
    }

    @JvmStatic
    fun U(buffer: MappedByteBuffer): MetadataList = MetadataList()
}
