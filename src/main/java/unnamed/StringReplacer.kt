package unnamed

/** Replaces and tests text for the link handling. */
object StringReplacer {
    /** Every occurrence of oldValue in text becomes newValue. */
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
