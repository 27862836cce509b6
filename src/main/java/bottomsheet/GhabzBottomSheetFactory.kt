package bottomsheet

import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import unnamed.NajiCallBackModel
import unnamed.ProductModel

/** The older Naji wallet screen's sheets. */
object GhabzBottomSheetFactory {
    /**
     * Pays amount into the Naji wallet online: the wallet charge screen (its gateway choice and
     * payment) with amount as its sum and najiCallBackModel as what follows the payment.
     */
    fun showOnlineGateWayChoseBottomSheet(activity: MainActivity, amount: Long, najiCallBackModel: NajiCallBackModel) =
        activity.start(ChargeWalletFragment().apply {
            setPrimaryValuesForChargeWallet(
                amount, najiCallBackModel, najiCallBackModel.product, "کیف پول", null,
                inquiryType = najiCallBackModel.inquiryType, productEventName = ProductModel.getDefaultProduct().eventName
            )
        })
}
