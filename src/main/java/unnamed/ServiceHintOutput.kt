/*
 * Holds the ServiceHint text; hint swaps every asterisk for {mdi-star-circle}, so "a*b" becomes
 * "a{mdi-star-circle}b".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ServiceHintOutput(

	@SerializedName("ServiceHint")
	val ServiceHint: String
) {
    val hint: String
        get() = ServiceHint.replace("*", "{mdi-star-circle}")

    override fun toString(): String = "Output(ServiceHint=$ServiceHint)"
}
