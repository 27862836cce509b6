package ir.elrira.ghabzino.model.api

/**
 * Both values travel in one String, and this class does no splitting or checking of it.
 */
data class TopUpProductReserveInput(
    val LineNumberAndProductCode: String
)
