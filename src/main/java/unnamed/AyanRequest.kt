/*
 * Request envelope pairing an identity with parameters; both are untyped and may be null.
 */
package unnamed

data class AyanRequest(
        var Identity:Any?,
        var Parameters: Any?
        )
