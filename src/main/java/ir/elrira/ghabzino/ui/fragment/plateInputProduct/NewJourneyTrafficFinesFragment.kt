/*
 * Aggregated traffic fines inquiry where the user switches between car and motorcycle plates
 * through a two-item selection list. handleInquiryTypeChanges is the one place that sets the
 * selected flags, swaps the plate rows and clears the hidden plate's fields; both selection clicks
 * and history taps go through it. The enable check reads the selected item to pick the motorcycle
 * length rule or the base car rule. The inquiry button builds a CarPlateNumber from the visible
 * fields, or from the chosen history entry, and opens SelectViolationTypeBottomSheet instead of
 * calling the API directly.
 */
package ir.elrira.ghabzino.ui.fragment.plateInputProduct

import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.api.InquiryHistory
import unnamed.CarPlateNumber
import ir.elrira.ghabzino.model.constant.SelectionItem
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.ghabzino.ui.base.PlateInputBaseFragment
import ir.elrira.ghabzino.ui.fragment.byPlateTrafficFines.ChargeWalletFragment
import ir.elrira.ghabzino.ui.fragment.byPlateTrafficFines.SelectViolationTypeBottomSheet
import ir.elrira.whygoogle.helper.makeGone
import ir.elrira.whygoogle.helper.makeVisible
import ir.elrira.whygoogle.helper.isNotNull as isNotEmptyOrNull
import helper.CallIntentHelper
import unnamed.AnalyticsLogger

class NewJourneyTrafficFinesFragment : PlateInputBaseFragment() {

    override val product: String
        get() = "AGGREGATED_TRAFFIC_FINES_BY_PLATE"

    override val thirdHint: String?
        get() = "انتخاب نوع وسیله نقلیه"

    override val hasSelectionLayout: Boolean
        get() = true

    /**
     * Order matters: handleInquiryTypeChanges treats index 0 as the car item and index 1 as the
     * motorcycle item. The car item starts selected.
     */
    override var selectionList: Array<SelectionItem> = arrayOf(
        SelectionItem(
            inquiryType = "TrafficFinesInquiryByPlateNumber",
            unSelectedIconId = R.drawable.ic_car,
            selectedIconId = R.drawable.ic_car_colored,
            selected = true
        ),
        SelectionItem(
            inquiryType = "MotorTrafficFinesInquiryByPlateNumber",
            unSelectedIconId = R.drawable.ic_motor,
            selectedIconId = R.drawable.ic_motor_colored,
            selected = false
        ),
    )

    override fun onSelectionItemClicked(selectionItem: SelectionItem) {
        super.onSelectionItemClicked(selectionItem)
        accessViews {
            handleInquiryTypeChanges(selectionItem.inquiryType)
        }
    }

    override val showNajiWallet: Boolean
        get() = true

    override fun onInquiryButtonClicked(vararg userInput: String) {
        accessViews {
            // Car or motorcycle is decided by whether plate1Et has text, not by the selection
            // flags. This holds because switching to motorcycle clears the car fields.
            val isCar = plate1Et.text.toString().isNotEmpty()
            AnalyticsLogger.logEvent(getProductSimpleName(product) + "_" + (if (isCar) "car" else "motor") + "_inq_btn")
            // A chosen history entry takes priority over whatever is typed in the fields.
            if (selectedInquiryHistory.isNotEmptyOrNull())
                onInquiryButtonClicked(CarPlateNumber.createFromString(selectedInquiryHistory!!.value))
            else {
                onInquiryButtonClicked(
                    if (isCar) {
                        CarPlateNumber(
                            plate1Et.text.toString(),
                            plateLetterSpinner.selectedItem.toString(),
                            plate3Et.text.toString(),
                            plate4Et.text.toString()
                        )
                    } else {
                        // A motorcycle plate puts its two sections in the first two slots and
                        // empty strings in the rest, e.g. ("123", "45678", "", "").
                        CarPlateNumber(
                            motorPlate1Et.text.toString(),
                            motorPlate2Et.text.toString(),
                            "",
                            ""
                        )
                    }
                )
            }
        }
    }

