// An emoji library internal under another name that nothing in this program reaches: a plain
// shell.
package com.bumptech.glide

import emojimeta.MetadataList
import java.nio.MappedByteBuffer

object c_2 {
    @JvmStatic
    fun U(buffer: MappedByteBuffer): MetadataList = MetadataList()
}
