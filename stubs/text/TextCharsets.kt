// Stand-in for Kotlin's Charsets under another name; hands on to Kotlin's library.
package text

object TextCharsets {
    @JvmField
    val DEFAULT = Charsets.UTF_8
}
