/*
 * Collects a new six-digit PIN, its repeat and an optional fingerprint toggle on the
 * input-fragment base. The "pin" watcher re-parses its text into the pinRules field and redraws
 * the rule list in the bottom view. Both watchers update their filled flags and enable the inquiry
 * button only when both values have six characters. Pressing the button first checks that the two
 * values match, then that every stored rule is satisfied, and shows a message for the first check
 * that fails.
 */
package ir.elrira.ghabzino.ui.fragment.bank.kahroba

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import ir.elrira.ghabzino.ui.base.BaseInputFragment

import unnamed.BillProductCatalog
import unnamed.FingerprintDialog as FingerPrintPrompt
import unnamed.InitPinBinding
import unnamed.InitializationBottomBinder
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.InputView
import unnamed.PinRule
import unnamed.PinRules
import unnamed.ProductModel
import unnamed.RecyclerViewExtensions
import unnamed.ResultRowAdapter
import unnamed.TypeFactory

class KahrobaInitializationFragment : BaseInputFragment() {

    private var isPinFilled: Boolean = false
    private var isRepeatedPinFilled: Boolean = false
    /**
     * Kept as a field so the button handler checks the rules parsed from the latest "pin" text.
     */
    private var pinRules: List<PinRule> = PinRules.empty

    /**
     * Cast to ViewBinding so the base class can inflate it; initPinValidationConditions later
     * casts it back to InitPinBinding.
     */
    override val bottomViewHolderBinder: ((LayoutInflater) -> ViewBinding)?
        get() = { InitializationBottomBinder.INSTANCE.invoke(it) as ViewBinding }

    override val product: ProductModel get() {
        return BillProductCatalog.getProduct(
            "KAHROBA",
            mainActivity
        )
    }

    private var fingerPrintIsEnabled = false

    override fun onCreate() {
        super.onCreate()
        // Draws the empty rule set once at creation, so the list is not blank before the user
        // types.
        initPinValidationConditions(pinRules)
    }

    /**
     * Here the filled flags check length only, so the button can be enabled while a rule is still
     * unmet; the rules are enforced when the button is pressed.
     */
    override val inputsTextChanges: List<InputTextChanges> get() {
        return listOf(
            InputTextChanges(
                InputType.Pin, "pin", afterTextChangedCallback = {
                    pinRules = PinRules.parse(it)
                    initPinValidationConditions(pinRules)
                    isPinFilled = it.length == 6
                    handleInquiryBtnEnable(isPinFilled && isRepeatedPinFilled)
                }
            ),
            InputTextChanges(
                InputType.Pin,
                "repeatedPin",
                afterTextChangedCallback = {
                    isRepeatedPinFilled = it.length == 6
                    handleInquiryBtnEnable(isPinFilled && isRepeatedPinFilled)
                }
            )
        )
    }

    /**
     * The safe cast makes this do nothing when the bottom binding is missing or of another type.
     */
    private fun initPinValidationConditions(pinRules: List<PinRule>) {
        (bottomViewHolderBinding as? InitPinBinding)?.let {
            it.rv.run {
                RecyclerViewExtensions.setUp(this)
                adapter = ResultRowAdapter(
                    pinRules,
                    6
                )
            }
        }
    }

    override fun onInquiryButtonClicked(values: List<String>) {
        // A missing entry is read as an empty string, so two absent values count as equal.
        if ((values.getOrNull(0) ?: "") != (values.getOrNull(1) ?: "")) {
            TypeFactory.showMessage(mainActivity, "رمز عبور و تکرار آن یکسان نیستند.")
            return
        }
        // Uses the same all-satisfied test as the change-PIN screen; only the first unsatisfied
        // rule's text is shown. For example, with rules [met, A unmet, B unmet] the user sees A.
        if (pinRules.count { it.isSatisfied } != pinRules.size) {
            pinRules.find { !it.isSatisfied }?.let {
                TypeFactory.showMessage(mainActivity, it.text)
            }
            return
        }
    }

    override fun onInputViewClicked(inputView: InputView) {
        val keyManager = FingerPrintPrompt(mainActivity)
        // The view's data holds the toggle state; only true starts the prompt, and any other
        // value, including null, clears the flag.
        if ((inputView.data as? Boolean) == true) {
            keyManager.show(
                "ورود به کهربا با اثر انگشت",
                "انگشت خود را روی حسگر قرار دهید.",
                "ورود با رمز عبور",
                {
                    // fingerPrintIsEnabled becomes true only after authentication succeeds.
                    keyManager.onAuthenticated()
                    fingerPrintIsEnabled = true
                },
                { mainActivity.showMessage("اثر انگشت شناسایی نشد!") },
                { _, errorMessage -> mainActivity.showMessage(errorMessage.toString()) },
                {
                    // The last callback resets both the displayed value and the data to false, so
                    // the toggle, its data and the flag agree.
                    setValueToInput(inputView, "false")
                    inputView.data = false
                    fingerPrintIsEnabled = false
                }
            )
        } else fingerPrintIsEnabled = false
    }

    override val shouldInitInquiryHistory: Boolean
        get() = false

}
