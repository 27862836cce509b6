/*
 * Builds a screen with two masked six-digit PIN fields, a list of PIN rules, and a confirm button.
 * Each change to the first field re-parses its text into rules, rebuilds the rule list and
 * recomputes isPinFilled. The repeat field only tracks its length. Both flags are combined on
 * every change, so the button is enabled only when the first PIN has six characters that satisfy
 * every rule and the repeat also has six. Confirming compares the two texts and shows a short
 * toast when they differ.
 */
package ir.elrira.ghabzino.ui.fragment.bank.kahroba

import android.text.InputType
import android.view.MotionEvent
import android.widget.Toast

import ir.elrira.ghabzino.ui.base.BaseResultFragment

import unnamed.ChangePinBinder
import unnamed.ChangePinBinding
import unnamed.ColorResources
import unnamed.DrawableResources
import unnamed.Inquiry
import android.view.LayoutInflater
import unnamed.PinInputUtils
import unnamed.PinRule
import unnamed.PinRules
import unnamed.RecyclerViewExtensions
import unnamed.ResultRowAdapter
import unnamed.TextWatcherUtils

class KahrobaChangePinFragment : BaseResultFragment<ChangePinBinding>() {

    /**
     * Set by the first field's watcher; true only when the text has six characters and every
     * parsed rule is satisfied.
     */
    private var isPinFilled: Boolean = false
    /**
     * Set by the repeat field's watcher from length alone; the content of the repeat is compared
     * only when the button is pressed.
     */
    private var isRepeatedPinFilled: Boolean = false

    override fun initInsiderView(insiderContentBinding: ChangePinBinding) {
        insiderContentBinding.pinInput.run {
            PinInputUtils.initPinInput(
                this,
                title = "رمز عبور",
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD,
                maxLength = 6,
                endIconRes = DrawableResources.ic_password_hide,
                endIconTint = ColorResources.icon_tint,
                onEndIconTouch = { _, event ->
                    // Digits are shown only while the icon is held down
                    when (event.action) {
                        // Removing the password variation while the icon is pressed shows the
                        // digits; returning true from the lambda consumes the touch.
                        MotionEvent.ACTION_DOWN -> PinInputUtils.setInputType(
                            insiderContentBinding.pinInput,
                            InputType.TYPE_CLASS_NUMBER
                        )

                        // CANCEL is handled together with UP so the mask comes back even when the
                        // gesture is interrupted or slides off the icon.
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> PinInputUtils.setInputType(
                            insiderContentBinding.pinInput,
                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                        )
                    }
                    true
                }
            )
            TextWatcherUtils.onTextChanged(editText) {
                val pinRules = PinRules.parse(it)
                // Comparing the satisfied count with the list size is an all-satisfied test. For
                // example, "12345" fails on length even if every rule holds, and with an empty
                // rule list only the length matters.
                isPinFilled = it.length == 6 && pinRules.count { rule -> rule.isSatisfied } == pinRules.size
                initPinValidationConditions(pinRules)
                // Re-evaluated here as well, because the repeat field may already be full when the
                // first PIN changes.
                enableContinueBtn(isPinFilled && isRepeatedPinFilled)
            }
        }

        insiderContentBinding.repeatedPinInput.run {
            PinInputUtils.initPinInput(
                this,
                title = "تکرار رمز عبور",
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD,
                maxLength = 6,
                endIconRes = DrawableResources.ic_password_hide,
                endIconTint = ColorResources.icon_tint,
                onEndIconTouch = { _, event ->
                    // Digits are shown only while the icon is held down
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> PinInputUtils.setInputType(
                            insiderContentBinding.repeatedPinInput,
                            InputType.TYPE_CLASS_NUMBER
                        )

                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> PinInputUtils.setInputType(
                            insiderContentBinding.repeatedPinInput,
                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                        )
                    }
                    true
                }
            )
            TextWatcherUtils.onTextChanged(editText) {
                isRepeatedPinFilled = it.length == 6
                enableContinueBtn(isPinFilled && isRepeatedPinFilled)
            }
        }

        // Fills the rule list before any typing, so it is visible from the start.
        initPinValidationConditions(PinRules.empty)
    }

    /**
     * Replaces the adapter on every call instead of updating the existing one; the 6 is passed to
     * ResultRowAdapter unchanged.
     */
    private fun initPinValidationConditions(pinRules: List<PinRule>) {
        insiderContentBinding.pinRulesRv.run {
            RecyclerViewExtensions.setUp(this)
            adapter = ResultRowAdapter(
                pinRules,
                6
            )
        }
    }

    override val totalPaymentAmount: Long?
        get() = null
    override val inquiryHistory: Inquiry?
        get() = null

    override val binder: (LayoutInflater) -> ChangePinBinding
        get() = ChangePinBinder.INSTANCE
    override val confirmAndContinueBtnText: String
        get() = "تایید"

    /**
     * Compares the raw texts of both fields; when they differ, a short toast is shown.
     */
    override fun onConfirmAndContinueBtnClicked() {
        insiderContentBinding.run {
            if (PinInputUtils.getInputText(pinInput) != PinInputUtils.getInputText(repeatedPinInput)) Toast.makeText(
                mainActivity,
                "رمز وارد شده با تکرار رمز تطابق ندارد!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
