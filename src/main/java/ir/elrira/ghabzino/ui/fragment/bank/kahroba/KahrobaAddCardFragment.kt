/*
 * Builds a card entry form in a RecyclerView with four rows: card number, expiration date, CVV2
 * and a supported banks row. Row components are looked up by adapter position every time they are
 * needed, so the order of the data list and the position getters must stay in step. Each card
 * number or CVV2 edit reruns handleButtonStatus, which enables the continue button only when all
 * three fields are complete. onCreate builds the views before setting up the SMS reader.
 */
package ir.elrira.ghabzino.ui.fragment.bank.kahroba

import android.view.MotionEvent
import androidx.viewbinding.ViewBinding
import ir.elrira.ghabzino.ui.base.BaseResultMultiViewFragment
import unnamed.AmountSummaryBinding
import unnamed.BillDetailsAdapter
import unnamed.ColorResources
import unnamed.Cvv2ItemBinding
import unnamed.DateFieldConfig
import unnamed.DateInputBinding
import unnamed.DefaultRequestHolder
import unnamed.DimenResources
import unnamed.DrawableResources
import unnamed.EnterCardItemBinding
import unnamed.ExpirationDateItemBinding
import unnamed.FieldEntry
import unnamed.FieldType
import unnamed.InputFieldConfig
import unnamed.Inquiry
import unnamed.changeInputType
import unnamed.focusInput
import unnamed.getDateText
import unnamed.getInputText
import unnamed.initRecyclerView

class KahrobaAddCardFragment : BaseResultMultiViewFragment() {

    private fun initViews() {
        mainContentAccessViews {
            resultsRv.apply {
                initRecyclerView()
                // Horizontal padding comes from margin_16, and the existing top and bottom padding
                // are kept.
                val px = getDimensionInt(DimenResources.margin_16)
                setPadding(px, paddingTop, px, paddingBottom)

                // The row order fixes positions 0 to 3, which the component getters below rely on.
                // Both date callbacks move focus to CVV2. The CVV2 end icon sets input type 2
                // while the icon is pressed or moved over, and 18 otherwise.
                val data = listOf(
                    FieldEntry(
                        config = InputFieldConfig(
                            hint = "شماره کارت",
                            inputType = 2,
                            textLength = 19,
                            textWatcher = {
                                val formattedCardNumber = it.replace("-", "").chunked(4)
                                val newCardNumber = formattedCardNumber.joinToString("-")
                                if (newCardNumber != it) {
                                    // This runs only when the dash-grouped text differs from what
                                    // was typed; for example, 12345 becomes 1234-5, and 16 digits
                                    // become 19 characters. setText fires the watcher again, which
                                    // finds the text already formatted and stops. The cursor is
                                    // then moved to the end.
                                    enterCardComponent?.editText?.setText(newCardNumber)
                                    enterCardComponent?.editText?.text?.let {
                                        enterCardComponent?.editText?.setSelection(it.length)
                                    }
                                }
                                handleButtonStatus()
                            }
                        ),
                        fieldType = FieldType.ENTER_CARD
                    ),
                    FieldEntry(
                        config = DateFieldConfig(
                            onYearCompleted = { cvv2InputComponent?.focusInput() },
                            onMonthCompleted = { cvv2InputComponent?.focusInput() },
                            null,
                            null
                        ),
                        fieldType = FieldType.EXPIRATION_DATE
                    ),
                    FieldEntry(
                        config = InputFieldConfig(
                            hint = "CVV2",
                            textLength = 4,
                            inputType = 18,
                            endIconDrawable = DrawableResources.ic_password_hide,
                            endIconColor = ColorResources.icon_tint,
                            onEndIconClicked = { _, event ->
                                // Shows the digits while the icon is pressed
                                cvv2InputComponent?.changeInputType(
                                    if (event.action != MotionEvent.ACTION_DOWN && event.action != MotionEvent.ACTION_MOVE) 18 else 2
                                )
                                true
                            },
                            textWatcher = { handleButtonStatus() },
                            nextItemCallback = { handleButtonStatus() }
                        ),
                        fieldType = FieldType.CVV2
                    ),
                    FieldEntry(config = null, fieldType = FieldType.SUPPORTED_BANKS)
                )

                // The item callback does nothing; the fields react through their own configs.
                adapter = BillDetailsAdapter(mainActivity, data) { _: FieldEntry ->
                    // No-op callBack
                }
            }
        }
    }

    private fun setupStartSmsReader() {
        // No Kahroba SDK instance is available, so this fails with a NullPointerException.
        kahrobaSDK
        throw NullPointerException()
    }

    fun handleButtonStatus() {
        // Continue is enabled only for a 19-character card number, a CVV2 of at least 3 characters
        // and a 4-character date. A row without a bound holder counts as empty, so it fails the
        // check.
        val status = (enterCardComponent?.getInputText()?.length ?: 0) == 19
                && ((cvv2InputComponent?.getInputText()?.length ?: 0) >= 3
                && expirationDateComponent?.getDateText()?.length == 4)

        enableContinueBtn(status)
    }

    private fun getViewBindingByPosition(position: Int): ViewBinding? {
        // Returns null if no holder is bound at that position (for example, while the row is not
        // laid out) or if the holder is not a DefaultRequestHolder.
        return (mainContentViewBinding.resultsRv.findViewHolderForAdapterPosition(position) as? DefaultRequestHolder)?.binding
    }

    /**
     * Adapter position 0 is the card number row; cvv2InputComponent reads position 2 and
     * expirationDateComponent reads position 1.
     */
    private val enterCardComponent: AmountSummaryBinding?
        get() = (getViewBindingByPosition(0) as? EnterCardItemBinding)?.component

    private val cvv2InputComponent: AmountSummaryBinding?
        get() = (getViewBindingByPosition(2) as? Cvv2ItemBinding)?.component

    private val expirationDateComponent: DateInputBinding?
        get() = (getViewBindingByPosition(1) as? ExpirationDateItemBinding)?.component

    override val inquiryHistory: Inquiry?
        get() = null
    /**
     * Asks the base fragment to set up SMS OTP reading for this screen.
     */
    override val shouldInitSmsOtpReader: Boolean = true

    override val totalPaymentAmount: Long?
        get() = null

    /**
     * initViews runs first so the rows exist before setupStartSmsReader is called.
     */
    override fun onCreate() {
        super.onCreate()
        initViews()
        setupStartSmsReader()
    }

    /**
     * Confirm does nothing here; the button state is driven only by handleButtonStatus.
     */
    override fun onConfirmAndContinueBtnClicked() = Unit
    private var regex = ""

}
