/*
 * Pays chosen bills directly: Input names the bills by UniqueID with a gateway and product type,
 * and Output fills the shared direct-payment contract.
 */
package ir.elrira.ghabzino.model.api.inquiry.vehicle

class CustomBillDirectPayment {

    data class Input(
        val Bills: List<BillUniqueId>,
        val GatewayID: Long,
        val ProductType: String
    )

    /**
     * Each bill is sent as an object holding its UniqueID rather than as a bare string.
     */
    data class BillUniqueId(
        val UniqueID: String
    )

    data class Output(
        override val Bills: List<Bill>,
        override val PaymentID: Long,
        override val PaymentKey: String,
        override val PaymentLink: String,
        override val TotalAmount: Long,
        override val TotalBillsCount: Long
    ) : FreewayTollBillDirectPaymentOutput()
}
