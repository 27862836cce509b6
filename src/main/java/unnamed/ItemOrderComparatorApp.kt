package unnamed

/**
 * The app's modes of ItemOrderComparator: 18, the Naji plate list's rows by revocation; 23 to 26,
 * the internet packages by title or price (PriceListAdapter.applySort). (The library modes merged
 * into the same class stand in ItemOrderComparator.java.)
 */
class ItemOrderComparator(@JvmField val mode: Int) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int = when (mode) {
        // The arguments are swapped, so titles sort in descending order. Mode 25 sorts them in
        // ascending order.
        23 -> compareValues((right as TopUpProduct).title, (left as TopUpProduct).title)
        24 -> (left as TopUpProduct).price.compareTo((right as TopUpProduct).price)
        25 -> compareValues((left as TopUpProduct).title, (right as TopUpProduct).title)
        // Price descending. Mode 24 sorts by price ascending.
        26 -> (right as TopUpProduct).price.compareTo((left as TopUpProduct).price)
        else -> {
            val revoked1 = (left as RevocableItem).revoked
            val revoked2 = (right as RevocableItem).revoked
            // Boolean false sorts before true, so non-revoked items come first.
            revoked1.compareTo(revoked2)
        }
    }
}
