package ir.elrira.ghabzino.ui.base.legacy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentOneInputBinding
import ir.elrira.ghabzino.model.RadioBtnItem
import ir.elrira.ghabzino.model.api.GetEndUserInquiryHistoryDetailInput
import ir.elrira.ghabzino.model.api.InquiryHistory
import ir.elrira.ghabzino.model.api.RemoveEndUserInquiryHistoryDetailInput
import ir.elrira.ghabzino.model.constant.SelectionItem
import ir.elrira.ghabzino.model.constant.getProductInquiryType
import ir.elrira.ghabzino.model.constant.getProductShowName
import ir.elrira.ghabzino.ui.adapter.InquiryHistoryAdapter
import ir.elrira.ghabzino.ui.adapter.RadioBtnItemsAdapter
import ir.elrira.ghabzino.ui.adapter.SelectionAdapter
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.base.InjectedInquiryHistoryReceiver
import ir.elrira.ghabzino.ui.bottomSheet.EditServiceDetailsBottomSheet
import ir.elrira.networking.editEndUserInquiryHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserInquiryHistoryDetailV2
import ir.elrira.networking.simpleCallRemoveEndUserInquiryHistoryDetail
import ir.elrira.whygoogle.helper.setVisible
import unnamed.Inquiry
import unnamed.InquiryInput

/**
 * The older product screens' base: one page (fragment_one_input) holding every input the older
 * screens use (one to three text inputs, a phone and city code, a car and a motor plate), the
 * operator or type chips (selectionList), the radio choices (radioBtnList), the Naji wallet row and
 * the user's saved inquiries of the product, pinned ones first. A tapped saved inquiry, or one the
 * opener injected, is handed to onInquiryHistoryItemClicked to fill the inputs.
 */
abstract class BaseInputFragment : AyanFragment<FragmentOneInputBinding>(), InjectedInquiryHistoryReceiver {

    /** The product's name (ELECTRICITY, MOBILE, CHARGE…), the key of its titles, hints and inquiry type. */
    abstract val product: String

    /** Called with the inputs' texts, in the order the screen's base reads them. */
    abstract fun onInquiryButtonClicked(vararg userInput: String)

    /** Fills the inputs from a saved inquiry; nothing by default. */
    open fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {}

    override var injectedInquiryHistory: Inquiry? = null

    override var pageTitle: String
        get() = product.getProductShowName()
        set(value) {}

    /** The title over the chips or radio choices; none when null. */
    open val thirdHint: String? = null

    open val hasSelectionLayout: Boolean = false
    open var selectionList: Array<SelectionItem> = arrayOf()
    val selectedSelectionItem: SelectionItem? get() = selectionList.firstOrNull { it.selected }

    open val hasRadioBtnLayout: Boolean = false
    open val radioBtnList: Array<RadioBtnItem> = arrayOf()

    /** The Naji service this screen buys, and whether its wallet row shows. */
    open val najiTypeName: String = ""
    open val showNajiWallet: Boolean = false

    /** False for screens that keep no saved inquiries (the paper bill). */
    var hasInquiryHistory = true

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOneInputBinding
        get() = FragmentOneInputBinding::inflate

    /** Marks the tapped chip as the only selected one. */
    open fun onSelectionItemClicked(selectionItem: SelectionItem) {
        selectionList.forEach { it.selected = it == selectionItem }
        binding.selectionRv.adapter?.notifyDataSetChanged()
    }

    /** Marks the tapped radio choice as the only checked one. */
    open fun onRadioBtnItemClicked(radioBtnItem: RadioBtnItem) {
        (binding.radioBtnRv.adapter as? RadioBtnItemsAdapter)?.setSelectedInquiryType(radioBtnItem.inquiryType)
    }

    override fun preShowProcess(rootView: View) {
        super.preShowProcess(rootView)
        accessViews {
            thirdHintTv.setVisible(thirdHint != null && (hasSelectionLayout || hasRadioBtnLayout))
            thirdHintTv.text = thirdHint
            selectionRv.setVisible(hasSelectionLayout)
            if (hasSelectionLayout) {
                selectionRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                selectionRv.adapter = SelectionAdapter(selectionList.toList()) { item, _, _ -> item?.let { onSelectionItemClicked(it) } }
            }
            radioBtnRv.setVisible(hasRadioBtnLayout)
            if (hasRadioBtnLayout) {
                radioBtnRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                radioBtnRv.adapter = RadioBtnItemsAdapter(radioBtnList.toList()) { item, _, _ -> item?.let { onRadioBtnItemClicked(it) } }
            }
            najiWalletLayout.setVisible(showNajiWallet)
        }
        if (hasInquiryHistory) getInquiryHistory()
        // Filled once the screen has set up its inputs (its preShowProcess and onCreate).
        rootView.post { injectedInquiryHistory?.let { onInquiryHistoryItemClicked(it.toInquiryHistory()) } }
    }

    /** The user's saved inquiries of this product: the pinned ones in historyRv2, the others in historyRv. */
    fun getInquiryHistory() {
        mainActivity().ghabzinoApiServer2.simpleCallGetEndUserInquiryHistoryDetailV2(
            GetEndUserInquiryHistoryDetailInput(product.getProductInquiryType())
        ) { output ->
            if (!hasInquiryHistory || !isAdded) return@simpleCallGetEndUserInquiryHistoryDetailV2
            val items = output.inquiryHistory.orEmpty().map { Inquiry(it.Description, it.Favorite, it.ID, it.Type, it.Value, it.ValueShowName) }
            accessViews {
                historyRv2.layoutManager = LinearLayoutManager(requireContext())
                historyRv2.adapter = historyAdapter(items.filter { it.favorite })
                historyRv.layoutManager = LinearLayoutManager(requireContext())
                historyRv.adapter = historyAdapter(items.filterNot { it.favorite })
            }
        }
    }

    private fun historyAdapter(items: List<Inquiry>) = InquiryHistoryAdapter(
        items,
        { inquiry, _, _ -> inquiry?.let { onInquiryHistoryItemClicked(it.toInquiryHistory()) } },
        { inquiry ->
            EditServiceDetailsBottomSheet(mainActivity(), inquiry.title) { description ->
                inquiry.description = description
                editInquiryHistory(inquiry)
            }.show()
        },
        { inquiry -> editInquiryHistory(inquiry) },
        { inquiry ->
            mainActivity().ghabzinoApiServer2.simpleCallRemoveEndUserInquiryHistoryDetail(RemoveEndUserInquiryHistoryDetailInput(inquiry.ID)) { getInquiryHistory() }
        }
    )

    /** Saves the inquiry's name and pin, then reloads the list. */
    private fun editInquiryHistory(inquiry: Inquiry) =
        mainActivity().ghabzinoApiServer2.editEndUserInquiryHistoryDetail(InquiryInput(inquiry.description, inquiry.favorite, inquiry.ID)) { getInquiryHistory() }

    /** A saved inquiry as the older screens read it. */
    fun Inquiry.toInquiryHistory() = InquiryHistory(description, favorite, ID, type, value, valueShowName)
}
