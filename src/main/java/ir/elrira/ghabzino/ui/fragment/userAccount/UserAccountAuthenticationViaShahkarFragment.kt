/*
 * Upgrades the access level by sending a national ID in one request, with no code step. The input
 * watcher stores the ID, and the continue button then submits it. Success shows the upgrade sheet,
 * and failure is reported with the access level's type.
 */
package ir.elrira.ghabzino.ui.fragment.userAccount

import ir.elrira.networking.callUpgradeUserAccessLevelViaShahkar
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.InputView
import unnamed.NationalIdInput

class UserAccountAuthenticationViaShahkarFragment : UserAccountAuthenticationTypeFragment() {
    private var nationalId = ""

    override fun onConfirmAndContinueBtnClicked() {
        ghabzinoApiServer2.callUpgradeUserAccessLevelViaShahkar(
            NationalIdInput(nationalId)
        ) {
            // A null output leaves the screen unchanged.
            successCallback = { output ->
                output?.let {
                    showUpgradeSuccessfulMessageBottomSheet(it)
                }
            }

            failureCallback = { failure ->
                reportIDVStepTwoFailEvent(accessLevel?.Type.orEmpty(), failure.failureMessage, failure.failureCode)
            }
        }
    }

    override fun getTitle() = accessLevel?.Title.orEmpty()

    override fun getDescription() = accessLevel?.Description.orEmpty()

    override fun getInputTextChanges(): List<InputTextChanges> {
        return listOf(
            InputTextChanges(InputType.NationalID) {
                nationalId = it
                // Exactly ten characters are required, matching the field's maxLength of 10, so a
                // shorter entry keeps the button disabled.
                enableContinueBtn(it.length == 10)
            }
        )
    }

    override fun getInputs() = listOf(
        InputView(
            InputType.NationalID,
            2,
            "\u06a9\u062f \u0645\u0644\u06cc",
            maxLength = 10
        )
    )
}
