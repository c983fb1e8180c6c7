// Stand-in for Kotlin's String.replace under another name; hands on to Kotlin's library.
package text

object TextReplace {
    @JvmStatic
    fun replaceAll(text: String, oldValue: String, newValue: String) = text.replace(oldValue, newValue)
}
