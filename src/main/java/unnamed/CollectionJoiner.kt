package unnamed

/** List helpers. */
object CollectionJoiner {
    /** The first element; an empty list throws NoSuchElementException. */
    @JvmStatic
    fun <T> first(list: List<T>): T = list.first()

    /** A read-only copy of list. */
    @JvmStatic
    fun <T> toImmutable(list: Iterable<T>): List<T> = list.toList()
}
