/*
 * Runs a traffic-fines inquiry by plate number and lets the user switch between a car plate form
 * and a motorcycle plate form through a two-item selection list. Picking an item or a history
 * entry calls handleInquiryTypeChanges, which marks the matching item selected, refreshes the list
 * adapter and shows the matching plate layout with its fields cleared. The inquiry button builds a
 * CarPlateNumber from a history entry or from the typed fields. It then starts the inquiry
 * directly when the mobile number and national ID are valid, and otherwise opens the owner details
 * screen. Several methods read the current type with first { it.selected }, so they all depend on
 * the selection state kept in selectionList.
 */
package ir.elrira.ghabzino.ui.fragment.plateInputProduct

import helper.isValid
import ir.elrira.ghabzino.R
import navigation.InquiryNavigator as InquiryHelper
import ir.elrira.ghabzino.model.api.InquiryHistory
import unnamed.CarPlateNumber
import ir.elrira.ghabzino.model.constant.SelectionItem
import ir.elrira.ghabzino.model.constant.getEndPointByInquiryType
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.ghabzino.ui.base.PlateInputBaseFragment
import ir.elrira.ghabzino.ui.fragment.byPlateTrafficFines.CarOwnerDetailsFragment
import ir.elrira.ghabzino.ui.fragment.byPlateTrafficFines.ChargeWalletFragment
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.show
import helper.CallIntentHelper as ProgressHelper

class TrafficFinesByPlateNumberFragment : PlateInputBaseFragment() {

    /**
     * Shows the history button and wires the wallet button once, when the fragment is created.
     */
    override fun onCreate() {
        super.onCreate()
        binding.historyBtn.show()
        setupActions()
    }

    override fun onSelectionItemClicked(selectionItem: SelectionItem) {
        super.onSelectionItemClicked(selectionItem)
        accessViews {
            handleInquiryTypeChanges(selectionItem.inquiryType)
        }
    }

    /**
     * Every item is deselected first, so at most one stays selected. For a type other than the two
     * known ones, nothing is reselected and neither layout branch runs.
     */
    private fun handleInquiryTypeChanges(inquiryType: String) {
        accessViews {
            selectionList.forEach { item -> item.selected = false }
            if (inquiryType == "TrafficFinesInquiryByPlateNumber" || inquiryType == "MotorTrafficFinesInquiryByPlateNumber") {
                selectionList.first { item -> item.inquiryType == inquiryType }.selected = true
            }
            recyclerView.adapter?.notifyDataSetChanged()
            when (inquiryType) {
                "TrafficFinesInquiryByPlateNumber" -> {
                    plateLl.show()
                    motorPlateLl.hide()
                    // Switching to car clears only the car fields, and the motorcycle fields keep
                    // their text.
                    plateSection01.setText("")
                    plateSection02.setText("")
                }
                "MotorTrafficFinesInquiryByPlateNumber" -> {
                    motorPlateSection01.setText("")
                    motorPlateSection02.setText("")
                    motorPlateSection03.setText("")
                    plateLl.hide()
                    motorPlateLl.show()
                }
            }
        }
    }

    /**
     * Car entries go through the base handling. Any other entry has its value parsed into a plate,
     * and the plate's first two sections are written into the car fields. In both cases the
     * selection and layout then follow the entry's type, which clears the fields of the layout
     * that is shown.
     */
    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {
        if (inquiryHistory.type == "TrafficFinesInquiryByPlateNumber") {
            super.onInquiryHistoryItemClicked(inquiryHistory)
        } else {
            with(CarPlateNumber.createFromString(inquiryHistory.value)) {
                binding.plateSection01.setText(plateNumberSection01)
                binding.plateSection02.setText(plateNumberSection02)
            }
        }
        handleInquiryTypeChanges(inquiryHistory.type)
    }

