/*
 * Holds an amount, body text and line number, which Gson maps to the keys Amount, Body and
 * LineNumber; toString labels it Input.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SmsMessage(@SerializedName("Amount")
                      val amount: Long,
                      @SerializedName("Body")
                      val body: String,
                      @SerializedName("LineNumber")
                      val lineNumber: String) {

    override fun toString(): String =
        "Input(Amount=$amount, Body=$body, LineNumber=$lineNumber)"
}
