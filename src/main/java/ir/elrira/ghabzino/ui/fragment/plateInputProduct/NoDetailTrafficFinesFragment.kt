/*
 * Lets the user run a plate-based traffic-fines inquiry for either a car or a motorcycle, choosing
 * between the two through `selectionList`. Choosing an item, or picking a history entry, goes
 * through `handleInquiryTypeChanges`. That method marks the item as selected, shows the matching
 * plate layout and empties the hidden one. The inquiry button enables itself according to the
 * selected item. The plate is built from history or from the visible fields and sent to
 * `singleInquiry`, with an endpoint resolved from the selected inquiry type. The wallet layout
 * opens `ChargeWalletFragment` for that same selected type.
 */
package ir.elrira.ghabzino.ui.fragment.plateInputProduct

import ir.elrira.whygoogle.helper.isNotNull as mIsNotNull
import inquiry.singleInquiry
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.api.InquiryHistory
import unnamed.CarPlateNumber
import ir.elrira.ghabzino.model.constant.SelectionItem
import ir.elrira.ghabzino.model.constant.getEndPointByInquiryType
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.ghabzino.ui.base.PlateInputBaseFragment
import ir.elrira.ghabzino.ui.fragment.byPlateTrafficFines.ChargeWalletFragment
import unnamed.hide
import unnamed.show
import java.util.NoSuchElementException

class NoDetailTrafficFinesFragment : PlateInputBaseFragment() {
    override val hasSelectionLayout: Boolean
        get() = true

    /**
     * The car entry starts selected and the motorcycle entry does not. The enable check and the
     * wallet click both throw `NoSuchElementException` when no entry is selected, so one entry
     * should stay selected at all times.
     */
    override var selectionList: Array<SelectionItem> = arrayOf(
        SelectionItem(
            "TrafficFinesInquiryByPlateNumberNoDetail",
            R.drawable.ic_car,
            R.drawable.ic_car_colored,
            true
        ),
        SelectionItem(
            "MotorTrafficFinesInquiryByPlateNumberNoDetail",
            R.drawable.ic_motor,
            R.drawable.ic_motor_colored,
            false
        )
    )

    override val product: String
        get() = "TRAFFIC_FINES_BY_PLATE_NO_DETAIL"

    override val najiTypeName: String = "TrafficFinesInquiryByPlateNumberNoDetail"

    override val showNajiWallet: Boolean
        get() = true

    override val thirdHint: String
        get() = "انتخاب نوع وسیله نقلیه"

