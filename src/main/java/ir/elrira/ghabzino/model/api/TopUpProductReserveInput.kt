package ir.elrira.ghabzino.model.api

/**
 * Both values travel in one String, and this class does no splitting or checking of it.
 */
data class TopUpProductReserveInput(
    val LineNumberAndProductCode: String
) {
    /** The older screens' form: their one line number and product code, sent as its JSON. */
    constructor(models: List<TopUpProductReserveModel>) : this(com.google.gson.Gson().toJson(models.single()))
}
