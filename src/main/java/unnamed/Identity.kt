/*
 * Holds one nullable, mutable Token string as a data class.
 */
package unnamed

data class Identity(
	var Token: String?
)
