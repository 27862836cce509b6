/*
 * Shows the result of a bill inquiry inside the shared result screen, filling the insider layout
 * from billOutput, which must be set before onCreate runs because every field reads it. The
 * product name feeds both the title and the analytics event name. A details button builds a row
 * list from the bill's extra info on one tap and removes it on the next, swapping the arrow icon.
 * Adding to the basket is enabled only when the bill's status is "ValidForPayment".
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import helper.parseKeyValues
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.InsiderBillResultBinding
import ir.elrira.ghabzino.model.api.BillInquiryOutput
import ir.elrira.ghabzino.model.api.InquiryHistory
import ir.elrira.ghabzino.model.constant.getInquiryTypeShowName
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.ghabzino.ui.adapter.HighlightedEvenRowsAdapter
import ir.elrira.ghabzino.ui.base.legacy.BaseResultFragment
import ir.elrira.ghabzino.ui.base.navigate
import ir.elrira.ghabzino.ui.fragment.basket.BillBasketFragment
import ir.elrira.whygoogle.helper.a
import ir.elrira.whygoogle.helper.b
import ir.elrira.whygoogle.helper.g
import ir.elrira.whygoogle.helper.n
import unnamed.AnalyticsLogger

class BillResultFragment : BaseResultFragment<InsiderBillResultBinding>() {

    override val binder: (LayoutInflater) -> InsiderBillResultBinding
        get() = InsiderBillResultBinding::inflate

    /**
     * When this stays null, product is empty, inquiryHistory is null and onCreate sets only the
     * title.
     */
    var billOutput: BillInquiryOutput? = null

    override val insiderLayoutId: Int
        get() = R.layout.insider_bill_result

    override val product: String
        get() = billOutput?.inquiry?.type?.getInquiryTypeShowName().orEmpty()

    override val inquiryHistory: InquiryHistory?
        get() = billOutput?.inquiry

    override fun onCreate() {
        super.onCreate()
        // The bill word is inserted only when the product name lacks it, so a product already
        // naming a bill is not doubled in the title.
        insiderBinding.titleTv.text = "اطلاعات ${if (product.contains("قبض")) "" else "قبض "}" + product

        billOutput?.Bill?.let { bill ->
            insiderBinding.currentReadLl.b(bill.currentDate != null)
            insiderBinding.lastReadLl.b(bill.previousDate != null)

            insiderBinding.amountTv.text = bill.Amount.b()
            insiderBinding.paymentDateTv.text = bill.PaymentDate
            insiderBinding.fullNameTv.text = bill.FullName
            insiderBinding.addressTv.text = bill.Address
            insiderBinding.currentReadTv.text = bill.currentDate
            insiderBinding.lastReadTv.text = bill.previousDate

            // Toggles the list of the bill's extra details
            insiderBinding.seeDetailsBtn.setOnClickListener {
                AnalyticsLogger.logEvent("seeDetails_" + product.getProductSimpleName() + "_screen")
                insiderBinding.billDetailRcl.n()
                insiderBinding.billDetailRcl.isNestedScrollingEnabled = false
                insiderBinding.nested.a()
                // A null adapter doubles as the collapsed state. If ExtraInfo is null, the adapter
                // stays null, so every later tap takes this branch again.
                if (insiderBinding.billDetailRcl.adapter == null) {
                    insiderBinding.billDetailRcl.adapter =
                        bill.ExtraInfo?.let { parseKeyValues(it) }?.let { keyValues ->
                            HighlightedEvenRowsAdapter(keyValues)
                        }
                    insiderBinding.arrowIv.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
                } else {
                    insiderBinding.billDetailRcl.adapter = null
                    insiderBinding.arrowIv.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
                }
            }
            // A bill with any other status keeps the button disabled and gets its status name
            // shown below.
            binding.addToBasketBtn.isEnabled = bill.paymentStatus == "ValidForPayment"
            if (bill.paymentStatus != "ValidForPayment") {
                insiderBinding.statusRl.g()
                insiderBinding.statusTv.text = bill.PaymentStatusShowName
            }
        }
    }

    override fun onAddBillToBasketClicked() {
        // Does nothing when there is no billToPay. The inquiry ID is passed even when it is null.
        billOutput?.billToPay?.let { bill ->
            mainActivity().paymentQueue?.add(
                bill,
                billOutput?.inquiry?.ID
            ) {
                // Opening the basket happens in the callback given to add, not right after the
                // call.
                navigate(BillBasketFragment())
            }
        }
    }
}
