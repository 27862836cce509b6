package unnamed

/**
 * Property names differ from JSON keys. Bill is serialized as "Bills", so renaming the property
 * leaves the wire format unchanged.
 */
data class BillQueueInput2(
    @JsonName("Bills")
    val Bill: List<BillPaymentRef>,
    @JsonName("QueueID")
    val QueueID: Long,
    @JsonName("TotalBillsCount")
    val TotalBillsCount: Long,
    @JsonName("GatewayID")
    val GatewayID: Long)
{


    /**
     * Prints as "Input(...)" whatever the class is named.
     */
    override fun toString(): String {
        return "Input(Bill=$Bill, QueueID=$QueueID, TotalBillsCount=$TotalBillsCount, GatewayID=$GatewayID)"
    }

    data class BillPaymentRef(
        @JsonName("BillID")
        val BillID: String,
        @JsonName("PaymentID")
        val PaymentID: String) {


        /**
         * The printed label differs from the class name.
         */
        override fun toString(): String {
            return "ReportNewWalletPaymentPreCheckBill(BillID=$BillID, PaymentID=$PaymentID)"
        }
    }
}
