package unnamed

/**
 * A paid or payable bill record that may also be settled at once from the wallet: whether it was
 * settled, its settlement status and the name shown for it, and whether it can be settled.
 */
interface PayableItem {
    val settled: Boolean
    val settlementStatus: String
    val settlementStatusShowName: String
    val validForSettlement: Boolean
}