    override fun onInquiryButtonClicked(vararg userInput: String) {
        accessViews {
            // A valid selected history entry takes priority over anything typed.
            if (selectedInquiryHistory.isValid()) {
                onInquiryButtonClicked(CarPlateNumber.createFromString(selectedInquiryHistory!!.value))
            } else {
                onInquiryButtonClicked(
                    if (motorPlateSection01.text.toString().isNotEmpty()) {
                        CarPlateNumber(
                            motorPlateSection01.text.toString(),
                            plateLetterSpinner.selectedItem.toString(),
                            motorPlateSection02.text.toString(),
                            motorPlateSection03.text.toString()
                        )
                    } else {
                        CarPlateNumber(
                            plateSection01.text.toString(),
                            plateSection02.text.toString(),
                            "",
                            ""
                        )
                    }
                )
            }
        }
    }

    override fun onInquiryButtonClicked(plateNumber: CarPlateNumber) {
        // Progress is shown before either branch, including the navigation to owner details.
        ProgressHelper.showProgress(requireContext(), true)
        // Only when both values are valid is the owner details screen skipped.
        if (plateNumber.mobileNumber.isValid() && plateNumber.nationalID.isValid()) {
            InquiryHelper.prepareInquiry(mainActivity(), plateNumber) {
                InquiryHelper.startInquiry(
                    mainActivity(),
                    plateNumber,
                    selectedSelectionItem?.inquiryType?.resolveEndPoint() ?: "",
                    product,
                    inquiryType = selectedSelectionItem?.inquiryType,
                    entryPoint = "naji_direct_" + product.getProductSimpleName()
                )
            }
        } else {
            navigateTo(CarOwnerDetailsFragment().apply {
                this.plateNumber = plateNumber
                // first requires a selected item and throws NoSuchElementException when none is
                // selected.
                inquiryType = selectionList.first { it.selected }.inquiryType
            })
        }
    }

    override fun changeEnableStatusOfInquiryButton() {
        super.changeEnableStatusOfInquiryButton()
        accessViews {
            // The base result from the call above is overwritten here. For motorcycle, the button
            // is enabled only when the car fields hold 3 and 5 characters, for example "123" and
            // "45678". In the other branch the base check runs a second time.
            if (selectionList.first { it.selected }.inquiryType == "MotorTrafficFinesInquiryByPlateNumber") {
                inquiryBtn.isEnabled = plateSection01.text.toString().length == 3 && plateSection02.text.toString().length == 5
            } else {
                super.changeEnableStatusOfInquiryButton()
            }
        }
    }

    private fun String.resolveEndPoint(): String {
        return getEndPointByInquiryType()
    }

    private fun setupActions() {
        accessViews {
            // The wallet screen receives the type that is selected at click time, not at setup.
            chargeWalletBtn.setOnClickListener {
                navigateTo(ChargeWalletFragment().apply {
                    productInquiryType =
                        selectionList.first { it.selected }.inquiryType
                })
            }
        }
    }

    override val hasSelectionLayout: Boolean
        get() = true
    override val thirdHint: String
        get() = "انتخاب نوع وسیله نقلیه"

    /**
     * The car entry is built with true as its last argument and the motorcycle entry with false.
     * handleInquiryTypeChanges reselects only these two types.
     */
    override var selectionList: Array<SelectionItem> = arrayOf(
        SelectionItem(
            "TrafficFinesInquiryByPlateNumber",
            R.drawable.ic_car,
            R.drawable.ic_car_colored,
            true
        ),
        SelectionItem(
            "MotorTrafficFinesInquiryByPlateNumber",
            R.drawable.ic_motor,
            R.drawable.ic_motor_colored,
            false
        ),
    )

    override val najiTypeName: String
        get() = "TrafficFinesInquiryByPlateNumber"

    /**
     * Passed to startInquiry, and through getProductSimpleName it forms the entry point suffix.
     */
    override val product: String
        get() = "TRAFFIC_FINES_BY_PLATE"

    override val showNajiWallet: Boolean
        get() = true
}
