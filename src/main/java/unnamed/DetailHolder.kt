/*
 * Gson maps the JSON "Detail" field into a PaymentTransaction subtype.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class DetailHolder(
    @SerializedName("Detail")
    val detail: TransactionDetail
) : PaymentTransaction()
