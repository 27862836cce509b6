/*
 * A base bottom sheet that builds its form from values its subclasses override: up to two text
 * inputs, a description, a filled button, an outlined button and a check box row. onCreate reads
 * those values once to show or hide each view and to wire the clicks, so they must be ready before
 * the sheet is created. A filled-button click goes through checkInputOnFilledButtonClicked and
 * then checkInputValue, which passes the accepted text to onFilledBtnClicked and closes the sheet.
 * An outlined-button click runs its callback and closes the sheet.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.content.res.ColorStateList
import android.view.MotionEvent
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.GeneralBottomSheetBinder
import unnamed.GeneralSheetBinding
import unnamed.SpanText
import unnamed.getColorCompat
import unnamed.getText
import unnamed.setSpannedText
import unnamed.setError
import unnamed.setInputType
import unnamed.setText
import unnamed.setVisible
import unnamed.setupFilledButton
import unnamed.setupInputField
import unnamed.styleOutlinedButton

abstract class GeneralBottomSheet(private val context: Context) : BaseBottomSheet<GeneralSheetBinding>(context) {

    override val binder get() = GeneralBottomSheetBinder

    /**
     * A null description hides the description view.
     */
    abstract val description: SpanText?
    abstract val filledBtnText: String
    abstract val inputHint: String
    abstract val inputText: String?
    open val inputType: Int? = null
    open val secondInputHint: String = ""
    open val secondInputText: String = ""
    /**
     * When false, the filled button skips validation and passes an empty string.
     */
    open val hasInput = true
    open val hasFilledButton = true
    /**
     * When null, a built-in fallback message is used for both inputs.
     */
    abstract val emptyInputErrorMessage: String?
    abstract val onFilledBtnClicked: (String) -> Unit
    /**
     * Null hides the outlined button, whatever outlinedBtnText holds.
     */
    abstract val onOutlinedBtnClicked: (() -> Unit)?
    open val outlinedButtonTint: Int? = null
    /** A color resource id tinting the filled button; null keeps its style. */
    open val filledButtonTint: Int? = null
    abstract val outlinedBtnText: String?
    open val hasSecondInput = false
    open val hasCheckBox = false
    open val defaultChecked = true
    open val checkBoxText: String? = null
    open val onCheckBoxCheckedChanged: ((Boolean) -> Unit)? = null

    /**
     * The first input must be non-empty even when a second input is shown. Only isEmpty is
     * checked, so " " passes. For example, first "12" and second "" puts an error on the second
     * input, and the sheet stays open.
     */
    open fun checkInputValue() {
        val inputView = binding.input
        val secondInputView = binding.secondInput
        val firstInputText = inputView.getText()
        if (firstInputText.isEmpty()) {
            inputView.setError(emptyInputErrorMessage ?: "مقدار نباید خالی باشد")
            return
        }
        if (hasSecondInput) {
            val secondInputText = secondInputView.getText()
            if (secondInputText.isEmpty()) {
                secondInputView.setError(emptyInputErrorMessage ?: "مقدار نباید خالی باشد")
                return
            }
            secondInputView.setError(null)
            onFilledBtnClicked(secondInputView.getText())
        } else {
            inputView.setError(null)
            onFilledBtnClicked(inputView.getText())
        }
        // This line is reached only after the checked text is non-empty; each error path returns
        // early and leaves the sheet open.
        dismiss()
    }

    /**
     * Without an input, any second input is not checked at all.
     */
    open fun checkInputOnFilledButtonClicked() {
        // checkInputValue() dismisses by itself once the input is valid
        if (hasInput) checkInputValue()
        else {
            onFilledBtnClicked("")
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        val b = binding
        val inputView = b.input
        val cbLayout = b.checkBoxLayout
        val outlinedBtn = b.outlinedButton
        val descView = b.descriptionTv
        val submitBtn = b.filledButton
        val secondInputView = b.secondInput

        inputView.root.setVisible(hasInput)

        // The field is filled even when hidden, so its views always hold the hint and the starting
        // text.
        inputView.setupInputField(inputHint, inputText)
        // A null inputType keeps the field's layout default.
        inputType?.let(inputView::setInputType)

        secondInputView.root.setVisible(hasSecondInput)
        secondInputView.setupInputField(secondInputHint, secondInputText)

        submitBtn.setVisible(hasFilledButton)

        submitBtn.setupFilledButton(filledBtnText) { checkInputOnFilledButtonClicked() }
        // The tint is a color resource id, which is resolved to a color before it is applied.
        filledButtonTint?.let { submitBtn.button.backgroundTintList = ColorStateList.valueOf(context.getColorCompat(it)) }

        descView.setVisible(description != null)
        description?.let { descView.setSpannedText(it) }
        outlinedBtn.root.setVisible(onOutlinedBtnClicked != null)

        // The outlined button falls back to a fixed label when no text is given.
        val customOutlinedBtnText = outlinedBtnText ?: "انصراف"

        val tint = outlinedButtonTint?.let { context.getColorCompat(it) }

        outlinedBtn.styleOutlinedButton(customOutlinedBtnText, tint) {
            onOutlinedBtnClicked?.invoke()
            dismiss()
        }

        cbLayout.setVisible(hasCheckBox)

        // Touching the row toggles the check box when the touch is released
        cbLayout.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                b.checkBox.isChecked = !b.checkBox.isChecked
                onCheckBoxCheckedChanged?.invoke(b.checkBox.isChecked)
            }
            true
        }

        // The starting state is set directly and does not call onCheckBoxCheckedChanged; that
        // callback runs only on row touches.
        binding.checkBox.isChecked = defaultChecked

        // A null checkBoxText leaves the label empty.
        binding.checkBoxTextTv.text = checkBoxText
    }

}
