/*
 * Key-value display row carrying mutable styling options; all seven constructor properties take
 * part in equals, hashCode and copy.
 */
package ir.elrira.ghabzino.model.constant

data class KeyValue(
    val Key: String,
    val Value: String?,
    var textColor: Int = 0,
    var isBold: Boolean = false,
    var canCopy: Boolean = false,
    var icon: Int = 0,
    var stringIcon: String? = null
) {
    /**
     * These JvmNames avoid a clash with the getKey()/getValue() getters that Key and Value already
     * generate.
     */
    @get:JvmName("key") val key get() = Key
    @get:JvmName("value") val value get() = Value
}
