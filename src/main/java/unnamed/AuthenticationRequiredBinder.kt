/*
 * A single function object that inflates the binding and can be passed wherever a
 * LayoutInflater-to-binding function is expected.
 */
package unnamed

import android.view.LayoutInflater

/**
 * Inflates the authentication-required sheet.
 */
object AuthenticationRequiredBinder : (LayoutInflater) -> AuthenticationRequiredBinding {
    override fun invoke(inflater: LayoutInflater): AuthenticationRequiredBinding = AuthenticationRequiredBinding.inflate(inflater)
}
