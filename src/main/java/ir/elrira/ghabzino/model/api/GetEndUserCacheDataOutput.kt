/*
 * Response carrying one cache entry's value as a plain string.
 */
package ir.elrira.ghabzino.model.api

data class GetEndUserCacheDataOutput(
    val Value: String
)
