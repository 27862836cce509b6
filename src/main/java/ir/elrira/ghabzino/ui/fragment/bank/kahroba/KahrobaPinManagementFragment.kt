/*
 * Builds a two-row settings list for the PIN section: a fingerprint-login switch and a forward row
 * that opens KahrobaChangePinFragment. The switch starts on when a non-empty auth token is stored,
 * and it is enabled only when the fingerprint support check returns non-zero. Turning it on opens
 * a fingerprint dialog whose success or cancel writes the switch state back through the adapter.
 * Turning it off clears the stored token. The confirm button does nothing, and payment details are
 * hidden.
 */
package ir.elrira.ghabzino.ui.fragment.bank.kahroba

import ir.elrira.ghabzino.ui.base.BaseResultFragment
import unnamed.DrawableResources
import unnamed.FingerprintDialog
import unnamed.FingerprintSupport
import unnamed.Inquiry
import unnamed.MultiTypeAdapter
import unnamed.MultiTypeItemModel
import unnamed.PinManagementBinder
import unnamed.PinManagementContentBinding
import unnamed.authToken
import unnamed.preferencesManager
import unnamed.setUpRecyclerView

class KahrobaPinManagementFragment : BaseResultFragment<PinManagementContentBinding>() {
    override fun initInsiderView(insiderContentBinding: PinManagementContentBinding) {
        val items = listOf(
            MultiTypeItemModel(
                icon = DrawableResources.ic_finger_print,
                title = "ورود با اثر انگشت",
                type = MultiTypeItemModel.ItemType.SWITCH,
                typeValue = authToken().isNotEmpty(),
                onClickListener = {
                    if (it as? Boolean != null) {
                        // The listener's argument is untyped, so any non-Boolean value falls
                        // through the outer check and changes nothing; true starts enrollment and
                        // false clears it.
                        if (it == true) {

                            // The dialog is held in a local so that onSuccess can call
                            // onAuthenticated on the same instance it showed.
                            val fingerprintDialog = FingerprintDialog(mainActivity)
                            // A failed read only shows a message and leaves the switch as it is.
                            // Help text is passed straight to a message. Cancelling forces the
                            // switch back to false, so the row never stays on without a successful
                            // read.
                            fingerprintDialog.show(
                                "ورود به کهربا با اثر انگشت",
                                "انگشت خود را روی حسگر قرار دهید.",
                                "انصراف",
                                onSuccess = {
                                    fingerprintDialog.onAuthenticated()
                                    (insiderContentBinding.recyclerView.adapter as? MultiTypeAdapter)?.setItemValue(
                                        MultiTypeItemModel.ItemType.SWITCH, true
                                    )
                                }, onFailure = {
                                    mainActivity.showMessage("اثر انگشت شناسایی نشد!")
                                }, onHelp = { id, help ->
                                    mainActivity.showMessage(help.toString())
                                }, onCanceled = {
                                    (insiderContentBinding.recyclerView.adapter as? MultiTypeAdapter)?.setItemValue(
                                        MultiTypeItemModel.ItemType.SWITCH, false
                                    )
                                })
                        } else if (it == false) {

                            // An empty token makes authToken().isNotEmpty() false, so the switch
                            // starts off the next time this list is built.
                            preferencesManager.putEncrypted("authToken", "")

                            (insiderContentBinding.recyclerView.adapter as? MultiTypeAdapter)?.setItemValue(
                                MultiTypeItemModel.ItemType.SWITCH, false
                            )
                        }
                    }
                }, isEnable = FingerprintSupport.of(mainActivity).check(15) != 0
            ), MultiTypeItemModel(icon = DrawableResources.ic_change_password,
                title = "تغییر رمز عبور",
                type = MultiTypeItemModel.ItemType.FORWARD,
                typeValue = null,
                onClickListener = {
                    start(KahrobaChangePinFragment(), null)
                })
        )
        // The callbacks above reach the adapter through recyclerView.adapter with a safe cast, so
        // they have an effect only after this adapter is assigned.
        setUpRecyclerView(insiderContentBinding.recyclerView)
        insiderContentBinding.recyclerView.adapter = MultiTypeAdapter(items, null, 0)
    }

    override val binder get() = PinManagementBinder


    override val inquiryHistory: Inquiry? = null


    /**
     * Left empty so the confirm button has no action on this screen.
     */
    override fun onConfirmAndContinueBtnClicked() {}

    override val paymentDetailsVisibility get() = false

    override val totalPaymentAmount get() = null
}
