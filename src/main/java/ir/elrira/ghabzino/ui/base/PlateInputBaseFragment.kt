package ir.elrira.ghabzino.ui.base

import ir.elrira.ghabzino.ui.base.legacy.BaseInputFragment
import android.view.View
import ir.elrira.whygoogle.helper.isNotNull
import helper.onItemSelected
import unnamed.onTextChanged
import helper.setItems
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.api.InquiryHistory
import ir.elrira.ghabzino.model.constant.CarPlateNumber
import ir.elrira.ghabzino.model.constant.getProductInquiryType
import ir.elrira.ghabzino.ui.adapter.InquiryHistoryAdapter
import ir.elrira.ghabzino.ui.bottomSheet.HelpBottomSheet
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.isVisible
import ir.elrira.whygoogle.helper.postDelayed
import ir.elrira.whygoogle.helper.show
import unnamed.AnalyticsLogger

/**
 * Base for plate-keyed inquiries. It handles the four-part car plate in plateLl and the two-part
 * motorcycle plate in motorPlateLl, and passes either one on to subclasses as a CarPlateNumber.
 */
abstract class PlateInputBaseFragment : BaseInputFragment() {

    override fun onCreate() {
        super.onCreate()

        accessViews {
            plateSectionOneEt.onTextChanged {
                if (it.length == 2) {
                    hideKeyboard()
                    // The 50 ms delay lets the keyboard hide before the letter spinner opens. The
                    // spinner opens only while section three is empty, so editing section one of a
                    // filled plate does not pop it up.
                    postDelayed(50) {
                        if (plateSectionThreeEt.text.toString().isEmpty())
                            letterSpn.performClick()
                    }
                }
                changeEnableStatusOfInquiryButton()
            }
            letterSpn.onItemSelected {
                // Focus moves to section three only on a first pass through the plate, not when
                // the letter of a complete plate is changed.
                if (plateSectionThreeEt.text.toString().isEmpty() && plateSectionOneEt.text.toString().isNotEmpty()) {
                    plateSectionThreeEt.requestFocus()
                    // The keyboard is shown after the focus change, so it attaches to section
                    // three.
                    postDelayed(100) {
                        showKeyboard(plateSectionThreeEt)
                    }
                }
            }
            plateSectionThreeEt.onTextChanged {
                if (it.length == 3) plateSectionFourEt.requestFocus()
                changeEnableStatusOfInquiryButton()
            }
            plateSectionFourEt.onTextChanged {
                if (it.length == 2) hideKeyboard()
                changeEnableStatusOfInquiryButton()
            }

            motorPlateSectionOneEt.onTextChanged {
                if (it.length == 3) motorPlateSectionTwoEt.requestFocus()
                changeEnableStatusOfInquiryButton()

            }

            motorPlateSectionTwoEt.onTextChanged {
                if (it.length == 5)
                    hideKeyboard()
                changeEnableStatusOfInquiryButton()
            }
        }
    }

    override fun onInquiryButtonClicked(vararg userInput: String) {
        accessViews {
            // A typed plate that equals a history entry is sent as that entry's parsed value
            // instead of the raw field text.
            if (getSelectedInquiryHistory().isNotNull()) {

                onInquiryButtonClicked(
                    CarPlateNumber.createFromString(getSelectedInquiryHistory()!!.value)
                )

            } else {
                onInquiryButtonClicked(
                    if (motorPlateLl.isVisible)
                        CarPlateNumber(motorPlateSectionOneEt.text.toString(), motorPlateSectionTwoEt.text.toString(), null, null)
                    else
                        CarPlateNumber(
                            plateSectionOneEt.text.toString(),
                            letterSpn.selectedItem.toString(),
                            plateSectionThreeEt.text.toString(),
                            plateSectionFourEt.text.toString()
                        )
                )
            }
        }
    }

    abstract fun onInquiryButtonClicked(carPlateNumber: CarPlateNumber)

