package unnamed

/** Appends to the builders of the generated toString bodies. */
object GeneralUtils {
    @JvmStatic
    fun appendAll(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?): StringBuilder =
        builder.append(a).append(b).append(c).append(d)
}
