/*
 * Shows the result of an in-app payment: a success or failure image, a title, a description and
 * one action button. The action button, the back press and the close icon each run callback. The
 * button closes the sheet first and then runs callback. The sheet can be cancelled only when the
 * payment failed.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.DrawableResources
import unnamed.InAppPaymentBinder
import unnamed.InAppPaymentBinding
import unnamed.setupFilledButton

internal class InAppPaymentResultStatusBottomSheet(
    context: BaseActivity<*>,
    private val isSuccess: Boolean,
    private val statusTitle: String,
    private val statusDescription: String,
    private val btnText: String,
    private val callback: () -> Unit,
) : BaseBottomSheet<InAppPaymentBinding>(context) {

    override val binder get() = InAppPaymentBinder

    override val title: String? get() = null

    /**
     * A successful result cannot be cancelled, so it is closed through the button, back or the
     * close icon.
     */
    override val isCancelable: Boolean get() {
        return !isSuccess
    }

    /**
     * The base handling runs first and callback runs after it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        callback()
    }

    override fun onCloseIvClicked() {
        super.onCloseIvClicked()
        callback()
    }

    override fun onCreate() {
        super.onCreate()
        val b = binding

        b.statusIv.setImageResource(if (isSuccess) DrawableResources.in_app_payment_successful else DrawableResources.in_app_payment_unsuccessful)
        b.statusTitleTv.text = statusTitle
        b.descriptionTv.text = statusDescription

        b.actionButton.setupFilledButton(btnText) {
            dismiss()
            callback()
        }
    }

}
