package unnamed

/** A record named by its ID. */
abstract class IdentifiedRecord {
    abstract fun getID(): Long
}
