/*
 * Runs a service input screen: it builds the header, an optional extra view, a list of inputs
 * driven by product.inputs, selection widgets and an optional bottom section, and on the inquiry
 * button it checks every laid-out input and passes the collected values to the subclass through
 * onInquiryButtonClicked. Inputs can also be filled from OCR results, barcode scans, picked
 * contacts, saved history items, preset inputValues or an injected history item, and every one of
 * these paths finds an input's view holder by that input's position in product.inputs, so the
 * adapter order and product.inputs order must match. Saved inquiry history is fetched on resume
 * into a second list whose callbacks apply, rename, pin or delete entries and then reload it. An
 * optional SMS OTP reader is created on create, started on request and stopped on pause and
 * destroy.
 */
package ir.elrira.ghabzino.ui.base

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.bottomSheet.ConfirmationBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.DestinationCardBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.EditServiceDetailsBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.ImageGuideBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.SelectCarPlateLetterBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.SourceCardBottomSheet
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import ir.elrira.networking.callValidatePhoneNumber
import ir.elrira.networking.simpleCallGetEndUserInquiryHistoryDetailV2
import ir.elrira.networking.simpleCallRemoveEndUserInquiryHistoryDetail
import ir.elrira.ocr_sdk.data.model.OcrSdkOcrConfig
import ir.elrira.ocr_sdk.data.model.OcrSdkOcrDataResult
import ir.elrira.ocr_sdk.data.model.OcrSdkTextBlock
import unnamed.ActionButton
import unnamed.ActivityResultContractImpl
import unnamed.AmountSummaryBinding
import unnamed.AmountViewBinding
import unnamed.AppConfig
import unnamed.fetchAppConfig
import unnamed.customViewBinding
import androidx.activity.result.contract.ActivityResultContract
import unnamed.BankListOutput
import unnamed.BillInputBinding
import unnamed.BirthdateInputBinding
import unnamed.BottomContentBinding
import unnamed.CameraData
import unnamed.CardInputBinding
import unnamed.ComponentBinding
import unnamed.DefaultRequestHolder
import unnamed.DottedBoxData
import unnamed.ExtraView
import unnamed.FixedLineBinding
import unnamed.HandlerRunnable
import unnamed.Inquiry
import unnamed.InquiryHintOutput as InquiryHint
import ir.elrira.ghabzino.ui.adapter.InquiryHistoryAdapter
import ir.elrira.ghabzino.model.api.GetEndUserInquiryHistoryDetailInput as InquiryHistoryDetailInput
import unnamed.InquiryInput
import unnamed.InquiryTypeRequest
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.InputView
import unnamed.MainContentBinding
import unnamed.MenuEvent
import unnamed.MessageImageTitleDescriptionComponent
import unnamed.MotorPlateBinding
import unnamed.MotorPlateInputBinding
import unnamed.PasswordInputBinding
import unnamed.PhoneNumber
import unnamed.PhoneNumberInput
import unnamed.PlateInputAdapter
import unnamed.PlateLayoutBinding
import unnamed.PlateNumber
import unnamed.ProductModel
import unnamed.RadioGroupBinder
import ir.elrira.ghabzino.model.api.RemoveEndUserInquiryHistoryDetailInput as RemoveHistoryRequest
import unnamed.ScannedData
import unnamed.ScannedInputData
import unnamed.ShaparakCard
import unnamed.SingleSelectionItem
import unnamed.SmsOtpReader
import unnamed.SpanText
import unnamed.SwitchInputBinding
import unnamed.TopContentBinding
import unnamed.bindCarPlate
import unnamed.bindRecyclerView
import unnamed.changeVisibility
import unnamed.delay
import ir.elrira.networking.editEndUserInquiryHistoryDetail
import unnamed.fetch
import unnamed.getCarPlateNumber
import unnamed.getCardNumber
import unnamed.getColorCompat
import unnamed.getInputText
import unnamed.getMotorPlateNumber
import unnamed.getSelectedKey
import unnamed.isCarPlateValid
import unnamed.isMotorPlateValid
import unnamed.setAmountError
import unnamed.setBankIcon
import unnamed.setCarPlateNumber
import unnamed.setCardNumber
import unnamed.setFixedLineValue
import unnamed.setInputError
import unnamed.setMotorPlateNumber
import unnamed.setVisible
import unnamed.setupActionButton
import unnamed.setupButton
import unnamed.setupSecondOption
import unnamed.setupSelectionView
import unnamed.toRawAmount

/**
 * Base for input screens that share MainContentBinding and TopContentBinding layouts; a subclass
 * must supply product and onInquiryButtonClicked, and tunes the rest through the open properties
 * and the no-op hook methods below.
 */
