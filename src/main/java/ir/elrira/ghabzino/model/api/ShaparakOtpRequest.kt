/*
 * OTP request keyed by UniqueID; the response gives a description and the non-null seconds to wait
 * before another request.
 */
package ir.elrira.ghabzino.model.api

class ShaparakOtpRequest {
    data class Input(
        val UniqueID: String,
    )

    data class Output(
        val Description: String,
        val NextOtpRequestInSeconds: Long,
    ) {
        @get:JvmName("nextOtpRequestInSeconds") val nextOtpRequestInSeconds get() = NextOtpRequestInSeconds
    }
}
