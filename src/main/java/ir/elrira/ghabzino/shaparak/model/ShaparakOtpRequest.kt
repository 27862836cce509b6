/*
 * Sends a unique ID; the reply gives a description and seconds before another request.
 */
package ir.elrira.ghabzino.shaparak.model

class ShaparakOtpRequest {
    data class Input(
        val UniqueID: String
    )

    data class Output(
        val Description: String,
        val NextOtpRequestInSeconds: Long
    )
}
