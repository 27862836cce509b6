/*
 * Holds a user name, a password and an optional barcode.
 */
package ir.elrira.ghabzino.model.sakha

data class SakhaUserModel(
        val userName: String,
        val password: String,
        val barcode: String?

) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isFavorite: Boolean = false
}
