package unnamed

/**
 * The request bodies that carry one record's ID.
 */
abstract class InputBase {
    abstract val ID: Long
}
