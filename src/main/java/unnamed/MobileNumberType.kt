package unnamed

/**
 * A mobile bill inquiry's input: the number and, where the operator asks for it, the bill type.
 */
abstract class MobileNumberType {
    abstract val MobileNumber: String
    abstract val Type: String?
}
