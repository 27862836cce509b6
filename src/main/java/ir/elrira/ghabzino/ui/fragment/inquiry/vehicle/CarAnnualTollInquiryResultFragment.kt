package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import ir.elrira.ghabzino.ui.fragment.result.CarAnnualResultFragment
import unnamed.BillInquiryOutput5

/**
 * The car annual toll result that the inquiry steps open: the annual toll result screen (bill,
 * tax calculations, payment and settlement certificate), given the inquiry's output and the plate
 * sections it was asked for.
 */
class CarAnnualTollInquiryResultFragment : CarAnnualResultFragment() {

    /** The plate sections of the inquiry; they are the result's input values. */
    var carPlateSections: Map<String, String>? = null
        set(value) {
            field = value
            inputValuesMap = value
        }

    var billInquiryOutput: BillInquiryOutput5?
        get() = output
        set(value) {
            output = value
        }
}
