/*
 * A single-field body that carries the service type string under the ServiceType key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ServiceTypeInput(
    @SerializedName("ServiceType") val ServiceType: String
) {
    override fun toString(): String = "Input(ServiceType=$ServiceType)"
}
