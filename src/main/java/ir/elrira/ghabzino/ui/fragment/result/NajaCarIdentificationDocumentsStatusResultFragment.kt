/*
 * Shows the result of a vehicle card and document status inquiry as two titled sections of summary
 * rows. The inquiry output is handed in through setCarIdentificationDocumentsStatusResult and kept
 * in one nullable field. inquiryHistory and initInsiderView both read that field, so the result
 * must be set before the view is filled. The barcode row in each section can be copied. The
 * tracking row in the same section passes that barcode to shareBarcode. Detail clicks coming back
 * from the adapter are reported as an analytics event through the product abbreviation.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseNajiResultFragment
import unnamed.BillInquiryOutput3
import unnamed.Inquiry
import unnamed.InfoCardAdapter
import unnamed.NajaCarIdentificationDocumentsStatusResultBinding
import unnamed.R
import unnamed.SummaryItem
import unnamed.TitleExtraInfo
import unnamed.prepare
import unnamed.reportAbbreviationDetail
import unnamed.shareBarcode

class NajaCarIdentificationDocumentsStatusResultFragment :
    BaseNajiResultFragment<NajaCarIdentificationDocumentsStatusResultBinding>(),
    AnalyticsEvents.NajaCarIdentificationDocumentsStatusEvents {

    /**
     * Stays null until the setter runs. A null here makes inquiryHistory null and makes
     * initInsiderView bind nothing.
     */
    private var carIdentificationDocumentsStatusResult: BillInquiryOutput3? = null
    /**
     * Returns the generated inflate function reference, so the binding is built from a
     * LayoutInflater alone, with no parent or attach flag.
     */
    override val binder: (LayoutInflater) -> NajaCarIdentificationDocumentsStatusResultBinding
        get() = NajaCarIdentificationDocumentsStatusResultBinding::inflate
    /**
     * Null when no result has been set, or when the result carries no Inquiry.
     */
    override val inquiryHistory: Inquiry? get() = carIdentificationDocumentsStatusResult?.Inquiry
    /**
     * This inquiry has no bill to pay, so the payment details are hidden.
     */
    override val paymentDetailsVisibility: Boolean
        get() = false
    /**
     * No payment amount goes with the hidden payment details.
     */
    override val totalPaymentAmount: Long?
        get() = null

    override fun onConfirmAndContinueBtnClicked() {

    }

    override fun initInsiderView(insiderContentBinding: NajaCarIdentificationDocumentsStatusResultBinding) {
        // Returns early when either the result or its Detail is null, and leaves b without an
        // adapter. A late call to the setter therefore does not fill the list.
        val result = carIdentificationDocumentsStatusResult?.Detail ?: return
        insiderContentBinding.b.run {
            prepare()
            // Builds two sections in a fixed order, card first and then document, from fields of
            // the same Detail. The card section has seven rows and the document section has six,
            // because only the card has the smart flag row. That row shows the yes label when
            // IsCardSmart is true and the no label otherwise. The last row of each section calls
            // shareBarcode with ghabzinoApiServer1, mainActivity and the postal barcode of its own
            // section, so the card row never sends the document barcode. That barcode is also the
            // value of the copyable first row.
            setAdapter(
                InfoCardAdapter(
                    0,
                    listOf(
                        TitleExtraInfo(
                            title = "رهگیری کارت خودرو",
                            items = listOf(
                                SummaryItem(
                                    key = "بارکد پستی",
                                    value = result.CardPostalBarcode,
                                    icon = R.drawable.ic_copy,
                                    canCopy = true,
                                ),
                                SummaryItem(
                                    key = "وضعیت کارت خودرو",
                                    value = result.CardTitle,
                                ),
                                SummaryItem(
                                    key = "تاریخ چاپ کارت",
                                    value = result.CardDateTime,
                                ),
                                SummaryItem(
                                    key = "تاریخ صدور",
                                    value = result.CardIssuanceDateTime,
                                ),
                                SummaryItem(
                                    key = "وضعیت هوشمند بودن کارت",
                                    value = if (result.IsCardSmart) "بله" else "خیر",
                                ),
                                SummaryItem(
                                    key = "نوع کارت",
                                    value = result.CardType,
                                ),
                                SummaryItem(
                                    key = "پیگیری",
                                    value = "پیگیری از پست",
                                    textColor = R.color.color_primary,
                                    icon = R.drawable.ic_post_tracking,
                                    onValueClicked = {
                                        shareBarcode(
                                            ghabzinoApiServer1,
                                            mainActivity,
                                            result.CardPostalBarcode
                                        )
                                    },
                                )
                            )
                        ),
                        TitleExtraInfo(
                            title = "رهگیری سند خودرو",
                            items = listOf(
                                SummaryItem(
                                    key = "بارکد پستی",
                                    value = result.DocumentPostalBarcode,
                                    icon = R.drawable.ic_copy,
                                    canCopy = true,
                                ),
                                SummaryItem(
                                    key = "وضعیت سند خودرو",
                                    value = result.DocumentTitle,
                                ),
                                SummaryItem(
                                    key = "تاریخ چاپ سند",
                                    value = result.DocumentDateTime,
                                ),
                                SummaryItem(
                                    key = "تاریخ صدور",
                                    value = result.DocumentIssuanceDateTime,
                                ),
                                SummaryItem(
                                    key = "نوع سند",
                                    value = result.DocumentType,
                                ),
                                SummaryItem(
                                    key = "پیگیری",
                                    value = "پیگیری از پست",
                                    textColor = R.color.color_primary,
                                    icon = R.drawable.ic_post_tracking,
                                    onValueClicked = {
                                        shareBarcode(
                                            ghabzinoApiServer1,
                                            mainActivity,
                                            result.DocumentPostalBarcode
                                        )
                                    },
                                )
                            )
                        )
                    )
                ) { clicked ->
                    // Only a positive callback counts as a detail click
                    if (clicked) reportOnDetailClicked(productEventNameAbbreviation)
                }
            )
        }
    }

    /**
     * Sends the detail-click event by calling reportAbbreviationDetail on the abbreviation it is
     * given. From this screen's adapter callback that abbreviation is
     * productEventNameAbbreviation.
     */
    override fun reportOnDetailClicked(abbreviation: ProductEventNameAbbreviation) =
        abbreviation.reportAbbreviationDetail()

    /**
     * Only stores the result and does not rebuild a list that is already shown. For the value to
     * appear, it has to be called before initInsiderView.
     */
    fun setCarIdentificationDocumentsStatusResult(result: BillInquiryOutput3?) {
        carIdentificationDocumentsStatusResult = result
    }
}
