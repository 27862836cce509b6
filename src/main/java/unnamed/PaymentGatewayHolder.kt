/*
 * Gson fills the list from the "PaymentGatewayList" JSON array; subclassable.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

open class PaymentGatewayHolder(
    @SerializedName("PaymentGatewayList")
    var paymentGatewayList: ArrayList<PaymentGateway2>
)
