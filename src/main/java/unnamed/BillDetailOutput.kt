package unnamed

/**
 * Wraps one BillTransaction under the key "Detail".
 */
data class BillDetailOutput(
    @JsonName("Detail") val Detail: BillTransaction
) : PaymentTransaction() {
    override fun toString(): String = "Output(Detail=$Detail)"
}
