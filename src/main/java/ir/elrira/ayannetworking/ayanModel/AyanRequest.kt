package ir.elrira.ayannetworking.ayanModel

import com.google.gson.annotations.SerializedName

/**
 * The body every call posts: the caller's identity (null when the call goes without one) and its
 * input model as Parameters.
 */
class AyanRequest(
    @SerializedName("Identity") val identity: Any?,
    @SerializedName("Parameters") val parameters: Any?
)

/** The default identity: the user's token. */
class Identity(@SerializedName("Token") val token: String?)
