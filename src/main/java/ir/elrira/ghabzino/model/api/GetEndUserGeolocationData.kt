/*
 * Nests a five-field Output record inside an otherwise empty class.
 */
package ir.elrira.ghabzino.model.api

class GetEndUserGeolocationData {
    /**
     * Callers reach it only through the outer name.
     */
    data class Output(
        val CountryID: String,
        val CountryName: String,
        val Description: String,
        val IpAddress: String,
        val OutOfRange: Boolean,
    )

}
