/*
 * Holds only a response shape: an IP address with its country and an out-of-range flag.
 */
package ir.elrira.ghabzino.model.api.validation

class GetEndUserGeolocationData {

    data class Output(
        val CountryID: String,
        val CountryName: String,
        val Description: String,
        val IpAddress: String,
        val OutOfRange: Boolean
    )


}
