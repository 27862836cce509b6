/*
 * Release stages whose toString is the constant name in lowercase, for example "beta".
 */
package ir.dorravo.internal

import java.util.Locale

enum class Environment {
    DEVELOPMENT,
    ALPHA,
    BETA,
    STABLE;

    override fun toString(): String {
        return name.lowercase(Locale.getDefault())
    }
}
