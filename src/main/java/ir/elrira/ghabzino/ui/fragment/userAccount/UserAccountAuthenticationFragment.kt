/*
 * Shows the user's current verification levels and routes them to the next one. initInsiderView
 * loads the profile, fills the list, stores the next access level and sets the continue-button
 * label from it. The continue handler reads that stored level: with none it pops back; otherwise
 * its Type string picks the civil-registry, mobile-number or Shahkar screen, each handed the same
 * AccessLevel. Any other type shows that level's update-required message. Because nextAccessLevel
 * stays null until the profile call returns a result, a tap before then, or after a null result,
 * just pops. The report methods forward straight to BillAnalyticsHelper.
 */
package ir.elrira.ghabzino.ui.fragment.userAccount

import android.view.LayoutInflater
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.ghabzino.ui.bottomSheet.HelpBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.InfoBottomSheet
import ir.elrira.networking.getProfileInfoV2
import ir.elrira.networking.simpleCallGetGeneralServiceHint
import unnamed.AccessLevel
import unnamed.VerificationStepAdapter as AccessLevelsAdapter
import unnamed.AppUtils
import unnamed.BillAnalyticsHelper
import unnamed.FragmentUserAccountAuthenticationBinding
import unnamed.Inquiry
import unnamed.ServiceTypeInput
import unnamed.SpanText
import unnamed.setupRecyclerView

class UserAccountAuthenticationFragment : BaseResultFragment<FragmentUserAccountAuthenticationBinding>(), AnalyticsEvents.UserAuthenticationEvents {
    /**
     * Written only by the profile callback and read by onConfirmAndContinueBtnClicked; null means
     * there is no further level, or the profile has not arrived.
     */
    private var nextAccessLevel: AccessLevel? = null
    var screenName: String? = null
    /**
     * Read once in onCreate, so a caller must set it, and screenName, before the fragment is
     * created.
     */
    var referer: String = ""

    override fun reportStartIDVEvent(
        IDVType: String,
        IID: Long?
    ) {
        BillAnalyticsHelper.reportStartIdv(IDVType, IID)
    }

    override fun reportOtpRequiredEvent() {
        BillAnalyticsHelper.reportOtpRequired()
    }

    override fun reportOtpSuccessEvent() {
        BillAnalyticsHelper.reportOtpIdvSuccess()
    }

    override fun reportOtpFailEvent(
        IDVType: String,
        reason: String
    ) {
        BillAnalyticsHelper.reportOtpIdvFail(IDVType, reason)
    }

    override fun reportIDVResultCreateSuccessEvent() {
        BillAnalyticsHelper.reportIdvResultCreate()
    }

    override fun reportIDVStepTwoSuccessEvent(IDVType: String) {
        BillAnalyticsHelper.reportIdvStepTwoSuccess(IDVType)
    }

    override fun reportIDVStepTwoFailEvent(
        IDVType: String,
        message: String,
        reason: String
    ) {
        BillAnalyticsHelper.reportIdvStepTwoFail(IDVType, message, reason)
    }

    override fun reportChooseHelpEvent() {
        BillAnalyticsHelper.reportChooseHelp()
    }

    override fun reportChooseIDVEvent(
        IDVType: String,
        referer: String?
    ) {
        BillAnalyticsHelper.reportChooseIdv(IDVType, referer)
    }

    override fun initInsiderView(insiderContentBinding: FragmentUserAccountAuthenticationBinding) {
        ghabzinoApiServer2.getProfileInfoV2 { result ->
            result?.apply {
                this@UserAccountAuthenticationFragment.nextAccessLevel = result.nextAccessLevel

                // The adapter gets both the level list and extraInfo from the same response, so it
                // is rebuilt whenever this callback runs.
                insiderContentBinding.accessLevelsRv.apply {
                    setupRecyclerView()
                    adapter = AccessLevelsAdapter(
                        mainActivity,
                        result.accessLevels,
                        result.extraInfo,
                    )
                }
                // apply returns its receiver, so the fallback label is used only when
                // nextAccessLevel is null; a next level whose Title is null leaves the button text
                // unchanged.
                result.nextAccessLevel?.apply {
                    Title?.let {
                        setContinueBtnText(it)
                    }
                } ?: setContinueBtnText("بازگشت")
            }
        }
    }

    override fun onHelpClicked() {
        super.onHelpClicked()
        // The hint is requested under the fixed service type "EndUserAccessLevelUpgrade" for every
        // tap; a null result shows nothing and records no help event.
        ghabzinoApiServer2.simpleCallGetGeneralServiceHint(
            ServiceTypeInput("EndUserAccessLevelUpgrade")
        ) { result ->
            result?.apply {
                // The help event is recorded only after the hint arrives, not when the icon is
                // tapped.
                reportChooseHelpEvent()
                HelpBottomSheet(
                    mainActivity,
                    "",
                    this.ServiceHint,
                    "راهنمای احراز هویت"
                ).show()
            }
        }
    }

    /**
     * Default label; initInsiderView replaces it once a profile result comes back.
     */
    override val confirmAndContinueBtnText: String get() {
        return "احراز هویت"
    }

    override val totalPaymentAmount: Long? get() = null

    override fun onConfirmAndContinueBtnClicked() {

        // Also covers a tap made before the profile call has answered.
        if (nextAccessLevel == null) {
            pop()
        } else {
            // The non-null assertion holds because the null case is handled just above, on the
            // same call.
            when (nextAccessLevel!!.Type) {
                "CivilRegistryVerification" -> {
                    start(
                        UserAccountAuthenticationViaCivilRegistryVerificationFragment().apply {
                            accessLevel = nextAccessLevel
                        },
                        null
                    )
                }
                "IranMobileNumberVerify" -> {
                    start(
                        UserAccountAuthenticationViaIranMobileNumberVerifyFragment().apply {
                            accessLevel = nextAccessLevel
                        },
                        null
                    )
                }
                "Shahkar" -> {
                    start(
                        UserAccountAuthenticationViaShahkarFragment().apply {
                            accessLevel = nextAccessLevel
                        },
                        null
                    )
                }
                else -> {
                    // Reached for any Type other than the three listed; the sheet cannot be
                    // dismissed by cancelling, and an absent message becomes an empty description.
                    InfoBottomSheet(
                        activity = mainActivity,
                        title = "توجه",
                        description = SpanText(nextAccessLevel?.AppUpdateRequiredMessage.orEmpty()),
                        filledBtnText = "بازگشت",
                        onFilledBtnClicked = { },
                        isCancelable = false,
                    ).show()
                }
            }
        }
    }


    override val defaultEnableConfirmAndContinueBtn: Boolean get() = true

    override val binder: (LayoutInflater) -> FragmentUserAccountAuthenticationBinding get() =
        FragmentUserAccountAuthenticationBinding::inflate

    override fun onCreate() {
        super.onCreate()
        // Sent once per creation, with referer as the first argument and screenName as the second.
        reportChooseIDVEvent(referer, screenName)
    }

    override val inquiryHistory: Inquiry? get() = null

    override val helpIconVisibility: Boolean get() = true

}
