/*
 * Collects the vehicle owner's personal details as the first step of the annual toll file filling
 * flow, then hands them to the second step. Each entry in inputs is paired with a text-change
 * callback by type and key. Each callback stores the typed text in an inherited field and rechecks
 * whether the action button may be enabled. The values only reach the next step through the copy
 * made in onButtonClicked, so that copy must run before the next fragment starts.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import android.text.InputType
import unnamed.InputTextChanges
import unnamed.InputView
import unnamed.InputViewType
import components.setButtonEnabled as setEnabledState

class CarAnnualTollInquiryFileFillingStepOneInputsFragment : CarAnnualTollInquiryFileFillingInputsFragment() {

    /**
     * The getter builds a new list on every access. Each key string here must match the key of the
     * callback in inputsTextChanges for the same field. The trailing 10 and 11 on the national ID
     * and mobile inputs equal the exact lengths that onInputChanges demands for those fields.
     */
    override val inputs: List<InputView>
        get() = listOf(
            InputView(
                InputViewType.FirstName,
                InputType.TYPE_CLASS_TEXT,
                "\u0646\u0627\u0645",
                "firstName",
            ),
            InputView(
                InputViewType.LastName,
                InputType.TYPE_CLASS_TEXT,
                "\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc",
                "lastName",
            ),
            InputView(
                InputViewType.NationalIDNewInput,
                InputType.TYPE_CLASS_NUMBER,
                "\u06a9\u062f \u0645\u0644\u06cc \u0645\u0627\u0644\u06a9 \u062e\u0648\u062f\u0631\u0648",
                "nationalId",
                10,
            ),
            InputView(
                InputViewType.IdentityCertificateNumber,
                InputType.TYPE_CLASS_NUMBER,
                "\u0634\u0645\u0627\u0631\u0647 \u0634\u0646\u0627\u0633\u0646\u0627\u0645\u0647",
                "personalCertificateNumber",
            ),
            InputView(
                InputViewType.PostalCode,
                InputType.TYPE_CLASS_NUMBER,
                "\u06a9\u062f \u067e\u0633\u062a\u06cc",
                "postalCode",
            ),
            InputView(
                InputViewType.MobileNumberNewInput,
                InputType.TYPE_CLASS_NUMBER,
                "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u0627\u0644\u06a9 \u062e\u0648\u062f\u0631\u0648",
                "mobileNumber",
                11,
            ),
        )

    /**
     * Every callback writes its text into the matching field first and only then calls
     * onInputChanges. Because of that order, the enable check always sees the latest value, and
     * the button state follows each keystroke. The order of this list differs from inputs, which
     * is harmless because pairing goes by type and key rather than position.
     */
    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(
                InputViewType.FirstName,
                "firstName",
            ) { text ->
                firstName = text
                onInputChanges()
            },
            InputTextChanges(
                InputViewType.LastName,
                "lastName",
            ) { text ->
                lastName = text
                onInputChanges()
            },
            InputTextChanges(
                InputViewType.PostalCode,
                "postalCode",
            ) { text ->
                postalCode = text
                onInputChanges()
            },
            InputTextChanges(
                InputViewType.IdentityCertificateNumber,
                "personalCertificateNumber",
            ) { text ->
                personalCertificateNumber = text
                onInputChanges()
            },
            InputTextChanges(
                InputViewType.MobileNumberNewInput,
                "mobileNumber",
            ) { text ->
                mobileNumber = text
                onInputChanges()
            },
            InputTextChanges(
                InputViewType.NationalIDNewInput,
                "nationalId",
            ) { text ->
                nationalId = text
                onInputChanges()
            },
        )

    /**
     * Every collected field is copied onto the new fragment before start is called, including
     * scannedData and productEventName, which this screen never edits. A field added to this step
     * must also be copied here, or the second step will not receive it.
     */
    override fun onButtonClicked() {
        val nextFragment = CarAnnualTollInquiryFileFillingStepTwoInputsFragment()

        nextFragment.apply {
            this.scannedData = this@CarAnnualTollInquiryFileFillingStepOneInputsFragment.scannedData
            this.firstName = this@CarAnnualTollInquiryFileFillingStepOneInputsFragment.firstName
            this.lastName = this@CarAnnualTollInquiryFileFillingStepOneInputsFragment.lastName
            this.postalCode = this@CarAnnualTollInquiryFileFillingStepOneInputsFragment.postalCode
            this.nationalId = this@CarAnnualTollInquiryFileFillingStepOneInputsFragment.nationalId
            this.mobileNumber = this@CarAnnualTollInquiryFileFillingStepOneInputsFragment.mobileNumber
            this.personalCertificateNumber = this@CarAnnualTollInquiryFileFillingStepOneInputsFragment.personalCertificateNumber
            this.productEventName = this@CarAnnualTollInquiryFileFillingStepOneInputsFragment.productEventName
        }

        start(nextFragment, null)
    }

    override fun getDescriptionText(): String {
        return "\u0628\u0631\u0627\u06cc \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a\u060c \u0645\u0634\u062e\u0635\u0627\u062a \u0645\u0627\u0644\u06a9 \u062e\u0648\u062f\u0631\u0648 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f."
    }

    override fun getButtonText(): String {
        return "\u062a\u0627\u06cc\u06cc\u062f \u0648 \u0627\u062f\u0627\u0645\u0647"
    }

    /**
     * Postal code passes at 10 or more characters, while the national ID needs exactly 10 and the
     * mobile number exactly 11. For example, a 10-character mobile number or a 9-character postal
     * code keeps the button disabled, even if every other field is filled. The remaining three
     * fields only need to be non-empty.
     */
    override fun onInputChanges() {
        val allInputsFilled = firstName.isNotEmpty() &&
            lastName.isNotEmpty() &&
            postalCode.length >= 10 &&
            personalCertificateNumber.isNotEmpty() &&
            nationalId.length == 10 &&
            mobileNumber.length == 11

        // The setButtonEnabled extension is imported under the alias setEnabledState.
        binding.actionButton.setEnabledState(allInputsFilled)
    }
}
