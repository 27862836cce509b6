package unnamed

/** Text helpers; each keeps the argument order its callers use. */
object StringUtils {
    @JvmStatic
    fun contains(text: CharSequence?, other: CharSequence, ignoreCase: Boolean): Boolean =
        text?.contains(other, ignoreCase) ?: false

    @JvmStatic
    fun contains(text: CharSequence, char: Char): Boolean = text.contains(char)

    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)

    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun endsWith(text: CharSequence, char: Char): Boolean = text.endsWith(char)

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    /** The first count characters of text, or all of it when it is shorter. */
    @JvmStatic
    fun truncate(count: Int, text: String): String = text.take(count)

    @JvmStatic
    fun drop(count: Int, text: String): String = text.drop(count)

    @JvmStatic
    fun removePrefix(prefix: String, text: String): String = text.removePrefix(prefix)

    @JvmStatic
    fun removeSuffix(text: String, suffix: String): String = text.removeSuffix(suffix)
}
