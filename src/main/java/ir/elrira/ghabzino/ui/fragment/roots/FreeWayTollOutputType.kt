/*
 * Keeps the full GetEndUserFreewayTollBillPaymentHistoryDetailOutput type available at runtime as
 * a Gson TypeToken subclass.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.GetEndUserFreewayTollBillPaymentHistoryDetailOutput

class FreeWayTollOutputType : TypeToken<GetEndUserFreewayTollBillPaymentHistoryDetailOutput>()
