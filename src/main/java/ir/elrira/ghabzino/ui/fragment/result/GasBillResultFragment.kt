/*
 * Gives the gas bill result screen the image inquiry type, pre-check value, event abbreviation and
 * settlement product for gas bills.
 */
package ir.elrira.ghabzino.ui.fragment.result

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import unnamed.BillProductCatalog

class GasBillResultFragment : BillsResultFragment() {

    override fun getBillImageInquiryType(): String {
        // Maps the history entry's inquiry type to its image inquiry; a null or unknown type
        // yields an empty string.
        return when (inquiryHistory?.type) {
            "GasBillInquiry" -> "GasBillByParticipateCodeImage"
            "GasBillInquiryByBillID" -> "GasBillByBillIDImage"
            else -> ""
        }
    }

    override fun getBillImagePreCheckValue() = billResultOutput?.inquiry?.value ?: ""

    override fun getBillImageProductEventNameAbbreviation() =
        ProductEventNameAbbreviation.BILL_IMAGE_GBI

    override val billSettlementProduct get() =
        BillProductCatalog.getProduct("BILL_SETTLEMENT_GAS", mainActivity)

}
