package api

import ir.elrira.ayannetworking.api.AyanApi
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.model.api.GetEndUserDepartureTaxBillHistoryDetail

/** Asks for one departure tax payment's detail; onResult gets the answer once it comes. */
fun AyanApi.getEndUserDepartureTaxBillHistoryDetail(
    input: GetEndUserDepartureTaxBillHistoryDetail.Input,
    onResult: (GetEndUserDepartureTaxBillHistoryDetail.Output?) -> Unit
) = ayanCall(AyanCallStatus<GetEndUserDepartureTaxBillHistoryDetail.Output> {
    success { onResult(it.response?.parameters) }
}, "GetEndUserDepartureTaxBillHistoryDetail", input)
