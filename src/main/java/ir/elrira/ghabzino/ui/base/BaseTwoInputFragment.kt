/*
 * Two-input inquiry form built on the shared first-field setup. It adds the second field's hint
 * and input type and validates both fields in order on the inquiry click. Once per onCreate,
 * InputWatcherSetup ties the button's enabled state to both fields being filled. preShowProcess
 * installs the click handler, which passes both texts to onInquiryButtonClicked.
 */
package ir.elrira.ghabzino.ui.base

import android.text.InputType
import android.view.View
import databinding.FragmentOneInputBinding
import unnamed.onTextChanged
import ir.elrira.whygoogle.helper.setupInputField
import unnamed.AnalyticsLogger

abstract class BaseTwoInputFragment : BaseOneAndTwoInputFragment() {
    abstract val input2Hint: String
    open val input2InputType = InputType.TYPE_CLASS_TEXT

    /**
     * The text watchers are attached here, once, rather than in preShowProcess.
     */
    override fun onCreate() {
        super.onCreate()
        accessViews(InputWatcherSetup)
    }

    override fun preShowProcess(rootView: View) {
        super.preShowProcess(rootView)

        accessViews {
            input2Et.setupInputField()
            input2Et.setInputType(input2InputType)
            input2Et.setHint(input2Hint)

            inquiryBtn.setOnClickListener {
                // Logged before validation, so the event also fires for attempts that fail on an
                // empty field.
                AnalyticsLogger.instance.logEvent("${mainActivity().realTopFragmentName}_InquiryBtn")
                // The first field is checked first, so one click marks at most one field with an
                // error.
                if (input1Et.text.isNullOrEmpty()) {
                    input1Et.error = "لطفا $input1Hint را وارد کنید."
                    return@setOnClickListener
                }
                if (input2Et.text.isNullOrEmpty()) {
                    input2Et.error = "لطفا $input2Hint را وارد کنید."
                    return@setOnClickListener
                }
                // Null text becomes an empty string, though validation above has already rejected
                // empty fields.
                onInquiryButtonClicked(input1Et.text?.toString() ?: "", input2Et.text?.toString() ?: "")
            }
        }
    }
}

// Enables the inquiry button only while both inputs are filled.
private object InputWatcherSetup : (FragmentOneInputBinding) -> Unit {
    override fun invoke(views: FragmentOneInputBinding) {
        // Each watcher pairs its own field's new text with the other field's current text. For
        // example, typing "1" into input1 while input2 is empty leaves the button disabled.
        views.input1Et.onTextChanged { views.inquiryBtn.isEnabled = it.isNotEmpty() && views.input2Et.text.isNotEmpty() }
        views.input2Et.onTextChanged { views.inquiryBtn.isEnabled = it.isNotEmpty() && views.input1Et.text.isNotEmpty() }
    }
}
