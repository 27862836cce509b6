package unnamed

/**
 * The app's mode of ItemOrderComparator: 18, the Naji plate list's rows by revocation. (The
 * library modes merged into the same class stand in ItemOrderComparator.java.)
 */
class ItemOrderComparator(@JvmField val mode: Int) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int {
        val revoked1 = (left as RevocableItem).revoked
        val revoked2 = (right as RevocableItem).revoked
        // Boolean false sorts before true, so non-revoked items come first.
        return revoked1.compareTo(revoked2)
    }
}
