/*
 * Provides the shared screen for one verification step. A subclass supplies the title,
 * description, input fields and per-input change callbacks. initInsiderView places them in a list
 * through PlateInputAdapter. The caller must set accessLevel before creation, because onCreate
 * reports the start event with its Type, and the subclass getters read it. After a successful
 * upgrade call, a subclass calls showUpgradeSuccessfulMessageBottomSheet to report step two as
 * passed and show the server's message.
 */
package ir.elrira.ghabzino.ui.fragment.userAccount

import android.view.LayoutInflater
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.ghabzino.ui.bottomSheet.UserAccountAuthenticationUpgradeSuccessfulBottomSheet
import unnamed.AccessLevel
import unnamed.BillAnalyticsHelper
import unnamed.CustomerInfo
import unnamed.FragmentUserAccountAuthenticationTypeBinding
import unnamed.Inquiry
import unnamed.InputTextChanges
import unnamed.InputView
import unnamed.PlateInputAdapter
import unnamed.setupRecyclerView

abstract class UserAccountAuthenticationTypeFragment : BaseResultFragment<FragmentUserAccountAuthenticationTypeBinding>(), AnalyticsEvents.UserAuthenticationEvents {

    /**
     * Set by the caller, as UserAccountAuthenticationFragment does through apply before start; if
     * it is left null, titles and event types fall back to empty strings.
     */
    var accessLevel: AccessLevel? = null
    override val binder: (LayoutInflater) -> FragmentUserAccountAuthenticationTypeBinding get() =
        FragmentUserAccountAuthenticationTypeBinding::inflate
    abstract fun getTitle(): String
    abstract fun getDescription(): String
    abstract fun getInputs(): List<InputView>
    /**
     * These default to no-ops. The adapter lambdas read the property at click time, so an override
     * replaces the behaviour for every field.
     */
    open val onInputViewClicked: (inputView: InputView) -> Unit = {}
    open val onEndIconClicked: (inputView: InputView) -> Unit = {}
    open val onStartIconClicked: (inputView: InputView) -> Unit = {}

    /**
     * Passed to the adapter alongside getInputs; subclasses pair each entry with an input by its
     * InputType.
     */
    abstract fun getInputTextChanges(): List<InputTextChanges>

    override val inquiryHistory: Inquiry? get() = null

    override val totalPaymentAmount: Long? get() = null

    override val confirmAndContinueBtnText: String get() = "تایید و ادامه"

    override fun initInsiderView(insiderContentBinding: FragmentUserAccountAuthenticationTypeBinding) {
        insiderContentBinding.apply {
            titleTv.text = getTitle()
            descriptionTv.text = getDescription()

            inputsRv.apply {
                setupRecyclerView()
                adapter = PlateInputAdapter(
                    mainActivity,
                    getInputs(),
                    { onInputViewClicked(it as InputView) },
                    { onEndIconClicked(it as InputView) },
                    { onStartIconClicked(it as InputView) },
                    null,
                    getInputTextChanges()
                ).apply {
                    savedValues = null
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // inquiryHistory is always null here unless a subclass overrides it, so the start event
        // normally carries a null ID.
        reportStartIDVEvent(accessLevel?.Type.orEmpty(), inquiryHistory?.ID)
    }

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

    fun showUpgradeSuccessfulMessageBottomSheet(output: CustomerInfo) {
        // Inside apply, this is the type string; when accessLevel is null it is empty, and both
        // the event and the sheet receive "".
        accessLevel?.Type.orEmpty().apply {
            reportIDVStepTwoSuccessEvent(this)
            UserAccountAuthenticationUpgradeSuccessfulBottomSheet(
                mainActivity,
                output.currentAccessLevel?.SuccessfulUpgradeMessage.orEmpty(),
                output.currentAccessLevel?.IsComplete == true,
                this,
            ).show()
        }

    }
}
