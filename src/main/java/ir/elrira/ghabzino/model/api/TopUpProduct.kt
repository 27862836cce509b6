/*
 * One purchasable top-up product with its code, price, tax, duration, operator, type and display
 * title.
 */
package ir.elrira.ghabzino.model.api

data class TopUpProduct(
    val Code: String,
    val Duration: String,
    val Favorite: Boolean,
    val Operator: Operator,
    val Price: Long,
    val Priority: Long,
    val Service: NameShowName,
    val SimType: NameShowName,
    val Tax: Long,
    val Title: String,
    val Type: NameShowName
) {
    /**
     * Java sees this as title(), returning Title unchanged.
     */
    @get:JvmName("title") val title get() = Title
}
