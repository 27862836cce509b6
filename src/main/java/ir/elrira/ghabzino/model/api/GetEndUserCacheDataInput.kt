/*
 * Request naming a single cache entry by its Key string.
 */
package ir.elrira.ghabzino.model.api

data class GetEndUserCacheDataInput(
    val Key: String
)
