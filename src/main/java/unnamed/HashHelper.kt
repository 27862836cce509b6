package unnamed

/** Pieces of the generated hashCode and toString bodies of the model classes. */
object HashHelper {
    /** One step of a field-by-field hash: (hash + value's hash) times multiplier; null adds 0. */
    @JvmStatic
    fun addHash(hash: Int, multiplier: Int, value: Any?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

    @JvmStatic
    fun startBuilder(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)

    @JvmStatic
    fun concat(a: String?, b: String?, c: String?): String = StringBuilder().append(a).append(b).append(c).toString()

    @JvmStatic
    fun concat(a: String?, b: String?, c: String?, d: String?, e: String?): String = startBuilder(a, b, c, d, e).toString()

    @JvmStatic
    fun appendLongAndStrings(value: Long, a: String?, b: String?, builder: StringBuilder): StringBuilder =
        builder.append(value).append(a).append(b)
}

/** Appends to the builders of the generated toString bodies. */
object GeneralUtils {
    @JvmStatic
    fun appendAll(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?): StringBuilder =
        builder.append(a).append(b).append(c).append(d)
}
