package unnamed

/**
 * Instant bill settlement from the wallet, on the first server: the pre-check (by the bill's ids
 * or by its payment history record) says what it costs and whether the wallet covers it, and the
 * request settles it.
 */
object BillSettlementApi {

    fun preCheckByHistory(ghabzinoApiServer: ApiClient, input: HistoryInput, onResult: (CreditOutput?) -> Unit) {
        ghabzinoApiServer.simpleCall<CreditOutput>("BillSettlementByHistoryPreCheck", input) { onResult(it) }
    }

    fun preCheckByInquiry(ghabzinoApiServer: ApiClient, input: BillPaymentInput2, onResult: (CreditOutput?) -> Unit) {
        ghabzinoApiServer.simpleCall<CreditOutput>("BillSettlementPreCheck", input) { onResult(it) }
    }

    fun request(ghabzinoApiServer: ApiClient, input: BillPaymentInput3, onDone: () -> Unit) {
        ghabzinoApiServer.simpleCall<Void>("BillSettlementRequest", input) { onDone() }
    }
}

/** The pre-check by the bill's ids, as the payment type sheet asks it. */
fun ApiClient.billSettlementPreCheck(input: BillPaymentInput2, onResult: (CreditOutput?) -> Unit) =
    BillSettlementApi.preCheckByInquiry(this, input, onResult)
