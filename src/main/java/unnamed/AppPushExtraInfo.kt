/*
 * Holds a single Token string as an immutable data class value.
 */
package unnamed

data class AppPushExtraInfo(
    val Token: String
)
