/*
 * Verifies the user against the civil registry by asking for a birth date. The date picker's text
 * callback stores the value in birthdate and enables continue only when it is non-empty. The
 * continue tap sends that value in BirthDateInput to the upgrade call. A non-null success result
 * goes to the shared success sheet; a failure is only reported to analytics, with the step type,
 * message and code.
 */
package ir.elrira.ghabzino.ui.fragment.userAccount

import ir.elrira.networking.callUpgradeUserAccessLevelViaCivilRegistryVerification
import unnamed.BirthDateInput
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.InputView

class UserAccountAuthenticationViaCivilRegistryVerificationFragment : UserAccountAuthenticationTypeFragment() {
    /**
     * Empty until the date picker first reports a value, and overwritten on every later change.
     */
    private var birthdate: String = ""
    override fun getTitle(): String {
        return accessLevel?.Title.orEmpty()
    }

    override fun getDescription(): String {
        return accessLevel?.Description.orEmpty()
    }

    override fun getInputs(): List<InputView> {
        return listOf(
            InputView(
                inputViewType = InputType.DatePicker,
                hint = "تاریخ تولد",
            )
        )
    }

    override fun getInputTextChanges(): List<InputTextChanges> {
        return listOf(
            InputTextChanges(
                inputViewType = InputType.DatePicker,
                afterTextChangedCallback = {
                    birthdate = it
                    enableContinueBtn(it.length > 0)
                }
            )
        )
    }

    override fun onConfirmAndContinueBtnClicked() {
        ghabzinoApiServer2.callUpgradeUserAccessLevelViaCivilRegistryVerification(
            BirthDateInput(birthdate)
        ) {
            // A null success result shows nothing and records no success event.
            success { result ->
                result?.apply {
                    showUpgradeSuccessfulMessageBottomSheet(this)
                }
            }
            // No message is shown to the user here; the failure goes only to the step-two failure
            // event.
            failure { failure ->
                reportIDVStepTwoFailEvent(
                    accessLevel?.Type.orEmpty(),
                    failure.failureMessage,
                    failure.failureCode
                )
            }
        }
    }


}
