/*
 * Motorcycle version of the tax inquiry screen: it hides the car plate row, shows the two-field
 * motorcycle plate and also requires the owner's national ID in input1Et. History taps fill those
 * three fields. The enable check unlocks the inquiry button only when all three have exact
 * lengths. callApi sends the plate to the activity's callInquiry with the fixed type
 * "MotorTaxInquiry" and this product.
 */
package ir.elrira.ghabzino.ui.fragment.plateInputProduct

import ir.elrira.ghabzino.model.api.InquiryHistory
import unnamed.CarPlateNumber
import ir.elrira.ghabzino.model.constant.getProductInquiryType
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.whygoogle.helper.makeGone
import ir.elrira.whygoogle.helper.makeVisible
import inquiry.callInquiry
import extension.increaseClickableArea

class MotorTaxInquiryFragment : CarTaxInquiryFragment() {

    override val najiTypeName: String
        get() = "MotorTaxInquiry"

    override val product: String
        get() = "MOTOR_TAX"

    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {
        accessViews {
            // The stored history value is parsed back into a plate: its national ID goes to
            // input1Et, and its first two sections go to the two motorcycle fields.
            CarPlateNumber.createFromString(inquiryHistory.value).apply {
                input1Et.setText(nationalID)
                motorPlate1Et.setText(plateNumberSection01)
                motorPlate2Et.setText(plateNumberSection02)
            }
        }
    }

    override fun callApi(plateNumber: CarPlateNumber) {
        mainActivity().callInquiry(
            plateNumber,
            "MotorTaxInquiry",
            product,
            getProductInquiryType(product),
            "naji_direct_" + getProductSimpleName("MOTOR_TAX")
        )
    }

    override fun changeEnableStatusOfInquiryButton() {
        accessViews {
            // Lengths must match exactly: 3 characters, 5 characters and a 10-character national
            // ID. For example "123", "45678" with a 9-digit ID keeps the button disabled.
            inquiryBtn.isEnabled = motorPlate1Et.text.toString().length == 3 && motorPlate2Et.text.toString().length == 5 && input1Et.text.toString().length == 10
        }
    }

    override fun onCreate() {
        super.onCreate()
        accessViews {
            // Motor tax uses the motorcycle plate instead of the car plate
            plateLl.makeGone()
            motorPlateLl.makeVisible()
            input1Et.apply {
                increaseClickableArea {
                    // The national ID field gets the same enable-check callback, because the rule
                    // above depends on its length.
                    changeEnableStatusOfInquiryButton()
                }
            }
        }
    }
}
