package unnamed

/** The bill of a payment result under the name its older callers use. */
typealias Bill2 = Bill
