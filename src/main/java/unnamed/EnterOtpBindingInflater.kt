/*
 * A singleton function object that passes the inflater, the optional parent and the attach flag to
 * EnterOtpCodeBinding.inflate and returns the binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Inflates the OTP code screen.
 */
object EnterOtpBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> EnterOtpCodeBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EnterOtpCodeBinding =
        EnterOtpCodeBinding.inflate(inflater, parent, attachToParent)
}