abstract class BaseInputFragment :
    BaseMotionLayoutFragment<MainContentBinding, TopContentBinding>(),
    AnalyticsEvents.OcrEvents, AnalyticsEvents.HistoryEvents, AnalyticsEvents.ProductEvents,
    AnalyticsEvents.InquiryEvents, InjectedInquiryHistoryReceiver {

    /**
     * Inflated only when shouldInitBottomSection is true; the result goes into the bottom
     * container and is then passed to initBottomContentContainer.
     */
    open val bottomContentContainerBinder: ((LayoutInflater) -> ViewBinding)? = null
    private var bottomContentContainerBinding: ViewBinding? = null
    /**
     * Label of the bottom section button; when null, initBottomSection uses its own fixed label.
     */
    open val bottomSectionButtonText: String? = null
    /**
     * When set, its view is inflated and added below the inputs by initInputsBottomViewHolder;
     * when null, that container stays hidden.
     */
    open val bottomViewHolderBinder: ((LayoutInflater) -> ViewBinding)? = null
    var bottomViewHolderBinding: ViewBinding? = null
        private set
    open val customDescription: String? = null
    /**
     * Replaced by a new sheet each time the destination card end icon is clicked in the card
     * transfer flow.
     */
    var destinationCardBottomSheet: DestinationCardBottomSheet? = null
        private set
    open val extraView: ExtraView? = null
    /**
     * setOcrResult sets this to true and nothing in this class sets it back, so after a scan
     * onResume no longer fetches inquiry history.
     */
    open var hasScannedData: Boolean = false
    /**
     * An item handed in from outside; applyInjectedInquiryLater applies it once, clicks inquiry
     * and sets it back to null.
     */
    override var injectedInquiryHistory: Inquiry? = null
    /**
     * Preset values matched to product.inputs by position; setInputData reads them only if
     * shouldPerformInquiryButtonClick is true when the adapter is built.
     */
    open val inputValues: List<String?>? = null
    /**
     * Recorded by onInquiryHistoryItemClicked together with isInquiryHistoryItemClicked; nothing
     * in this class clears either of them.
     */
    var inquiryHistoryItem: Inquiry? = null
    /**
     * When non-null, it replaces product.inquiryType in the history request only; every other call
     * site reads product.inquiryType.
     */
    open val inquiryType: String? = null
    var isInquiryHistoryItemClicked: Boolean = false
    var otpBottomSheet: EnterOTPBottomSheet? = null
    /**
     * Created only when shouldInitSmsOtpReader is true, so every use checks isInitialized first.
     */
    private lateinit var otpReader: SmsOtpReader
    /**
     * Sent with the choose event that onFragmentVisible reports.
     */
    var refererForChooseEvent: String? = null
    private var selectCarPlateLetterBottomSheet: SelectCarPlateLetterBottomSheet? = null
    /**
     * Holds the card chosen in the destination card sheet; its Pan is handed back to the next
     * sheet so the sheet knows the current choice.
     */
    var selectedDestinationCard: ShaparakCard? = null
    /**
     * Holds the card chosen in the source card sheet; inputValue receives that card's CardID at
     * the same moment.
     */
    var selectedSourceCard: ShaparakCard? = null
    open val shouldInitBottomSection: Boolean = false
    open val shouldInitSmsOtpReader: Boolean = false
    /**
     * When true at the time the adapter is built, setInputData fills the inputs from inputValues
     * and may start the inquiry right away.
     */
    var shouldPerformInquiryButtonClick: Boolean = false
    /**
     * When false, onResume never requests history, so the history list keeps whatever it last
     * showed.
     */
    open val shouldInitInquiryHistory: Boolean = true
    /**
     * Handed to the input adapter; the entry whose type is CarPlate also has its
     * afterTextChangedCallback invoked after a plate is filled by code.
     */
    open val inputsTextChanges: List<InputTextChanges> = emptyList()
    /**
     * Filled one field at a time by setOcrResult and never reset here, so a later scan replaces
     * only the keys it returns and leaves the others from earlier scans.
     */
    var scannedData: ScannedData = ScannedData()
    /**
     * Holds the selected source card's CardID as text.
     */
    var inputValue: String = ""
    /**
     * Invoked after a source or destination card is picked, once its number has been written and
     * the bank icon lookup started.
     */
    open val onCardSelected: () -> Unit = {}
    /**
     * Registered while the fragment object is constructed; every result, null included, goes to
     * setOcrResult.
     */
    private var ocrLauncher: ActivityResultLauncher<OcrSdkOcrConfig> =
        registerForActivityResult(ActivityResultContractImpl(6) as ActivityResultContract<OcrSdkOcrConfig, OcrSdkOcrDataResult?>) { result: OcrSdkOcrDataResult? ->
            setOcrResult(result)
        }
    /**
     * Starts true so the first visibility reports a choose event; onFragmentVisible and
     * onBackToFragment both set it false, so coming back to this screen does not report again.
     */
    open var shouldTriggerChooseEvent: Boolean = true

    /**
     * Supplies the inputs, texts, icons, event names and inquiry type that almost every method
     * here reads.
     */
    abstract val product: ProductModel
    // The getter and setter forms some callers write for these properties.
    @JvmName("productOf") fun getProduct(): ProductModel = product
    @JvmName("assignRefererForChooseEvent") fun setRefererForChooseEvent(referer: String?) { refererForChooseEvent = referer }
    @JvmName("inquiryTypeOf") fun getInquiryType(): String? = inquiryType
    @JvmName("scannedDataOf") fun getScannedData(): ScannedData = scannedData
    @JvmName("hasScannedDataOf") fun getHasScannedData(): Boolean = hasScannedData
    @JvmName("assignHasScannedData") fun setHasScannedData(hasScannedData: Boolean) { this.hasScannedData = hasScannedData }
    @JvmName("assignShouldPerformInquiryButtonClick") fun setShouldPerformInquiryButtonClick(value: Boolean) { shouldPerformInquiryButtonClick = value }

    /**
     * Receives one value per input that was collected, in product.inputs order, with no nulls;
     * input types that contribute nothing, such as Switch, add no entry, so for inputs [Card,
     * Card, Amount, Switch] the list has three values.
     */
    abstract fun onInquiryButtonClicked(values: List<String>)

    /**
     * The icon selection row is shown only when the product defines one; subclasses may override
     * the rule.
     */
    open val productIconSingleSelectionVisibility: Boolean
        get() = product.iconSingleSelection != null

    /**
     * These three binders tell the base layout class which layouts to inflate for the bottom, main
     * and top areas.
     */
    override val bottomContentBinder: (LayoutInflater) -> BottomContentBinding
        get() = BottomContentBinding::inflate

    override val mainContentBinder: (LayoutInflater) -> MainContentBinding
        get() = MainContentBinding::inflate

    override val topContentBinder: (LayoutInflater) -> TopContentBinding
        get() = TopContentBinding::inflate

    /**
     * The cart icon only logs a "service_input" event with this product's abbreviation.
     */
    override val onCartIvClicked: () -> Unit
        get() = {
            MainFragment.logEvent(
                mainActivity,
                "service_input",
                product.eventNameAbbreviation.eventProduct
            )
        }

    /**
     * Views are built before the inquiry button listener is set, and the OTP reader is created
     * last and only when enabled.
     */
    override fun onCreate() {
        super.onCreate()
        initViews()
        setupActions()
        initSmsOtpReader()
    }

    /**
     * The callback runs only when the reader is created; startSmsOtpReader uses it to try again
     * after creating the reader lazily, so with shouldInitSmsOtpReader false the callback never
     * runs and nothing starts.
     */
    private fun initSmsOtpReader(callback: (() -> Unit)? = null) {
        if (shouldInitSmsOtpReader) {
            otpReader = SmsOtpReader(this)
            callback?.invoke()
        }
    }

    /**
     * Hook for a subclass to fill the bottom container after initBottomSection has added it.
     */
    open fun initBottomContentContainer(bottomContentContainerBinding: ViewBinding) {}

    /**
     * The reader is stopped on destroy as well as on pause; stopSmsOtpReader checks for a reader,
     * so without one it does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopSmsOtpReader()
    }

    override fun onPause() {
        super.onPause()
        stopSmsOtpReader()
    }

    /**
     * History is fetched again on every resume unless history is disabled or OCR data has been
     * received.
     */
    override fun onResume() {
        super.onResume()
        if (shouldInitInquiryHistory && !hasScannedData) {
            getEndUserInquiryHistoryDetail()
        }
    }

    /**
     * Returning to this screen from another one must not report a second choose event.
     */
    override fun onBackToFragment() {
        super.onBackToFragment()
        shouldTriggerChooseEvent = false
    }

    /**
     * Reports the choose event at most once while the flag stays false.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        if (shouldTriggerChooseEvent) {
            AnalyticsEvents.GeneralEvents.reportChooseEvent(product.eventNameAbbreviation, refererForChooseEvent)
            shouldTriggerChooseEvent = false
        }
    }

    /**
     * This is one of the two triggers for an injected history item; the other is at the end of
     * initInputsAdapter.
     */
    override fun preShowProcess(rootView: View) {
        super.preShowProcess(rootView)
        applyInjectedInquiryLater()
    }

    /**
     * An injected history item is applied once, 500 ms after the view is shown or its inputs are
     * built, whichever comes later: filling skips inputs whose view holder is not yet laid out, so
     * the delay leaves the list time to lay out first, and the inputs may be built only when a
     * config call answers, or built again. Until the first input is laid out the item waits for
     * the next call. After filling, it clicks the inquiry button and clears the injection so a
     * later show does not repeat it.
     */
    private fun applyInjectedInquiryLater() = delay(500L) {
        val injected = injectedInquiryHistory ?: return@delay
        if (mainContentViewBinding.inputsRv.findViewHolderForAdapterPosition(0) == null) return@delay
        onInquiryHistoryItemClicked(injected)
        mainContentViewBinding.inquiryButton.button.performClick()
        injectedInquiryHistory = null
    }

    /**
     * No-op hooks for subclasses, called when an icon selection item, a radio group item or the
     * second option is clicked.
     */
    open fun onSingleSelectionIconClicked(singleSelectionItem: SingleSelectionItem) {}

    open fun onRadioGroupItemClicked(singleSelectionItem: SingleSelectionItem) {}

    open fun onSecondOptionClicked() {}

    /**
     * Builds every part of the screen in a fixed order; when the product has a scanner,
     * handleProductInputScanner builds the input list only after the app config arrives, so the
     * inputs may appear after the other parts.
     */
    private fun initViews() {
        accessViews {
            initProductData()
            initExtraView()
            handleProductInputScanner()
            mainContentViewBinding.inquiryButton.setupButton(product.inquiryBtnText)
            initSecondOptionView()
            initRadioGroupSelectionView()
            initSingleSelectionItemView(product.iconSingleSelection?.items)
            initExtraOption()
            initInputsBottomViewHolder()
            initBottomSection()
        }
    }

    /**
     * Sends an inquiry hint request for this product's type with an empty callback, so the reply
     * is not used here.
     */
    override fun onHelpClicked() {
        super.onHelpClicked()
        mainActivity.ghabzinoApiServer2.simpleCall<InquiryHint>(
            "GetInquiryHint",
            InquiryTypeRequest(product.inquiryType)
        ) { }
    }

    /**
     * No-op hooks for taps on the extra option row and on the extra description text.
     */
    open fun onExtraOptionClicked() {}

    open fun onExtraDescriptionClicked() {}

    /**
     * Header icon and title come from product; customDescription, when set, takes the place of
     * product.description, and the extra description is hidden when the product has none.
     */
    private fun initProductData() {
        topContentViewBinding.run {
            productIconIv.setImageResource(product.icon)
            productTitleTv.text = product.title
        }

        mainContentAccessViews {
            descriptionTv.text = customDescription ?: product.description
            extraDescriptionTv.run {
                text = product.extraDescription
                changeVisibility(product.extraDescription != null)
                setOnClickListener { onExtraDescriptionClicked() }
            }
        }
    }

    /**
     * Inflates one component into extraViewFl according to the extra view's type and fills it from
     * extra.data cast with as?. If the data has the wrong type, CarPlate, TextView and MotorPlate
     * add nothing, while DottedBox, ChooseImage and Message still add their layout unfilled.
     * extraViewFl becomes visible whenever extraView is non-null, even if nothing was added.
     */
    private fun initExtraView() {
        val binding = mainContentViewBinding
        extraView?.let { extra ->
            when (extra.viewType) {
                ExtraView.ExtraViewType.CarPlate -> {
                    (extra.data as? PlateNumber)?.let { plateNumber ->
                        val carPlateBinding = ComponentBinding.bind(
                            layoutInflater.inflate(R.layout.component_car_plate, binding.extraViewFl, false)
                        )
                        carPlateBinding.bindCarPlate(plateNumber)
                        binding.extraViewFl.addView(carPlateBinding.rootLayout)
                    }
                }
                ExtraView.ExtraViewType.TextView -> {
                    (extra.data as? String)?.let { text ->
                        val view = layoutInflater.inflate(R.layout.component_simple_text_view, binding.extraViewFl, false)
                            ?: throw NullPointerException("rootView")
                        val textView = view as AppCompatTextView
                        textView.text = text
                        binding.extraViewFl.addView(textView)
                    }
                }
                ExtraView.ExtraViewType.MotorPlate -> {
                    (extra.data as? PlateNumber)?.let { plateNumber ->
                        val motorPlateBinding = MotorPlateBinding.bind(
                            layoutInflater.inflate(R.layout.component_motor_plate, binding.extraViewFl, false)
                        )
                        motorPlateBinding.firstSectionTv.text = plateNumber.plateNumberSection01
                        motorPlateBinding.secondSectionTv.text = plateNumber.plateNumberSection02
                        binding.extraViewFl.addView(motorPlateBinding.rootLayout)
                    }
                }
                ExtraView.ExtraViewType.DottedBox -> {
                    val view = layoutInflater.inflate(R.layout.component_dotted_box, binding.extraViewFl, false)
                    // Each required child is looked up by id, and a missing one throws
                    // NullPointerException naming the resource, so a layout that lacks an id fails
                    // at once.
                    val buttonComponentView = ViewBindings.findChildViewById<View>(view, R.id.buttonComponent)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.buttonComponent)
                        )
                    val buttonComponent = ActionButton.bind(buttonComponentView)
                    val iconIv = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iconIv)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.iconIv)
                        )
                    val textTv = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textTv)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.textTv)
                        )
                    val rootLayout = view as RelativeLayout
                    (extra.data as? DottedBoxData)?.let { dottedBoxData ->
                        val icon = dottedBoxData.icon
                        val text = dottedBoxData.text
                        val btnText = dottedBoxData.btnText
                        val btnIcon = dottedBoxData.btnIcon
                        val onBtnClicked = dottedBoxData.onBtnClicked
                        iconIv.setImageResource(icon)
                        textTv.text = text
                        // The button gets text and icon only when both are present, and it is
                        // shown only when a click callback is present as well; for example, text
                        // and icon with a null callback give a set-up button that stays hidden.
                        if (btnText != null && btnIcon != null) {
                            buttonComponent.setupActionButton(btnText, btnIcon, onClick = { onBtnClicked?.invoke() })
                        }
                        buttonComponent.setVisible(btnText != null && btnIcon != null && onBtnClicked != null)
                    }
                    binding.extraViewFl.addView(rootLayout)
                }
                // The image component's camera button passes the main activity to the action from
                // CameraData; when the data is not CameraData, the component is added with its
                // default hint and button.
                ExtraView.ExtraViewType.ChooseImage -> {
                    val imageBinding = PasswordInputBinding.bind(
                        layoutInflater.inflate(R.layout.component_image, binding.extraViewFl, false)
                    )
                    (extra.data as? CameraData)?.let { cameraData ->
                        val activity = mainActivity
                        val buttonText = cameraData.buttonText
                        val action = cameraData.action
                        val hintTv = imageBinding.hintTv
                        hintTv.text =
                            "\u0627\u0632 \u0631\u0648\u06cc \u0628\u0631\u06af\u0647 \u0633\u0628\u0632 \u062e\u0648\u062f\u0631\u0648 \u0639\u06a9\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f."
                        // The hint is filled with fixed text and made visible only in the
                        // CameraData case.
                        hintTv.changeVisibility(true)
                        imageBinding.cameraButton.setupActionButton(
                            buttonText,
                            R.drawable.ic_camera,
                            R.color.color_primary,
                            onClick = { action.invoke(activity) }
                        )
                    }
                    binding.extraViewFl.addView(imageBinding.root)
                }
                ExtraView.ExtraViewType.Message -> {
                    val view = layoutInflater.inflate(
                        R.layout.component_message_image_title_description,
                        binding.extraViewFl,
                        false
                    )
                    val descriptionTv = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.descriptionTv)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.descriptionTv)
                        )
                    val imageIv = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageIv)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.imageIv)
                        )
                    val titleTv = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.titleTv)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.titleTv)
                        )
                    val rootLayout = view as RelativeLayout
                    (extra.data as? MessageImageTitleDescriptionComponent)?.let { message ->
                        titleTv.text = message.title
                        descriptionTv.text = message.description
                        imageIv.setImageResource(message.image)
                    }
                    binding.extraViewFl.addView(rootLayout)
                }
            }
            // Visible for every known viewType once extraView is non-null.
            binding.extraViewFl.visibility = View.VISIBLE
        }
    }

    /*
        Adds the optional view holder below the inputs.
    */
    private fun initInputsBottomViewHolder() {
        // The binding is kept in bottomViewHolderBinding so subclasses can read its views later.
        bottomViewHolderBinding = bottomViewHolderBinder?.invoke(layoutInflater)
        bottomViewHolderBinding?.run {
            mainContentViewBinding.bottomViewHolderContainer.addView(root)
        }
        mainContentViewBinding.bottomViewHolderContainer.changeVisibility(bottomViewHolderBinding != null)
    }

    /**
     * Does nothing when the bottom binding is not a BottomContentBinding; otherwise it either sets
     * up the container and button or hides the whole bottom area.
     */
    private fun initBottomSection() {
        val bottomContentBinding = bottomContentViewBinding as? BottomContentBinding ?: return
        if (shouldInitBottomSection) {
            bottomContentContainerBinding = bottomContentContainerBinder?.invoke(layoutInflater)
            bottomContentContainerBinding?.run {
                bottomContentBinding.bottomContainerFl.visibility = View.VISIBLE
                // The container is added before initBottomContentContainer runs, so the hook works
                // on views that are already attached to the bottom area.
                bottomContentBinding.bottomContainerFl.addView(root)
                initBottomContentContainer(this)
            }

            bottomContentBinding.bottomButton.setupButton(
                bottomSectionButtonText ?: "\u062a\u0627\u06cc\u06cc\u062f \u0648 \u0627\u062f\u0627\u0645\u0647"
            ) { onBottomSectionButtonClicked() }
            bottomContentBinding.bottomButton.button.visibility = View.VISIBLE
        } else bottomContentBinding.root.visibility = View.GONE
    }

    open fun onBottomSectionButtonClicked() {}

    /**
     * Shown only when the product has an extra option; otherwise the row keeps its layout
     * visibility.
     */
    private fun initExtraOption() {
        val extraOption = product.extraOption ?: return
        mainContentViewBinding.run {
            extraOptionStartIv.setImageResource(extraOption.startIcon)
            extraOptionEndIv.setImageResource(extraOption.endIcon)
            extraOptionTitleTv.apply {
                text = extraOption.title
                // Single-line horizontal scrolling plus the selected state lets a marquee set on
                // this text view run without focus.
                setHorizontallyScrolling(true)
                isSelected = true
            }
            extraOptionLayout.run {
                visibility = View.VISIBLE
                setOnClickListener { onExtraOptionClicked() }
            }
        }
    }

    /**
     * May run more than once: directly from handleProductInputScanner or after a config reply.
     * Each call builds a new plate letter sheet and a new adapter, then fills preset values if
     * requested and schedules the injected history item.
     */
    fun initInputsAdapter(inputs: List<InputView>) {
        selectCarPlateLetterBottomSheet = SelectCarPlateLetterBottomSheet(mainActivity)
        mainContentViewBinding.inputsRv.run {
            bindRecyclerView()
            // The adapter routes taps on an input, its end icon and its start icon to the three
            // open handlers, and it shares the letter sheet with the plate-filling code below.
            adapter = PlateInputAdapter(
                mainActivity,
                inputs,
                { onInputViewClicked(it as InputView) },
                { onInputEndIconClicked(it as InputView) },
                { onInputStartIconClicked(it as InputView) },
                selectCarPlateLetterBottomSheet,
                inputsTextChanges
            )
        }

        // The preset fill runs only after the adapter exists; setValueToInput then waits until
        // each view holder is laid out.
        if (shouldPerformInquiryButtonClick) setInputData()
        applyInjectedInquiryLater()
    }

    open fun onInputStartIconClicked(inputView: InputView) {}

    /**
     * The second option is hidden when the product has none, but its click listener is set in both
     * cases.
     */
    private fun initSecondOptionView() {
        mainContentViewBinding.secondOptionTv.run {
            changeVisibility(product.secondOption != null)
            product.secondOption?.let {
                setupSecondOption(it)
            }
            setOnClickListener {
                onSecondOptionClicked()
            }
        }
    }

    /**
     * When the product defines a radio selection, its items must be non-null or the !! throws.
     */
    private fun initRadioGroupSelectionView() {
        val binding = mainContentViewBinding
        binding.radioSelection.containerRl.changeVisibility(product.radioSingleSelection != null)
        product.radioSingleSelection?.let { radioSingleSelection ->
            binding.radioSelection.setupSelectionView(
                radioSingleSelection.title,
                RadioGroupBinder(
                    radioSingleSelection.items!!,
                    { item: SingleSelectionItem?, _: Int, _: Int ->
                        if (item != null) onRadioGroupItemClicked(item)
                    },
                    1
                )
            )
        }
    }

    /**
     * Public so a subclass can replace the icon items later; visibility follows
     * productIconSingleSelectionVisibility, and null items leave the current selection untouched.
     */
    fun initSingleSelectionItemView(items: List<SingleSelectionItem>?) {
        mainContentViewBinding.iconSelection.containerRl.changeVisibility(productIconSingleSelectionVisibility)
        items?.let { setSingleSelectionItems(it) }
    }

    /**
     * The title comes from product.iconSingleSelection while the items come from the argument;
     * when the product has no icon selection, nothing is set up.
     */
    private fun setSingleSelectionItems(items: List<SingleSelectionItem>) {
        val binding = mainContentViewBinding
        product.iconSingleSelection?.let { iconSingleSelection ->
            binding.iconSelection.setupSelectionView(
                iconSingleSelection.title,
                RadioGroupBinder(
                    items,
                    { item: SingleSelectionItem?, _: Int, _: Int ->
                        if (item != null) onSingleSelectionIconClicked(item)
                    },
                    0
                )
            )
        }
    }

    /**
     * For products with a scanner, a scanner input keeps its scanner flag only if the app config
     * lists this inquiry type in ActiveOcrProductList: with a list of "A" and "B", type "B" keeps
     * the flags and type "C" clears them. The flags are changed on product.inputs itself, and the
     * adapter is built only once the config arrives.
     */
    private fun handleProductInputScanner() {
        if (product.hasScanner) {
            fetchAppConfig(cacheServer2.apiServer) { config: AppConfig ->
                val ocrProductListHasInquiryType =
                    config.ActiveOcrProductList?.firstOrNull { it == product.inquiryType } != null
                product.inputs.forEach { if (it.hasScanner) it.hasScanner = ocrProductListHasInquiryType }
                initInputsAdapter(product.inputs)
            }
            return
        }
        initInputsAdapter(product.inputs)
    }

    /**
     * Reports the OCR click, then fetches the app config before launching, so the scanner opens
     * only after config is available. With no scannerInputType set, a "CARD_TO_CARD" product asks
     * for a bank card and any other product asks for a vehicle card, and the instruction text
     * follows the same split.
     */
    fun launchOcrScanner() {
        reportOcrButtonClickEvent(product.eventNameAbbreviation)
        fetchAppConfig(cacheServer2.apiServer) { config: AppConfig ->
            ocrLauncher.launch(
                OcrSdkOcrConfig(
                    imageCompressionMaxSize = config.ImageCompressionMaxSize,
                    imageCompressionMinSize = config.ImageCompressionMinSize,
                    scannerInputType = product.scannerInputType
                        ?: if (product.name == "CARD_TO_CARD") "BankCard" else "VehicleCard",
                    isSinglePhoto = product.singlePhotoScanner,
                    productName = product.name,
                    textBlock = OcrSdkTextBlock(
                        cardFrontLabel = R.string.ocr_card_front_label,
                        cardBackLabel = R.string.ocr_card_back_label,
                        confirmLabel = R.string.ocr_confirm_label,
                        instruction = if (product.name == "CARD_TO_CARD") R.string.ocr_bank_card_instruction
                        else R.string.ocr_vehicle_card_instruction
                    )
                )
            )
        }
    }

    /**
     * A null result only reports failure. Otherwise it reports success, marks hasScannedData,
     * copies each known key into scannedData and pushes the values to the inputs. Unknown keys are
     * ignored, and when items is null, the values already held in scannedData are pushed again.
     */
    fun setOcrResult(result: OcrSdkOcrDataResult?) {
        if (result == null) {
            reportUseOcrFailEvent(product.eventNameAbbreviation)
            return
        }
        val items = result.items
        reportUseOcrSuccessEvent(product.eventNameAbbreviation)
        hasScannedData = true
        items?.forEach { ocrResult ->
            val value = ocrResult.value
            with(scannedData) {
                when (ocrResult.key) {
                    InputType.VIN.value -> vin = value
                    InputType.NationalID.value -> nationalId = value
                    // Both this key and "PlateNumber" write carPlateNumber, so when a result holds
                    // both, the one that comes later in items wins.
                    InputType.CarPlate.value -> carPlateNumber = value
                    InputType.EngineNumber.value -> engineNumber = value
                    InputType.Card.value -> cardNumber = value
                    "ChassisNumber" -> chassisNumber = value
                    "OwnerName" -> ownerName = value
                    "Barcode" -> barcode = value
                    "FirstName" -> firstName = value
                    "LastName" -> lastName = value
                    "FullName" -> fullName = value
                    "IdentityCertificateNumber" -> identityCertificateNumber = value
                    "PostalCode" -> postalCode = value
                    "VehicleFuelType" -> vehicleFuelType = value
                    "VehicleModel" -> vehicleModel = value
                    "VehicleSubUsage" -> vehicleSubUsage = value
                    "VehicleUsage" -> vehicleUsage = value
                    "VehicleSystem" -> vehicleSystem = value
                    "VehicleTip" -> vehicleTip = value
                    "FirstPlateInstalledDate" -> date = value
                    "PlateNumber" -> carPlateNumber = value
                }
            }
        }
        setScannedData()
    }

    /**
     * Builds one ScannedInputData per product input from scannedData, then replaces the adapter's
     * savedValues and redraws every row; when the adapter is not a PlateInputAdapter, nothing is
     * applied.
     */
    open fun setScannedData() {
        val result = product.inputs.map {
            ScannedInputData(
                scannedData.getInputValueByInputViewType(it.inputViewType), it.inputViewType, it.tag
            )
        }

        mainContentViewBinding.inputsRv.adapter.run {
            if (this is PlateInputAdapter) {
                savedValues = ArrayList(result)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The click handler reads the current view state of each input, marks empty or invalid ones
     * with an error and adds null for them, so a single pass shows every error at once instead of
     * stopping at the first.
     */
    private fun setupActions() {
        val binding = mainContentViewBinding
        binding.inquiryButton.button.setOnClickListener {
            val inputData = arrayListOf<String?>()
            product.inputs.forEachIndexed { index, inputView ->
                val customViewBinding =
                    (binding.inputsRv.findViewHolderForAdapterPosition(index) as? DefaultRequestHolder)
                        ?.customViewBinding
                when (inputView.inputViewType) {
                    InputType.Bill, InputType.Mobile -> {
                        (customViewBinding as? BillInputBinding)?.let { billInputBinding ->
                            val editArea = billInputBinding.inputLayout
                            // Bill and Mobile inputs are required; an empty one gets an error
                            // built from its hint.
                            if (editArea.getInputText().isEmpty()) {
                                editArea.setInputError(
                                    getString(R.string.edit_text_simple_error_message, inputView.hint ?: "")
                                )
                                inputData.add(null)
                            } else {
                                editArea.setInputError(null)
                                inputData.add(editArea.getInputText())
                            }
                        }
                    }
                    InputType.FixedLine -> {
                        (customViewBinding as? FixedLineBinding)?.let { fixedLineBinding ->
                            val areaCode = fixedLineBinding.areaCodeInput
                            val fixedLineNumber = fixedLineBinding.fixedLineNumberLayout
                            // The two parts are checked together and sent joined: area code "021"
                            // with number "12345678" gives "02112345678". Only when both parts are
                            // empty is the input treated as missing.
                            if ((areaCode.getInputText() + fixedLineNumber.getInputText()).isEmpty()) {
                                fixedLineNumber.setInputError(
                                    getString(R.string.edit_text_simple_error_message, inputView.hint ?: "")
                                )
                                inputData.add(null)
                            } else {
                                fixedLineNumber.setInputError(null)
                                inputData.add(areaCode.getInputText() + fixedLineNumber.getInputText())
                            }
                        }
                    }
                    InputType.CarPlate -> {
                        (customViewBinding as? PlateLayoutBinding)?.let { plateBinding ->
                            val isValid = plateBinding.isCarPlateValid()
                            val errorTv = plateBinding.errorTv
                            if (isValid) {
                                errorTv.changeVisibility(false)
                                inputData.add(plateBinding.getCarPlateNumber())
                            } else {
                                errorTv.changeVisibility(true)
                                inputData.add(null)
                            }
                        }
                    }
                    InputType.MotorPlate -> {
                        (customViewBinding as? MotorPlateInputBinding)?.let { plateBinding ->
                            val isValid = plateBinding.isMotorPlateValid()
                            val errorTv = plateBinding.errorTv
                            if (isValid) {
                                errorTv.changeVisibility(false)
                                inputData.add(plateBinding.getMotorPlateNumber())
                            } else {
                                errorTv.changeVisibility(true)
                                inputData.add(null)
                            }
                        }
                    }
                    InputType.EditText,
                    InputType.MobileNumber,
                    InputType.NationalID,
                    InputType.VIN,
                    InputType.LicenseNumber,
                    InputType.EngineNumber,
                    InputType.UniqueInsurancePolicy,
                    InputType.Pin -> {
                        (customViewBinding as? AmountSummaryBinding)?.let { editTextBinding ->
                            if (editTextBinding.getInputText().isEmpty() && !inputView.isOptional) {
                                editTextBinding.setInputError(
                                    getString(R.string.edit_text_simple_error_message, inputView.hint ?: "")
                                )
                                inputData.add(null)
                            } else {
                                editTextBinding.setInputError(null)
                                inputData.add(editTextBinding.getInputText())
                            }
                        }
                    }
                    InputType.DatePicker -> {
                        (customViewBinding as? BirthdateInputBinding)?.let { datePickerBinding ->
                            with(datePickerBinding.valueTv) {
                                // A date counts as given when the text view shows any text; its
                                // text is sent unchanged.
                                if (text.toString().isNotEmpty()) {
                                    error = null
                                    inputData.add(text.toString())
                                } else {
                                    error = "مبلغ مورد نظر خود را وارد نمایید!"
                                    inputData.add(null)
                                }
                            }
                        }
                    }
                    // These types add no entry here; a subclass that needs them must read them
                    // itself.
                    InputType.Switch,
                    InputType.NewInput,
                    InputType.DropDown,
                    InputType.VINNewInput,
                    InputType.EngineNumberNewInput,
                    InputType.ChassisNumber,
                    InputType.FuelTypeDropDown,
                    InputType.VehicleSystem,
                    InputType.VehicleModel,
                    InputType.VehicleTip,
                    InputType.FirstName,
                    InputType.LastName,
                    InputType.NationalIDNewInput,
                    InputType.IdentityCertificateNumber,
                    InputType.PostalCode,
                    InputType.MobileNumberNewInput,
                    InputType.PairInput,
                    InputType.KahrobaCard -> Unit
                    InputType.Card -> {
                        (customViewBinding as? CardInputBinding)?.let { cardInputBinding ->
                            val cardTextView = cardInputBinding.cardNumberTv
                            // Dashes are removed before the length check, so "6037-9911-2345-6789"
                            // has 16 digits and passes, while 15 digits fail with an error whose
                            // wording depends on whether the tag is "SourceCard".
                            if (cardTextView.text.toString().replace("-", "").length == 16) {
                                cardTextView.error = null
                                inputData.add(cardInputBinding.getCardNumber())
                            } else {
                                cardTextView.error =
                                    "شماره کارت " + (if (inputView.tag == "SourceCard") "مبدا" else "مقصد") +
                                        " مورد نظر خود را وارد نمایید"
                                inputData.add(null)
                            }
                        }
                    }
                    InputType.Amount -> {
                        (customViewBinding as? AmountViewBinding)?.let { amountViewHolder ->
                            val amountInput = amountViewHolder.amountInput
                            if (amountInput.getInputText().isEmpty()) {
                                amountViewHolder.setAmountError("مبلغ مورد نظر خود را وارد نمایید!")
                                inputData.add(null)
                            } else {
                                amountViewHolder.setAmountError(null)
                                // The typed amount is converted with toRawAmount before it is
                                // sent, so the subclass receives the raw form, not the text shown
                                // on screen.
                                inputData.add(amountInput.getInputText().toRawAmount())
                            }
                        }
                    }
                }
            }
            // The keyboard is hidden in every case; when any input failed, the inquiry button is
            // disabled, and in this class only a history item click enables it again.
            hideKeyboard()
            if (inputData.any { input -> input == null }) {
                handleInquiryBtnEnable(false)
                return@setOnClickListener
            }
            // The null check above guarantees that no null is left, which is what this unchecked
            // cast relies on.
            @Suppress("UNCHECKED_CAST")
            onInquiryButtonClicked(inputData as List<String>)
        }
    }

    /**
     * Requests history for inquiryType, or for product.inquiryType when that is null. A null reply
     * changes nothing. Otherwise it reports the count, shows the empty view or the list, and sets
     * a new adapter whose callbacks apply, rename, pin and delete entries.
     */
    private fun getEndUserInquiryHistoryDetail() {
        ghabzinoApiServer2.simpleCallGetEndUserInquiryHistoryDetailV2(
            InquiryHistoryDetailInput(inquiryType ?: product.inquiryType)
        ) { output ->
            val binding = mainContentViewBinding
            if (output != null) {
                reportInquiryHistoryCountEvent(product.eventNameAbbreviation, output.inquiryHistory?.size ?: 0)
                val emptyHistoryRl = binding.emptyHistoryRl
                val inquiryHistoryRv = binding.inquiryHistoryRv
                // When inquiryHistory is null, the empty view shows and the list is hidden, and
                // the old adapter is left in place because the block below is skipped.
                emptyHistoryRl.changeVisibility(output.inquiryHistory.isNullOrEmpty())
                inquiryHistoryRv.changeVisibility(!output.inquiryHistory.isNullOrEmpty())
                if (output.inquiryHistory != null) {
                    inquiryHistoryRv.bindRecyclerView()
                    inquiryHistoryRv.adapter = InquiryHistoryAdapter(
                        output.inquiryHistory.map { Inquiry(it.Description, it.Favorite, it.ID, it.Type, it.Value, it.ValueShowName) },
                        { inquiryHistory: Inquiry?, _: Int?, _: Int ->
                            cacheServer2.inquiryHistoryCache.clear()
                            if (inquiryHistory != null) {
                                onInquiryHistoryItemClicked(inquiryHistory)
                                binding.inquiryButton.button.performClick()
                            }
                        },
                        { inquiryHistory: Inquiry ->
                            EditServiceDetailsBottomSheet(mainActivity, inquiryHistory.title) { description: String ->
                                inquiryHistory.description = description
                                callEditEndUserInquiryHistoryDetail(inquiryHistory) {
                                    reportHistoryNameChangeEvent(product.eventNameAbbreviation)
                                }
                            }.show()
                        },
                        { inquiryHistory: Inquiry ->
                            callEditEndUserInquiryHistoryDetail(inquiryHistory) {
                                if (inquiryHistory.favorite) {
                                    reportHistoryPinEvent(product.eventNameAbbreviation)
                                } else {
                                    reportHistoryUnPinEvent(product.eventNameAbbreviation)
                                }
                            }
                        },
                        { inquiryHistory: Inquiry ->
                            val message =
                                "\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u00ab${inquiryHistory.title}\u00bb \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f"
                            // Highlights the title between the guillemets
                            val start = message.indexOf('\u00ab') + 1
                            // end is exclusive and points at the closing mark, so the span starts
                            // just after the opening mark and covers only the title; if the
                            // opening mark sits at index 20, start is 21.
                            val end = message.indexOf('\u00bb')
                            val color = inquiryHistoryRv.context.getColorCompat(R.color.color_primary)
                            ConfirmationBottomSheet(
                                mainActivity,
                                "\u062a\u0648\u062c\u0647",
                                SpanText(message, start, end, color, true)
                            ) {
                                // The cache is cleared before the delete request is sent, and the
                                // list reloads only when the delete succeeds.
                                cacheServer2.inquiryHistoryCache.clear()
                                removeEndUserInquiryHistoryDetail(inquiryHistory.ID)
                            }.show()
                        }
                    )
                }
            }
        }
    }

    /**
     * The fetch replies later, so notifyDataSetChanged redraws the adapter that exists now, and
     * the list changes only when the reply sets a new adapter.
     */
    fun reloadHistory() {
        getEndUserInquiryHistoryDetail()
        (mainContentViewBinding.inquiryHistoryRv.adapter as? InquiryHistoryAdapter)?.notifyDataSetChanged()
    }

    /**
     * Returns null when the history adapter has not been set yet or no item matches.
     */
    fun findInInquiryHistoryItems(condition: (Inquiry) -> Boolean): Inquiry? =
        (mainContentViewBinding.inquiryHistoryRv.adapter as? InquiryHistoryAdapter)?.items
            ?.firstOrNull { condition(it) }

    /**
     * Sends the item's description, favorite flag and ID; on success it runs the caller's callback
     * first and then reloads the list.
     */
    private fun callEditEndUserInquiryHistoryDetail(
        inquiryHistory: Inquiry,
        successCallback: () -> Unit
    ) {
        ghabzinoApiServer2.editEndUserInquiryHistoryDetail(
            InquiryInput(
                inquiryHistory.description, inquiryHistory.favorite, inquiryHistory.ID
            )
        ) {
            successCallback.invoke()
            reloadHistory()
        }
    }

    /**
     * On success it reports a delete event with source "inservice" and reloads the list; on
     * failure nothing here reacts.
     */
    private fun removeEndUserInquiryHistoryDetail(
        inquiryHistoryID: Long
    ) {
        ghabzinoApiServer2.simpleCallRemoveEndUserInquiryHistoryDetail(
            RemoveHistoryRequest(
                inquiryHistoryID
            )
        ) {
            reportHistoryDeleteEvent(product.eventNameAbbreviation, "inservice")
            reloadHistory()
        }
    }

    /**
     * The callback runs only on success with a non-null result; a failure reports its message and
     * code, and a null success result does nothing at all.
     */
    private fun validatePhoneNumber(
        phoneNumber: String,
        type: String,
        validatePhoneNumberCallback: (PhoneNumber) -> Unit
    ) {
        mainActivity.ghabzinoApiServer2.callValidatePhoneNumber(
            PhoneNumberInput(
                phoneNumber,
                type
            )
        ) {
            success { phoneNumberResult: PhoneNumber? ->
                if (phoneNumberResult != null) {
                    reportPhoneNumberValidationSuccessEvent(product.eventNameAbbreviation)
                    validatePhoneNumberCallback.invoke(phoneNumberResult)
                }
            }
            failure { failure: MenuEvent ->
                reportPhoneNumberValidationFailEvent(
                    product.eventNameAbbreviation,
                    failure.failureMessage,
                    failure.failureCode
                )
            }
        }
    }

    /**
     * A picked contact is reported, then checked with the server, and only a valid number is
     * written, as area code followed by local number: "021" and "12345678" give "02112345678".
     */
    private fun pickContactWithValidation(type: String) {
        mainActivity.pickContact { contactNumber: String ->
            reportInputOptionContactsEvent(product.eventNameAbbreviation)
            validatePhoneNumber(contactNumber, type) { phoneNumberResult ->
                handleReceivedValue("${phoneNumberResult.areaCode}${phoneNumberResult.localNumber}")
            }
        }
    }

    /**
     * Writes the value into every laid-out Bill, Mobile and FixedLine input, not just one, and
     * into a Card input only when its tag equals tag; inputs whose holder is not laid out are
     * skipped.
     */
    private fun handleReceivedValue(value: String, tag: String? = "") {
        mainContentViewBinding.run {
            product.inputs.forEachIndexed { index, inputView ->
                val holder = inputsRv.findViewHolderForAdapterPosition(index) as? DefaultRequestHolder
                    ?: return@forEachIndexed
                val customViewBinding = holder.customViewBinding ?: return@forEachIndexed
                when (inputView.inputViewType) {
                    InputType.Bill, InputType.Mobile -> {
                        (customViewBinding as? BillInputBinding)?.let {
                            it.inputLayout.inputEt.setText(value)
                        }
                    }
                    InputType.FixedLine -> {
                        (customViewBinding as? FixedLineBinding)?.setFixedLineValue(value)
                    }
                    InputType.Card -> {
                        if (inputView.tag == tag) {
                            (customViewBinding as? CardInputBinding)?.setCardNumber(value, true)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Fills inputs from inputValues by position in product.inputs, skipping null or empty entries.
     * Then, when no entry is null, it calls onInquiryButtonClicked with the list straight away. setValueToInput fills
     * the views only after a delayed check, so the inquiry uses inputValues itself, not what the
     * views show.
     */
    private fun setInputData() {
        inputValues?.let { list ->
            product.inputs.forEachIndexed { index, inputView ->
                val value = list.getOrNull(index)
                if (!value.isNullOrEmpty()) {
                    setValueToInput(inputView, value)
                }
            }
            // The check looks at inputValues itself, not at the inputs, so a list shorter than
            // product.inputs with no nulls still starts the inquiry.
            if (list.none { it == null }) onInquiryButtonClicked(list.filterNotNull())
        }
    }

    /**
     * The target is the first input with the same type and tag, so when two inputs share both,
     * only the first is ever filled. The write runs later on the main thread once the condition
     * holds.
     */
    fun setValueToInput(input: InputView, value: String) {
        val binding = mainContentViewBinding
        val viewIndex =
            product.inputs.indexOfFirst { it.inputViewType == input.inputViewType && it.tag == input.tag }
        // Waits until the input's view holder is laid out before filling it
        val condition: () -> Boolean = {
            binding.inputsRv.findViewHolderForAdapterPosition(viewIndex) != null
        }
        // The holder is looked up again when the action runs, because the one seen when the call
        // was made may no longer be the one on screen.
        val action: () -> Unit = {
            val customViewBinding =
                (binding.inputsRv.findViewHolderForAdapterPosition(viewIndex) as? DefaultRequestHolder)
                    ?.customViewBinding
            if (customViewBinding != null) {
                when (input.inputViewType) {
                    InputType.Bill -> {
                        (customViewBinding as? BillInputBinding)?.inputLayout?.inputEt?.setText(value)
                    }
                    InputType.Mobile -> {
                        (customViewBinding as? BillInputBinding)?.inputLayout?.inputEt?.setText(value)
                    }
                    InputType.FixedLine -> {
                        (customViewBinding as? FixedLineBinding)?.setFixedLineValue(value)
                    }
                    // After a plate is filled, the CarPlate text change callback receives the full
                    // plate number when the plate is complete and an empty string otherwise.
                    InputType.CarPlate -> {
                        (customViewBinding as? PlateLayoutBinding)?.let { carPlateBinding ->
                            carPlateBinding.setCarPlateNumber(
                                mainActivity,
                                value,
                                selectCarPlateLetterBottomSheet
                            ) { isComplete: Boolean ->
                                inputsTextChanges.firstOrNull { it.inputViewType == InputType.CarPlate }
                                    ?.afterTextChangedCallback
                                    ?.invoke((if (isComplete) carPlateBinding.getCarPlateNumber() else null) ?: "")
                            }
                        }
                    }
                    InputType.MotorPlate -> {
                        (customViewBinding as? MotorPlateInputBinding)?.setMotorPlateNumber(value)
                    }
                    InputType.EditText,
                    InputType.MobileNumber,
                    InputType.NationalID,
                    InputType.VIN,
                    InputType.LicenseNumber,
                    InputType.EngineNumber,
                    InputType.UniqueInsurancePolicy -> {
                        (customViewBinding as? AmountSummaryBinding)?.inputEt?.setText(value)
                    }
                    InputType.DatePicker -> {
                        (customViewBinding as? BirthdateInputBinding)?.let { datePickerBinding ->
                            datePickerBinding.valueTv.text = value
                        }
                    }
                    // toBooleanStrict accepts only "true" or "false" and throws
                    // IllegalArgumentException for any other value, such as "1".
                    InputType.Switch -> {
                        (customViewBinding as? SwitchInputBinding)?.let { switchBinding ->
                            switchBinding.inputSwitch.isChecked = value.toBooleanStrict()
                        }
                    }
                    // These types are not filled from preset values, so a Card, Amount or Pin
                    // entry in inputValues still counts for the inquiry but is never shown.
                    InputType.Card,
                    InputType.Amount,
                    InputType.NewInput,
                    InputType.DropDown,
                    InputType.VINNewInput,
                    InputType.EngineNumberNewInput,
                    InputType.ChassisNumber,
                    InputType.FuelTypeDropDown,
                    InputType.VehicleSystem,
                    InputType.VehicleModel,
                    InputType.VehicleTip,
                    InputType.FirstName,
                    InputType.LastName,
                    InputType.NationalIDNewInput,
                    InputType.IdentityCertificateNumber,
                    InputType.PostalCode,
                    InputType.MobileNumberNewInput,
                    InputType.PairInput,
                    InputType.Pin,
                    InputType.KahrobaCard -> Unit
                }
            }
        }
        val handler = Handler(Looper.getMainLooper())
        // The first check runs 100 ms after the call and is posted on the main looper, so views
        // are touched only on the main thread.
        handler.postDelayed(HandlerRunnable(condition, action, handler, 1, false), 100L)
    }

    /**
     * With a reader present, it configures and starts it; without one, it tries to create it and
     * calls itself again, which happens only when shouldInitSmsOtpReader is true. Each received
     * code also hides the keyboard, the reader's Throwable is dropped before onOtpReaderError is
     * called, and any exception is printed and swallowed.
     */
    fun startSmsOtpReader(
        regex: String,
        senderPhoneNumber: String? = null,
        onOtpReceived: (String, String) -> Unit,
        onOtpReaderTimeout: (() -> Unit)? = null,
        onOtpReaderError: (() -> Unit)? = null
    ) {
        try {
            if (::otpReader.isInitialized) {
                otpReader.configure(
                    regex,
                    senderPhoneNumber,
                    { message: String, code: String ->
                        onOtpReceived(message, code)
                        hideKeyboard()
                    },
                    onOtpReaderTimeout,
                    { _: Throwable ->
                        onOtpReaderError?.invoke()
                    }
                )
                otpReader.start()
            } else initSmsOtpReader {
                startSmsOtpReader(
                    regex,
                    senderPhoneNumber,
                    onOtpReceived,
                    onOtpReaderTimeout,
                    onOtpReaderError
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stopping is skipped when no reader was created, and exceptions are printed and swallowed so
     * pause and destroy go on.
     */
    fun stopSmsOtpReader() {
        try {
            if (::otpReader.isInitialized) {
                otpReader.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A tap on a CarPlate or VIN input opens OCR for any product; other inputs act by inquiry
     * type: pick a contact, scan a bill barcode or scan a destination card, and any other type
     * does nothing.
     */
    open fun onInputViewClicked(inputView: InputView) {
        when (inputView.inputViewType) {
            InputType.CarPlate, InputType.VIN -> launchOcrScanner()
            else -> {
                when (product.inquiryType) {
                    "TopUpInternetPackageInquiry",
                    "TopUpChargeInquiry",
                    "AggregateMobileBillInquiry" -> {
                        pickContactWithValidation("MOBILE")
                    }
                    "FixedLineBillInquiry" -> {
                        pickContactWithValidation("FIXED_LINE")
                    }
                    "GasBillInquiryByBillID", "ElectricityBillInquiry", "AggregateGasBillInquiry", "Gas", "GasBillInquiry" -> {
                        mainActivity.startScanner(product.eventNameAbbreviation) { scannedValue: String ->
                            // Keeps at most the first 13 characters of the scanned value
                            handleReceivedValue(
                                if (scannedValue.length >= 13) scannedValue.substring(0, 13) else scannedValue
                            )
                        }
                    }
                    "PaperBillInquiry", "NajiServiceVehicleAuthenticityInquiry", "NajiServiceVehicleAuthenticityInquiryV2", "WaterBillInquiry" -> {
                        mainActivity.startScanner(product.eventNameAbbreviation) { scannedValue: String ->
                            handleReceivedValue(scannedValue)
                        }
                    }
                    "CardTransferInquiry" -> {
                        // Only the destination card input scans; a tap on the source card input
                        // does nothing here.
                        if (inputView.tag == "DestinationCard") {
                            mainActivity.setScannerText("کارت مقصد را مقابل دوربین قرار دهید.")
                            mainActivity.startScanner(product.eventNameAbbreviation) { scannedValue: String ->
                                handleReceivedValue(scannedValue, inputView.tag)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An end icon tap either shows an image guide for vehicle products or opens a card picker for
     * card transfer; any other inquiry type does nothing.
     */
    open fun onInputEndIconClicked(inputView: InputView) {
        when (product.inquiryType) {
            "NajiServiceVehicleAuthenticityInquiry",
            "NajiServiceVehicleAuthenticityInquiryV2" -> {
                reportChooseInputTipsEvent(product.eventNameAbbreviation)
                // The guide image follows the selected radio key, and any other key falls back to
                // the app logo.
                val image = when (mainContentViewBinding.radioSelection.getSelectedKey()) {
                    "NajiServiceVehicleAuthenticityInquiryByVehicleDocument" -> R.drawable.vector_vehicle_authenticity_greenpaper_hint
                    "NajiServiceVehicleAuthenticityInquiryByVehicleCard" -> R.drawable.vector_vehicle_authenticity_barcode_hint
                    else -> R.drawable.logo
                }
                val name =
                    if (mainContentViewBinding.radioSelection.getSelectedKey() == "NajiServiceVehicleAuthenticityInquiryByVehicleCard")
                        "بارکد کارت خودرو"
                    else
                        "شماره برگه سبز"

                ImageGuideBottomSheet(mainActivity, image, name).show()
            }
            "CarAnnualTollBillInquiryV2",
            "TechnicalExaminationCertificateInquiry",
            "CarAnnualTollBillInquiry",
            "NajiServiceTechnicalExaminationCertificateByVinInquiry" -> {
                reportChooseInputTipsEvent(product.eventNameAbbreviation)
                ImageGuideBottomSheet(
                    mainActivity,
                    R.drawable.vector_vehicle_vin,
                    inputView.hint ?: "شماره VIN خودرو"
                ).show()
            }
            "CardTransferInquiry" -> {
                if (inputView.tag == "SourceCard") {
                    // The chosen card's masked number goes into inputs with the same tag, its
                    // CardID into inputValue, and its bank icon is looked up in the cached bank
                    // list by BankID.
                    SourceCardBottomSheet(mainActivity, product.eventName) { sourceCard: ShaparakCard ->
                        sourceCard.MaskedPan?.let { cardNumber ->
                            handleReceivedValue(cardNumber, inputView.tag)
                        }
                        inputValue = sourceCard.CardID.toString()
                        selectedSourceCard = sourceCard
                        cacheServer3.bankListCache.fetch { bankList: BankListOutput ->
                            val bankIcon = bankList.supportedList.firstOrNull { it.id == sourceCard.BankID }?.icon
                            // The source card input is taken to be at position 0; the destination
                            // branch below uses position 1.
                            val cardInputBinding =
                                (mainContentViewBinding.inputsRv.findViewHolderForAdapterPosition(0) as? DefaultRequestHolder)
                                    ?.customViewBinding as? CardInputBinding
                            cardInputBinding?.setBankIcon(bankIcon)
                        }
                        onCardSelected.invoke()
                    }.show()
                } else {
                    // The sheet gets the current destination Pan and a callback that opens OCR;
                    // the chosen card becomes selectedDestinationCard before its number is
                    // written.
                    destinationCardBottomSheet =
                        DestinationCardBottomSheet(
                            mainActivity,
                            product.eventName,
                            selectedDestinationCard?.Pan,
                            { launchOcrScanner() }
                        ) { destinationCard: ShaparakCard ->
                            selectedDestinationCard = destinationCard
                            destinationCard.Pan?.let { cardNumber ->
                                handleReceivedValue(cardNumber, inputView.tag)
                            }
                            cacheServer3.bankListCache.fetch { bankList: BankListOutput ->
                                val bankIcon = if (destinationCard.BankID == 0L) {
                                    // Without a bank ID the bank is found by the card number's prefix
                                    bankList.allList.firstOrNull { bank ->
                                        bank.code?.firstOrNull { code ->
                                            destinationCard.Pan?.startsWith(code) == true
                                        } != null
                                    }?.icon
                                } else {
                                    bankList.allList.firstOrNull { it.id == destinationCard.BankID }?.icon
                                }
                                val cardInputBinding =
                                    (mainContentViewBinding.inputsRv.findViewHolderForAdapterPosition(1) as? DefaultRequestHolder)
                                        ?.customViewBinding as? CardInputBinding
                                cardInputBinding?.setBankIcon(bankIcon)
                            }
                            onCardSelected.invoke()
                        }
                    destinationCardBottomSheet?.show()
                }
            }
        }
    }

    /**
     * Records the item and reports its use, then fills each laid-out input from the matching
     * history field; inputs without a holder or with another binding type are skipped. The inquiry
     * button is enabled whether or not anything was filled.
     */
    open fun onInquiryHistoryItemClicked(inquiryHistory: Inquiry) {
        isInquiryHistoryItemClicked = true
        inquiryHistoryItem = inquiryHistory
        reportUseInquiryHistoryEvent(product.eventNameAbbreviation)
        mainContentViewBinding.run {
            product.inputs.forEachIndexed { index, inputView ->
                val customViewBinding =
                    (inputsRv.findViewHolderForAdapterPosition(index) as? DefaultRequestHolder)
                        ?.customViewBinding ?: return@forEachIndexed

                when (inputView.inputViewType) {
                    InputType.Bill -> {
                        val billInputBinding =
                            customViewBinding as? BillInputBinding ?: return@forEachIndexed
                        val tag = inputView.tag
                        // Inputs tagged "Barcode" or "DocumentNumber" take barcode or document
                        // number according to the selected radio key, or bill for any other key.
                        // Other bill inputs take electricityBillID for
                        // "ElectricityExtendedBillInquiry" items and bill otherwise.
                        val value = if (tag != "Barcode" && tag != "DocumentNumber") {
                            if (inquiryHistory.type == "ElectricityExtendedBillInquiry") inquiryHistory.electricityBillID
                            else inquiryHistory.bill
                        } else {
                            when (radioSelection.getSelectedKey()) {
                                "NajiServiceVehicleAuthenticityInquiryByVehicleCard" -> inquiryHistory.barcode
                                "NajiServiceVehicleAuthenticityInquiryByVehicleDocument" -> inquiryHistory.documentNumber
                                else -> inquiryHistory.bill
                            }
                        }
                        billInputBinding.inputLayout.inputEt.setText(value)
                    }
                    InputType.Mobile -> {
                        val billInputBinding =
                            customViewBinding as? BillInputBinding ?: return@forEachIndexed
                        billInputBinding.inputLayout.inputEt.setText(inquiryHistory.mobile)
                    }
                    InputType.FixedLine -> {
                        val fixedLineBinding = customViewBinding as? FixedLineBinding ?: return@forEachIndexed
                        fixedLineBinding.setFixedLineValue(inquiryHistory.fixedLineNumber)
                    }
                    InputType.CarPlate -> {
                        val carPlateBinding = customViewBinding as? PlateLayoutBinding
                            ?: return@forEachIndexed
                        carPlateBinding.setCarPlateNumber(
                            mainActivity,
                            inquiryHistory.value,
                            selectCarPlateLetterBottomSheet
                        ) { isComplete: Boolean ->
                            inputsTextChanges.firstOrNull { it.inputViewType == InputType.CarPlate }
                                ?.afterTextChangedCallback
                                ?.invoke((if (isComplete) carPlateBinding.getCarPlateNumber() else null) ?: "")
                        }
                    }
                    InputType.MotorPlate -> {
                        val motorPlateBinding = customViewBinding as? MotorPlateInputBinding ?: return@forEachIndexed
                        motorPlateBinding.setMotorPlateNumber(inquiryHistory.value)
                    }
                    InputType.EditText -> {
                        val editTextBinding = customViewBinding as? AmountSummaryBinding ?: return@forEachIndexed
                        editTextBinding.inputEt.setText(inquiryHistory.value)
                    }
                    InputType.MobileNumber -> {
                        val editTextBinding = customViewBinding as? AmountSummaryBinding ?: return@forEachIndexed
                        editTextBinding.inputEt.setText(inquiryHistory.mobileNumber)
                    }
                    InputType.NationalID -> {
                        val editTextBinding = customViewBinding as? AmountSummaryBinding ?: return@forEachIndexed
                        // An input tagged "OwnerNationalID" takes the owner's national ID; every
                        // other national ID input takes nationalId.
                        editTextBinding.inputEt.setText(
                            if (inputView.tag == "OwnerNationalID")
                                inquiryHistory.ownerNationalID
                            else
                                inquiryHistory.nationalId
                        )
                    }
                    InputType.VIN -> {
                        val editTextBinding = customViewBinding as? AmountSummaryBinding ?: return@forEachIndexed
                        // For the VIN-based technical examination type, the VIN is kept in value
                        // rather than vin.
                        editTextBinding.inputEt.setText(
                            if (inquiryHistory.type == "NajiServiceTechnicalExaminationCertificateByVinInquiry")
                                inquiryHistory.value
                            else
                                inquiryHistory.vin
                        )
                    }
                    InputType.LicenseNumber -> {
                        val editTextBinding = customViewBinding as? AmountSummaryBinding ?: return@forEachIndexed
                        editTextBinding.inputEt.setText(inquiryHistory.licenceNumber)
                    }
                    InputType.EngineNumber -> {
                        val editTextBinding = customViewBinding as? AmountSummaryBinding ?: return@forEachIndexed
                        editTextBinding.inputEt.setText(inquiryHistory.engineNumber)
                    }
                    InputType.UniqueInsurancePolicy -> {
                        val editTextBinding = customViewBinding as? AmountSummaryBinding ?: return@forEachIndexed
                        editTextBinding.inputEt.setText(inquiryHistory.uniqueInsurancePolicy)
                    }
                    // These types are not filled from history items.
                    InputType.DatePicker,
                    InputType.Switch,
                    InputType.Card,
                    InputType.Amount,
                    InputType.NewInput,
                    InputType.DropDown,
                    InputType.VINNewInput,
                    InputType.EngineNumberNewInput,
                    InputType.ChassisNumber,
                    InputType.FuelTypeDropDown,
                    InputType.VehicleSystem,
                    InputType.VehicleModel,
                    InputType.VehicleTip,
                    InputType.FirstName,
                    InputType.LastName,
                    InputType.NationalIDNewInput,
                    InputType.IdentityCertificateNumber,
                    InputType.PostalCode,
                    InputType.MobileNumberNewInput,
                    InputType.PairInput,
                    InputType.Pin,
                    InputType.KahrobaCard -> Unit
                }
            }
        }
        handleInquiryBtnEnable(true)
    }

    /**
     * Enables or disables only the inquiry button itself; setupActions disables it after a failed
     * check.
     */
    fun handleInquiryBtnEnable(isEnable: Boolean) {
        mainContentViewBinding.inquiryButton.button.isEnabled = isEnable
    }
}
