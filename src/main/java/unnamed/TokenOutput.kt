/*
 * Carries a token read by Gson from the Token field, overriding TokenBase's token.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TokenOutput internal constructor(
    @SerializedName(value = "Token")
    override val token: String
) : TokenBase() {
    override fun toString(): String = "Output(Token=$token)"
}
