/*
 * Inquires about Tehran municipality toll bills by asset id. The id can be typed, with the button
 * enabled at eight or more characters, or picked in a map bottom sheet, which submits it at once.
 * The result's payable bills are counted and reported, then marked selected in place. The same
 * result object goes to the result fragment, so the selections carry over to that screen.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.bills

import ir.elrira.ghabzino.ui.base.BaseBillsInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.TehranMunicipalityMapBottomSheet
import ir.elrira.ghabzino.ui.fragment.result.TehranMunicipalityTollResultFragment
import ir.elrira.networking.callTehranMunicipalityDirectTollBillInquiry
import unnamed.BillInquiryResult
import unnamed.BillProductCatalog
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.InputView
import unnamed.MenuEvent
import unnamed.ProductModel
import unnamed.TollAssetInput
import unnamed.reportStartFailDefaults
import unnamed.reportStartSuccessDefaults

class TehranMunicipalityTollInquiryFragment : BaseBillsInputFragment() {

    override val product: ProductModel
        get() = BillProductCatalog.getProduct("TEHRAN_MUNICIPALITY_TOLL", mainActivity)

    /**
     * For example, a 7-character asset id keeps the button disabled, and an 8-character one
     * enables it.
     */
    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(InputTextChanges(InputType.Bill) {
            checkAssetIdLength(it)
        })

    override fun onInputViewClicked(inputView: InputView) {
        // Any input view click opens the map sheet, and the id chosen there goes straight into an
        // inquiry.
        TehranMunicipalityMapBottomSheet(mainActivity) { submitAssetId(it) }.show()
    }

    override fun onInquiryButtonClicked(values: List<String>) {
        val assetId = values.firstOrNull() ?: ""
        val inputValues = mapOf(
            Pair("AssetID", assetId)
        )
        ghabzinoApiServer1.callTehranMunicipalityDirectTollBillInquiry(TollAssetInput(assetId)) {
            onSuccess = { onTollResult(inputValues, it) }
            onFailure = { onTollFailure(inputValues, it) }
        }
    }

    private fun TehranMunicipalityTollInquiryFragment.onTollFailure(
        inputValues: Map<String, String>,
        it: MenuEvent,
    ) {
        reportStartFailDefaults(
            eventNameAbbreviation = product.eventNameAbbreviation,
            failureMessage = it.failureMessage,
            errorCode = it.failureCode,
            inputValues = inputValues,
            inquiryId = inquiryHistoryItem?.ID,
        )
    }

    private fun TehranMunicipalityTollInquiryFragment.onTollResult(
        inputValues: Map<String, String>,
        it: BillInquiryResult?,
    ) {
        it ?: return
        // Inside `apply`, `this` is the filtered list while `it` is still the whole result. With
        // three bills of which two are payable, `resultCount` is 2 and two bill types are listed,
        // but `totalAmount` is the result's own total rather than a sum of the filtered bills.
        it.bills.filter { bill ->
            bill.isValidForPayment
        }.apply {
            val inquiryId = it.inquiry.ID
            reportStartSuccessDefaults(
                eventNameAbbreviation = product.eventNameAbbreviation,
                billTotalAmount = it.totalAmount,
                billProject = map { bill -> bill.BillType }.toTypedArray(),
                inputValues = inputValues,
                resultCount = size,
                inquiryId = inquiryId,
            )
        }
        // Bills that can be paid are selected in advance.
        it.bills.forEach { bill ->
            if (bill.isValidForPayment) {
                // This mutates the bills inside the result object that is handed to the result
                // fragment below.
                bill.isSelected = true
            }
        }
        val resultFragment = TehranMunicipalityTollResultFragment()
        resultFragment.tehranMunicipalityTollResult = it
        // Here the event name passed on is the abbreviation's name, whereas the other inquiry
        // screens pass `product.eventName`.
        resultFragment.productEventName = product.eventNameAbbreviation.name
        resultFragment.inputValuesMap = inputValues
        start(resultFragment, null)
    }

    private fun checkAssetIdLength(text: String) {
        handleInquiryBtnEnable(text.length >= 8)
    }

    /**
     * This path skips `checkAssetIdLength`, so an id picked on the map is sent whatever its
     * length.
     */
    private fun submitAssetId(it: String) {
        onInquiryButtonClicked(listOf(it))
    }
}
