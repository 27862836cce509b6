/*
 * Pairs a country entry with a TopUpProduct under the Gson keys country and topUpProduct.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TopUpRoamingProduct(@SerializedName("country")
                               val country: MenuItem2,
                               @SerializedName("topUpProduct")
                               val product: TopUpProduct)
