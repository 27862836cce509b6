/*
 * Holds the downloaded catalog, the user's pick and reporting values for a top-up product page,
 * and turns a pick into a reservation request. Subclasses supply productName and may override the
 * default type; onCreate filters products by that default before any subclass onCreate body that
 * follows its super call. Selecting a product stores its code and enables the continue button.
 * Pressing continue posts the line number and product code as JSON; success opens
 * TopUpFactorFragment with the reservation, and failure logs a failed pre-bill event.
 */
package ir.elrira.ghabzino.ui.fragment.result.topup

import android.widget.Toast
import androidx.viewbinding.ViewBinding
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.networking.callTopUpProductReserve
import unnamed.Inquiry
import unnamed.JsonConverter
import unnamed.MenuItem2
import unnamed.ProductCatalog
import unnamed.ProductLineInput
import unnamed.TopUpProduct
import unnamed.TopUpProductReserveModel

abstract class TopUpProductsFragment<T : ViewBinding> : BaseResultFragment<T>(),
    AnalyticsEvents.TopUpEvents {

    var topupProducts: ProductCatalog? = null
    var product = ""
    var selectedProductCode = ""
    var mobileNumber = ""
    var isCustomCharge = false
    var topupInquiryHistory: Inquiry? = null
    var productForReportEvent = ""
    var amountForReport: Long = 0
    override val totalPaymentAmount: Long? = null
    override val confirmAndContinueBtnText: String = "ادامه"
    override val lockedSwipe: Boolean = true
    override val inquiryHistory: Inquiry?
        get() = topupInquiryHistory
    var filteredProducts: List<TopUpProduct> = emptyList()
    abstract val productName: String
    /**
     * Falls back to the first catalog type; null when there is no catalog or no types.
     */
    open val defaultTopUpProductType: MenuItem2?
        get() = topupProducts?.productTypeList?.firstOrNull()

    /**
     * "All" returns the whole product list, and any other type keeps products whose type name
     * matches. With no catalog, both branches give an empty list.
     */
    fun getProductsByTypeName(type: MenuItem2?) =
        if (type?.name == "All") topupProducts?.productList ?: arrayListOf()
        else topupProducts?.productList?.filter { it.type.name == type?.name } ?: arrayListOf()

    override fun onCreate() {
        // Set before super.onCreate(), so subclasses that call super first can build their list
        // adapters from filteredProducts.
        filteredProducts = getProductsByTypeName(defaultTopUpProductType)
        super.onCreate()
    }

    override fun onConfirmAndContinueBtnClicked() {
        // An empty code means nothing has been picked; onTopUpProductSelected turns a null code
        // into "", so that case also ends here.
        if (selectedProductCode.isEmpty())
            Toast.makeText(
                mainActivity,
                "لطفا $productName مورد نظر خود را انتخاب کنید",
                Toast.LENGTH_SHORT
            ).show()
        else {
            // This exact JSON string is also handed to the factor fragment as
            // inputForReserveTopUpProduct.
            val data = JsonConverter.toJson(TopUpProductReserveModel(
                LineNumber = mobileNumber,
                ProductCode = selectedProductCode
            ))
            ghabzinoApiServer1.callTopUpProductReserve(ProductLineInput(data)) {
                success { output ->
                    output?.let {
                        reportPreBillSuccessEvent(
                            productEventNameAbbreviation,
                            it.reserveInfo?.amount,
                            null,
                            null,
                            arrayOf(productForReportEvent)
                        )
                        val topUpFactorFragment = TopUpFactorFragment().apply {
                            factor = it
                            amount = it.reserveInfo?.amount
                            // product, not productName, is passed on, so the factor screen gets
                            // whatever the caller set in product.
                            productName = this@TopUpProductsFragment.product
                            productEventName = this@TopUpProductsFragment.productEventName
                            inputForReserveTopUpProduct = data
                        }
                        start(topUpFactorFragment, null)
                    }
                }
                failure {
                    // No reservation amount exists on failure, so the value stored in
                    // amountForReport is reported instead.
                    reportPreBillFailEvent(
                        productEventNameAbbreviation,
                        amountForReport,
                        null,
                        null,
                        it.failureCode,
                        it.failureMessage,
                        arrayOf(productForReportEvent)
                    )
                }
            }
        }
    }

    fun onTopUpProductSelected(productCode: String?) {
        selectedProductCode = productCode ?: ""
        enableContinueBtn(true)
    }
}
