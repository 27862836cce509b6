package unnamed

/** A row that can be revoked; revoked rows sort after the rest (ItemOrderComparator mode 18). */
interface RevocableItem {
    val revoked: Boolean
}
