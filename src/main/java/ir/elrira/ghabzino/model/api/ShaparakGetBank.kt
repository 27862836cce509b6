/*
 * One bank entry: ID, optional code list, icon and two display names.
 */
package ir.elrira.ghabzino.model.api

data class ShaparakGetBank(
    val Code: List<String>?,
    val ID: Long,
    val Icon: String,
    val Name: String,
    val ShowName: String,
) {
    @get:JvmName("icon") val icon get() = Icon
}
