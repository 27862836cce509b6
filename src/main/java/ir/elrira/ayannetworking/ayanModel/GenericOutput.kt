package ir.elrira.ayannetworking.ayanModel

import com.google.gson.annotations.SerializedName

/** The answer of every call: the typed Parameters and the server's Status. */
class GenericOutput<T>(
    @SerializedName("Parameters") @get:JvmName("parameters") val Parameters: T?,
    @SerializedName("Status") @get:JvmName("status") val Status: Status?
) {
    val parameters: T? get() = Parameters
    val status: Status? get() = Status
}

/** Code G00000 is success, G00002 asks for a new login; any other code is an error. */
class Status(
    @SerializedName("Code") val code: String?,
    @SerializedName("Description") val description: String?,
    @SerializedName("Hint") val hint: String?
)
