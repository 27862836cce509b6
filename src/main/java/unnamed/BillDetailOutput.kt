package unnamed

/**
 * Wraps one BillTransaction under the key "Detail".
 */
data class BillDetailOutput(
    @JsonName("Detail") val detail: BillTransaction
) : PaymentTransaction() {
    override fun toString(): String = "Output(Detail=$detail)"
}
