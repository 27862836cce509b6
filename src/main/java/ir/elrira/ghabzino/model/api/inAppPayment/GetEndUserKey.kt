/*
 * Response that carries key data as a string plus a numeric KeySpec.
 */
package ir.elrira.ghabzino.model.api.inAppPayment

class GetEndUserKey {
    data class Output(val KeyData: String,val KeySpec: Long)
}
