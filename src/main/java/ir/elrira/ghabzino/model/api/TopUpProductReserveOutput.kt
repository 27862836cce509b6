package ir.elrira.ghabzino.model.api

/**
 * ReserveInfo is non-null, so every output built here carries reservation details.
 */
data class TopUpProductReserveOutput(
    val ReserveInfo: ReserveInfo
)