    override fun onInquiryButtonClicked(plateNumber: CarPlateNumber) {
        CallIntentHelper.handleInquiryClick(requireContext(), true)
        // The violation-type bottom sheet handles the next step, given the activity and the built
        // plate.
        SelectViolationTypeBottomSheet(mainActivity(), plateNumber).show()
    }

    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {
        // Any type other than the two car types is treated as a motorcycle entry and fills only
        // the motorcycle fields. Car types use the base class's filling.
        if (inquiryHistory.type != "TrafficFinesInquiryByPlateNumber" && inquiryHistory.type != "TrafficFinesInquiryByPlateNumberNoDetail") {
            accessViews {
                CarPlateNumber.createFromString(inquiryHistory.value).apply {
                    motorPlate1Et.setText(plateNumberSection01)
                    motorPlate2Et.setText(plateNumberSection02)
                }
            }
        } else {
            super.onInquiryHistoryItemClicked(inquiryHistory)
        }
        // The selection and plate rows are then matched to the entry's type, which also clears the
        // other plate's fields.
        handleInquiryTypeChanges(inquiryHistory.type)
    }

    private fun handleInquiryTypeChanges(inquiryType: String) {
        accessViews {
            // All flags are cleared first, so that a matching type below leaves exactly one item
            // selected.
            selectionList.forEach {
                it.selected = false
            }

            when (inquiryType) {
                "TrafficFinesInquiryByPlateNumberNoDetail",
                "TrafficFinesInquiryByPlateNumber" -> {
                    selectionList.first().selected = true
                    plateLl.makeVisible()
                    motorPlateLl.makeGone()
                    // Clearing the hidden plate's fields keeps the plate1Et-based car/motorcycle
                    // test in onInquiryButtonClicked correct.
                    motorPlate1Et.setText("")
                    motorPlate2Et.setText("")

                }
                "MotorTrafficFinesInquiryByPlateNumberNoDetail",
                "MotorTrafficFinesInquiryByPlateNumber" -> {
                    selectionList[1].selected = true
                    plate1Et.setText("")
                    plate3Et.setText("")
                    plate4Et.setText("")
                    plateLl.makeGone()
                    motorPlateLl.makeVisible()
                }
            }
            // The adapter is refreshed so the icons reflect the new selected flags.
            selectionRv.adapter?.notifyDataSetChanged()
        }
    }

    override fun changeEnableStatusOfInquiryButton() {
        // The base result is computed first and then replaced by one of the two branches below.
        super.changeEnableStatusOfInquiryButton()
        accessViews {
            // first { it.selected } expects one item to be selected, which
            // handleInquiryTypeChanges and the initial list provide.
            selectionList.first { it.selected }.apply {
                // Motorcycle plates only have the two motor plate fields
                if (inquiryType == "MotorTrafficFinesInquiryByPlateNumber") {
                    // Only the exact "MotorTrafficFinesInquiryByPlateNumber" type uses the
                    // motorcycle rule: 3 and 5 characters in the two motorcycle fields.
                    inquiryBtn.isEnabled = motorPlate1Et.text.toString().length == 3 && motorPlate2Et.text.toString().length == 5
                } else {
                    // Inside this lambda, super still refers to PlateInputBaseFragment's car plate
                    // check.
                    super.changeEnableStatusOfInquiryButton()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        accessViews {
            historyBtn.apply {
                makeVisible()
            }
        }
        accessViews {
            najiWalletView.setOnClickListener {
                ChargeWalletFragment().apply {
                    // Wallet charging is always tagged with the car traffic fines type, whichever
                    // vehicle is selected.
                    productInquiryType = "TrafficFinesInquiryByPlateNumber"
                }.also {
                    this@NewJourneyTrafficFinesFragment.start(it)
                }
            }
        }
    }

}
