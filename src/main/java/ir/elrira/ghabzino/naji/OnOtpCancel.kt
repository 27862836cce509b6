/*
 * Cancel action for the OTP sheet that runs the optional callback only if it is set.
 */
package ir.elrira.ghabzino.naji

class OnOtpCancel(
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
