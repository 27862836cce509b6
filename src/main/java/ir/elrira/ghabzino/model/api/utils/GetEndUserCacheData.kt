/*
 * Wraps a cache lookup in which Input names the Key and Output returns its Value string.
 */
package ir.elrira.ghabzino.model.api.utils

class GetEndUserCacheData {

    data class Output(
        val Value: String,
    )

    data class Input(
        val Key: String,
    )
}
