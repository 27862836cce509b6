package unnamed

data class BillPaymentInput5(
    @JsonName("BillID") val BillID: String,
    @JsonName("PaymentID") val PaymentID: String
) {
    /**
     * Labelled "Input", not the class name as the data-class default would print.
     */
    override fun toString(): String {
        return "Input(BillID=${BillID}, PaymentID=${PaymentID})"
    }
}
