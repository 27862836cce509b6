/*
 * Collects the first step of the vehicle authenticity inquiry: a card barcode or document number,
 * chosen by a radio selection, plus the owner's national ID. The inquiry button is enabled only
 * when both inputs look complete. A click builds `vehicleData` from either a history item or the
 * typed values. It then opens step two and asks it to press its button automatically when history
 * already supplies everything. Choosing an inquiry type updates the radio, the hint and the first
 * input row together.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import unnamed.BillInputBinding
import unnamed.BillProductCatalog
import unnamed.CarPlateNumber
import unnamed.DefaultRequestHolder
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.InputView
import unnamed.InquiryInfo
import unnamed.SingleSelectionItem
import unnamed.getSelectedKey
import unnamed.selectOperator
import unnamed.changeVisibility
import unnamed.resetInput
import unnamed.setInputTitle

class VehicleAuthenticityInquiryV2StepOneFragment : VehicleAuthenticityInquiryV2Fragment() {
    /**
     * Set by the text watchers; the button needs both to be true.
     */
    private var isVehicleBarcodeFilled = false
    private var isOwnerNationalIdFilled = false
    private var vehicleAuthenticityInquiryText = ""
    override val product
        get() = BillProductCatalog.getProduct("NajiServiceVehicleAuthenticityInquiryV2", mainActivity)

    /**
     * For example, "12345678" (length 8) counts as a filled barcode, and a national ID must be
     * exactly 10 characters.
     */
    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
        InputTextChanges(InputType.Bill, afterTextChangedCallback = {
            isVehicleBarcodeFilled = it.length >= 8
            handleInquiryBtnEnable(isVehicleBarcodeFilled && isOwnerNationalIdFilled)
        }), InputTextChanges(InputType.NationalID, afterTextChangedCallback = {
            isOwnerNationalIdFilled = it.length == 10
            handleInquiryBtnEnable(isVehicleBarcodeFilled && isOwnerNationalIdFilled)
        })
    )

    override fun onInquiryButtonClicked(values: List<String>) {

        // Values follow input order: the first is the barcode or document number, the second the
        // national ID; missing entries become "".
        val barcode = values.firstOrNull() ?: ""
        val ownerIdentity = values.getOrNull(1) ?: ""


        val newCarPlateNumber = CarPlateNumber().apply {
            nationalID = ownerIdentity
        }
        vehicleData = newCarPlateNumber
        // Reported before any branch, with the history item's ID when one is selected.
        reportStartEvent(
            getProduct().eventNameAbbreviation, null, null, inquiryId = inquiryHistoryItem?.ID
        )

        // A clicked history item overrides the typed values. The flag is cleared so the next click
        // uses the inputs again.
        if(isInquiryHistoryItemClicked){
            val data = inquiryHistoryItem?.value?:""
            vehicleData = CarPlateNumber.createFromString(data)
            startVehicleAuthenticityInquiryV2StepTwoFragment(true)
            isInquiryHistoryItemClicked = false
            return
        }

        // A history item that is still set but no longer flagged is also used, and nothing here
        // clears it; `onBackToFragment` does.
        if (inquiryHistoryItem != null){
            vehicleData = inquiryHistoryItem?.value?.let {
                CarPlateNumber.createFromString(it)
            }
            startVehicleAuthenticityInquiryV2StepTwoFragment(true)
            return
        }

        vehicleData?.let { data ->
            if (mainContentViewBinding.radioSelection.getSelectedKey() == "NajiServiceVehicleAuthenticityInquiryByVehicleCard") {
                data.barcode = barcode
            } else if (mainContentViewBinding.radioSelection.getSelectedKey() == "NajiServiceVehicleAuthenticityInquiryByVehicleDocument") {
                data.documentNumber = barcode
            }

            // Matches a history entry by whichever of document number or barcode is set, together
            // with the same national ID.
            val matchedHistory = findInInquiryHistoryItems { it ->
                if (data.documentNumber?.isNotEmpty() == true) {
                    it.documentNumber == data.documentNumber && it.nationalId == data.nationalID
                }else if (data.barcode?.isNotEmpty() == true){
                    it.barcode == data.barcode && it.nationalId == data.nationalID
                }else false
            }
            // Step two is auto-submitted only when history supplies both birth date and mobile
            // number; otherwise the user completes them there.
            if(matchedHistory != null){
                data.birthDate = matchedHistory.birthdate
                data.mobileNumber = matchedHistory.mobileNumber
                if (data.birthDate.isNullOrEmpty() || data.mobileNumber.isNullOrEmpty()) {
                    startVehicleAuthenticityInquiryV2StepTwoFragment()
                } else {
                    startVehicleAuthenticityInquiryV2StepTwoFragment(true)
                }
            } else {
                startVehicleAuthenticityInquiryV2StepTwoFragment()
            }
        }
    }

    /**
     * Step two receives the same `vehicleData` object, not a copy made here. The default `false`
     * leaves submitting to the user.
     */
    private fun startVehicleAuthenticityInquiryV2StepTwoFragment(shouldPerformInquiryButtonClick : Boolean = false) {
        VehicleAuthenticityInquiryV2StepTwoFragment().apply {
            vehicleData = this@VehicleAuthenticityInquiryV2StepOneFragment.vehicleData
            this.shouldPerformInquiryButtonClick = shouldPerformInquiryButtonClick
            this@VehicleAuthenticityInquiryV2StepOneFragment.start(this, null)
        }
    }

    override fun onRadioGroupItemClicked(singleSelectionItem: SingleSelectionItem) {
        super.onRadioGroupItemClicked(singleSelectionItem)
        setInquiryType(singleSelectionItem.inquiryType)
        // Switching type clears the first input, since its value belongs to the previous type.
        setValueToInput((getProduct().inputs.first() as InputView), "")
    }

    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryInfo) {
        // A history entry with a document number selects the document type, and any other entry
        // selects the card type. The type is set before `super` handles the item so the input
        // matches it.
        if (inquiryHistory.documentNumber.isNotEmpty())
            setInquiryType("NajiServiceVehicleAuthenticityInquiryByVehicleDocument")
        else
            setInquiryType("NajiServiceVehicleAuthenticityInquiryByVehicleCard")
        super.onInquiryHistoryItemClicked(inquiryHistory)
    }

    /**
     * The product input's hint is always updated. The visible row is changed only if position 0 is
     * currently bound as a `BillInputBinding`.
     */
    private fun setInquiryType(inquiryType: String) {
        val mainContentViewBinding = this.mainContentViewBinding
        //checking the toggle button
        selectOperator(mainContentViewBinding.radioSelection, inquiryType)
        vehicleAuthenticityInquiryText =
            if (inquiryType == "NajiServiceVehicleAuthenticityInquiryByVehicleCard") {
                "بارکد کارت خودرو"
            } else {
                "شماره برگه سبز"
            }

        //setting the hint text of the edittext
        (getProduct().inputs.firstOrNull() as InputView?)?.apply {
            this.hint = vehicleAuthenticityInquiryText
        }

        //updating the first input for the selected inquiry type
        (mainContentViewBinding.inputsRv.findViewHolderForAdapterPosition(0) as? DefaultRequestHolder)?.binding?.apply {
            (this as? BillInputBinding)?.apply {
                // The icon button is shown only for the card barcode type.
                changeVisibility(
                    this.inputIconButton.root,
                    inquiryType == "NajiServiceVehicleAuthenticityInquiryByVehicleCard"
                )
                setInputTitle(vehicleAuthenticityInquiryText)
                inputLayout.resetInput(null)
            }
        }
    }

    /**
     * Clears the history selection on return so a later click reads the typed inputs.
     */
    override fun onBackToFragment() {
        super.onBackToFragment()
        isInquiryHistoryItemClicked = false
        inquiryHistoryItem = null
    }
}
