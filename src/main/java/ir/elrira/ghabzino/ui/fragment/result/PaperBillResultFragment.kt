/*
 * Shows a paper bill payment record and lets it be settled through the BillsSettlementFragment
 * flow. The record in outputResult fills a summary card and supplies the bill ID, payment ID,
 * amount and settlement flag the base class reads, with empty strings, 0 or false when it is null.
 * Adding to the cart builds a BillToPay from the same record.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import unnamed.BillPaymentRecord
import unnamed.BillProductCatalog
import unnamed.BillToPay
import unnamed.Inquiry
import unnamed.PaperBillResultBinding
import unnamed.ProductModel
import unnamed.SummaryItem
import unnamed.bindResultCardWithDefaults
import unnamed.formatAmount

class PaperBillResultFragment :
    BillsSettlementFragment<PaperBillResultBinding>() {

    var outputResult: BillPaymentRecord? = null

    /**
     * JvmName gives this method its own JVM name, because the property's generated setter already
     * has the signature setOutputResult(BillPaymentRecord?).
     */
    @JvmName("setOutputResultOf")
    fun setOutputResult(outputResult: BillPaymentRecord?) {
        this.outputResult = outputResult
    }

    override fun initInsiderView(insiderContentBinding: PaperBillResultBinding) {
        outputResult?.apply {
            // The card title and the bill type row both use billTypeShowName, and the amount is
            // formatted with its unit before display.
            insiderContentBinding.resultCardView.bindResultCardWithDefaults(
                mainActivity,
                "قبض $billTypeShowName",
                mustShowTitle = false,
                subtitle = null,
                items = listOf(
                    SummaryItem("مبلغ", formatAmount(amount, "ریال")),
                    SummaryItem("نوع قبض", billTypeShowName),
                    SummaryItem("شناسه قبض", billID),
                    SummaryItem("شناسه پرداخت", paymentID),
                    SummaryItem("شماره پرونده", recordNumber),
                    SummaryItem("وضعیت پرداخت", paymentStatusShowName)
                ),
                isExpanded = true
            )
        }
    }

    override fun continueProcedureForAddBillsToCart() {
        // inquiryId is null, in line with inquiryHistory being null here, and the bill type, or an
        // empty string, goes in the items array.
        outputResult?.let { footPrintAndReport ->
            addBillToCart(
                billToPay = BillToPay(
                    footPrintAndReport.billID,
                    footPrintAndReport.paymentID,
                    footPrintAndReport.amount,
                ),
                inquiryId = null,
                arrayOf(outputResult?.billType ?: "")
            )
        }
    }

    /**
     * True only when a record exists and its flag is true; a null record gives false.
     */
    override val validForSettlement: Boolean get() = outputResult?.validForSettlement == true

    override val binder: (layoutInflater: LayoutInflater) -> PaperBillResultBinding
        get() = PaperBillResultBinding::inflate

    override val billID: String get() = outputResult?.billID.orEmpty()

    override val paymentID: String get() = outputResult?.paymentID.orEmpty()

    /**
     * Never null despite the type, since a missing record gives 0.
     */
    override val totalPaymentAmount: Long? get() = outputResult?.amount ?: 0L

    override val billSettlementProduct: ProductModel get() =
        BillProductCatalog.getProduct("BILL_SETTLEMENT_PAPER", mainActivity)

    override val defaultEnableConfirmAndContinueBtn: Boolean = true

    override val inquiryHistory: Inquiry? = null

    override val cartIconVisibility: Boolean = true
}
