/*
 * Base for mobile number inquiry screens. As the number is typed it guesses the operator from the
 * prefix and selects it in the operator view. The inquiry button is enabled at exactly eleven
 * characters. A clicked history item, or a tapped selection icon, sets the operator directly
 * instead.
 */
package ir.elrira.ghabzino.ui.base

import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.MainContentBinding
import unnamed.SingleSelectionItem
import unnamed.isIrancellNumber
import unnamed.isMciNumber
import unnamed.selectOperator

abstract class BaseMobileInputFragment : BaseInputFragment() {
    var selectedInquiryType: String? = null
        private set

    private fun handleMobileTextChanges(inputValue: String) {
        // After a history item click, the item's type is used once, and the flag is then cleared
        // so later typing falls back to prefix detection.
        if (isInquiryHistoryItemClicked) {
            inquiryHistoryItem?.type?.let { changeSelectedOperator(it) }
            isInquiryHistoryItemClicked = false
        } else when {
            inputValue.isMciNumber() -> changeSelectedOperator("MCIMobileBillInquiry")
            inputValue.isIrancellNumber() -> changeSelectedOperator("MtnMobileBillInquiry")
            // A prefix that matches no rule leaves the previous selection unchanged.
            inputValue.startsWith("092") || inputValue.startsWith("+9892") -> changeSelectedOperator(
                "RightelMobileBillInquiry"
            )
            inputValue.startsWith("094") -> changeSelectedOperator(
                "IrancellTDLTE"
            )
        }
    }

    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(InputType.Mobile) {
                it as String
                handleMobileTextChanges(it)
                // Enabled only at exactly eleven characters, for example "09121234567". A "+98"
                // number is longer, so it never enables the button.
                handleInquiryBtnEnable(it.length == 11)
            }
        )

    /**
     * The operator view is updated before the selected inquiry type is recorded.
     */
    fun changeSelectedOperator(inquiryType: String) {
        selectOperator((mainContentViewBinding as MainContentBinding).operatorView, inquiryType)
        selectedInquiryType = inquiryType
    }

    override fun onBackToFragment() {
        super.onBackToFragment()
        isInquiryHistoryItemClicked = false
        inquiryHistoryItem = null
    }

    override fun onSingleSelectionIconClicked(singleSelectionItem: SingleSelectionItem) {
        super.onSingleSelectionIconClicked(singleSelectionItem)
        changeSelectedOperator(singleSelectionItem.inquiryType)
    }
}