    override fun preShowProcess(rootView: View) {
        super.preShowProcess(rootView)
        accessViews {
            miniScanIv.hide()
            input1Et.hide()
            phoneEt.hide()
            phoneLl.hide()
            plateLl.show()

            inquiryBtn.setOnClickListener {
                // Checks run in field order and stop at the first empty field, so only one error
                // shows at a time. The letter spinner is not checked.
                if (plateLl.isVisible) {
                    if (plateSectionOneEt.text.toString().isEmpty()) {
                        plateSectionOneEt.error = "بخش اول پلاک را وارد کنید."
                        return@setOnClickListener
                    }

                    if (plateSectionThreeEt.text.toString().isEmpty()) {
                        plateSectionThreeEt.error = "بخش سوم پلاک را وارد کنید."
                        return@setOnClickListener
                    }

                    if (plateSectionFourEt.text.toString().isEmpty()) {
                        plateSectionFourEt.error = "بخش چهارم پلاک را وارد کنید."
                        return@setOnClickListener
                    }

                } else {
                    if (motorPlateSectionOneEt.text.toString().isEmpty()) {
                        motorPlateSectionOneEt.error = "بخش اول پلاک را وارد کنید."
                        return@setOnClickListener
                    }

                    if (motorPlateSectionTwoEt.text.toString().isEmpty()) {
                        motorPlateSectionTwoEt.error = "بخش سوم پلاک را وارد کنید."
                        return@setOnClickListener
                    }
                }

                // Logged only after every check has passed.
                AnalyticsLogger.logEvent(mainActivity().realTopFragmentName + "_InquiryBtn")
                onInquiryButtonClicked()
            }

            // This is the same array that onInquiryHistoryItemClicked searches, so the spinner
            // positions match that lookup.
            val letters = resources.getStringArray(R.array.plate_letters_array).toList()
            letterSpn.setItems(letters, R.layout.row_spinner_center)
        }
    }

    open fun changeEnableStatusOfInquiryButton() {
        // Enabled only when the car sections hold exactly 2, 3 and 2 characters. The letter
        // spinner is not part of this rule.
        binding.inquiryBtn.isEnabled = binding.plateSectionOneEt.text.toString().length == 2 &&
                binding.plateSectionThreeEt.text.toString().length == 3 && binding.plateSectionFourEt.text.toString().length == 2
    }

    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {
        accessViews {
            val plateNumber = CarPlateNumber.createFromString(inquiryHistory.value)

            plateSectionOneEt.setText(plateNumber.PlateNumberSection01)
            plateSectionThreeEt.setText(plateNumber.PlateNumberSection03)
            plateSectionFourEt.setText(plateNumber.PlateNumberSection04)

            val letters = resources.getStringArray(R.array.plate_letters_array).toList()

            // History values store the letter as "ژ", but the spinner lists it as "معلولین", so it
            // is mapped before the lookup.
            letterSpn.setSelection(letters.indexOfFirst { it == (if (plateNumber.PlateNumberSection02 == "ژ") "معلولین" else plateNumber.PlateNumberSection02) })
        }

    }

    override fun showHelpIcon(): Boolean = true

    override fun getToolbarAction() {
        super.getToolbarAction()
        val activityRef = mainActivity()
        HelpBottomSheet(activityRef, product.getProductInquiryType()).show()
    }

    /**
     * Returns the first entry whose parsed value equals the plate now typed, or null if none does.
     * Entries are checked from historyRv, then historyRv2, then the injected one. A non-empty
     * section one selects the car fields, otherwise the motorcycle fields are compared.
     */
    @get:JvmName("selectedInquiryHistory")
    val selectedInquiryHistory: InquiryHistory? get() = getSelectedInquiryHistory()

    fun getSelectedInquiryHistory(): InquiryHistory? {
        var selectedHistoryItem: InquiryHistory? = null

        val allHistories = arrayListOf<InquiryHistory>()

        (binding.historyRv.adapter as? InquiryHistoryAdapter)?.itemsToView?.let {
            allHistories.addAll(it.map { inquiry -> inquiry.toInquiryHistory() })
        }
        (binding.historyRv2.adapter as? InquiryHistoryAdapter)?.itemsToView?.let {
            allHistories.addAll(it.map { inquiry -> inquiry.toInquiryHistory() })
        }

        injectedInquiryHistory?.let {
            allHistories.add(it.toInquiryHistory())
        }

        for (history in allHistories) {
            if (CarPlateNumber.createFromString(history.value) ==
                if (binding.plateSectionOneEt.text.toString().isNotEmpty()) CarPlateNumber(
                    binding.plateSectionOneEt.text.toString(),
                    binding.letterSpn.selectedItem.toString(),
                    binding.plateSectionThreeEt.text.toString(),
                    binding.plateSectionFourEt.text.toString()
                ) else CarPlateNumber(
                    binding.motorPlateSectionOneEt.text.toString(),
                    binding.motorPlateSectionTwoEt.text.toString(),
                    null, null
                )
            ) {
                selectedHistoryItem = history
                break
            }
        }

        return selectedHistoryItem
    }
}
