package unnamed

object ListUtils {
    /** The element at index, or null when index is outside list. */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)
}