    /**
     * For a motorcycle, the button is enabled only when the first motor field holds exactly 3
     * characters and the second exactly 5, for example "123" and "45678". For a car, the base rule
     * decides.
     */
    override fun changeEnableStatusOfInquiryButton() {
        super.changeEnableStatusOfInquiryButton()
        accessViews {
            for (selectionItem in selectionList) {
                if (selectionItem.selected) {
                    if (selectionItem.inquiryType == "MotorTrafficFinesInquiryByPlateNumberNoDetail") {
                        inquiryBtn.isEnabled =
                            motorPlateSection1Et.text.toString().length == 3 && motorPlateSection2Et.text.toString().length == 5
                    } else super.changeEnableStatusOfInquiryButton()
                    return@accessViews
                }
            }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }

    override fun onCreate() {
        super.onCreate()
        show(binding.historyBtn)
        setupActions()
    }

    override fun onSelectionItemClicked(selectionItem: SelectionItem) {
        super.onSelectionItemClicked(selectionItem)
        accessViews {
            handleInquiryTypeChanges(selectionItem.inquiryType)
        }
    }

    /**
     * A selected history entry takes precedence over typed input. Otherwise, a non-empty first car
     * field means a car plate, whose letter comes from the spinner. If that field is empty, a
     * motorcycle plate is built, with empty third and fourth sections. Each branch passes a
     * `CarPlateNumber` and so lands in the single-plate overload below.
     */
    override fun onInquiryButtonClicked(vararg userInput: String) {
        accessViews {
            if (selectedInquiryHistory.mIsNotNull()) {
                onInquiryButtonClicked(CarPlateNumber.createFromString(selectedInquiryHistory!!.value))
            } else {
                onInquiryButtonClicked(
                    if (plateSection1Et.text.toString().isNotEmpty()) plateAlphabetSpinner.selectedItem.toString().let {
                        CarPlateNumber(
                            plateSection1Et.text.toString(),
                            it,
                            plateSection2Et.text.toString(),
                            plateSection3Et.text.toString()
                        )
                    } else CarPlateNumber(
                        motorPlateSection1Et.text.toString(), motorPlateSection2Et.text.toString(), "", ""
                    )
                )
            }
        }
    }

    /**
     * Car history is restored by the base class. Motorcycle history is parsed, and its first two
     * sections fill the motor fields. The layout switch comes after filling because it clears only
     * the hidden layout's fields, so the restored values survive.
     */
    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {
        if (inquiryHistory.type == "TrafficFinesInquiryByPlateNumberNoDetail") {
            super.onInquiryHistoryItemClicked(inquiryHistory)
        } else {
            val carPlateNumber = CarPlateNumber.createFromString(inquiryHistory.value)
            binding.motorPlateSection1Et.setText(carPlateNumber.plateNumberSection01)
            binding.motorPlateSection2Et.setText(carPlateNumber.plateNumberSection02)
        }
        handleInquiryTypeChanges(inquiryHistory.type)
    }

    override fun onInquiryButtonClicked(plateNumber: CarPlateNumber) {
        // If nothing is selected, the endpoint falls back to an empty string.
        val endPoint = selectedSelectionItem?.inquiryType?.resolveEndPoint() ?: ""
        singleInquiry(
            mainActivity(),
            plateNumber,
            endPoint,
            product,
            selectedSelectionItem?.inquiryType,
            "naji_direct_${product.getProductSimpleName()}"
        )
    }

    private fun String.resolveEndPoint() = getEndPointByInquiryType(this)

    /**
     * Clears every selection flag, then re-selects only a known type, so the `first` call cannot
     * miss. Emptying the hidden layout matters for the inquiry: a leftover first car field would
     * make `onInquiryButtonClicked` build a car plate while the motorcycle layout is showing.
     */
    private fun handleInquiryTypeChanges(inquiryType: String) {
        accessViews {
            selectionList.forEach {
                it.selected = false
            }
            if (inquiryType == "TrafficFinesInquiryByPlateNumberNoDetail" || inquiryType == "MotorTrafficFinesInquiryByPlateNumberNoDetail")
                selectionList.first { it.inquiryType == inquiryType }.selected = true

            // Tells the list adapter to redraw so the new selection shows up.
            selectionRecyclerView.adapter?.notifyDataSetChanged()
            if (inquiryType == "TrafficFinesInquiryByPlateNumberNoDetail") {
                show(plateLl)
                hide(motorPlateLl)
                motorPlateSection1Et.setText("")
                motorPlateSection2Et.setText("")
            } else if (inquiryType == "MotorTrafficFinesInquiryByPlateNumberNoDetail") {
                plateSection1Et.setText("")
                plateSection2Et.setText("")
                plateSection3Et.setText("")
                hide(plateLl)
                show(motorPlateLl)
            }
        }
    }

    /**
     * Each wallet click reads the current selection rather than the one at setup time. The first
     * selected entry's inquiry type is handed to the wallet screen.
     */
    private fun setupActions() {
        accessViews {
            najiWalletLayout.setOnClickListener {
                val chargeWalletFragment = ChargeWalletFragment()
                selectionList.forEach {
                    if (it.selected) {
                        chargeWalletFragment.productInquiryType = it.inquiryType
                        start(chargeWalletFragment)
                        return@setOnClickListener
                    }
                }
                throw NoSuchElementException("Array contains no element matching the predicate.")
            }
        }
    }
}
