/*
 * Shows charge product types and their products in two grids and lets the user pick a fixed
 * product or enter a custom amount. Tapping a type re-filters the products, and for "ChargeNormal"
 * it appends an extra custom-amount entry. Picking that entry fetches the server's min, max and
 * coefficient, then opens an amount sheet. The entered amount goes through
 * onConfirmAndContinueBtnClicked, which range-checks it and reserves directly, opening
 * TopUpFactorFragment on success. operatorName and simType are sent in both custom-charge
 * requests, so their setters should run before the user reaches that flow.
 */
package ir.elrira.ghabzino.ui.fragment.result.topup

import android.view.LayoutInflater
import android.widget.Toast
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.bottomSheet.TopUpChargeEnterCustomAmountBottomSheet
import ir.elrira.networking.callTopUpDirectReserve
import ir.elrira.networking.simpleCallTopUpGetDirectChargeConditions
import unnamed.InsiderContentBinding
import unnamed.MenuItem2
import unnamed.LineInput as TopUpDirectReserveInput
import unnamed.Input as TopUpGetDirectChargeConditionsInput
import unnamed.TopUpProduct
import unnamed.OperatorSimType as TopUpProductCharge
import unnamed.TopUpProductDirectReserve
import unnamed.Operator
import unnamed.PriceOptionAdapter as TopUpProductsAdapter
import unnamed.SelectableGridAdapter as TopUpProductTypesAdapter
import ir.elrira.whygoogle.helper.clearItemDecorations
import ir.elrira.whygoogle.helper.setupGridLayout as gridLayout
import ir.elrira.whygoogle.helper.toJson
import ir.elrira.whygoogle.helper.formatAmount as formatWithUnit

class TopUpChargeProductsFragment : TopUpProductsFragment<InsiderContentBinding>(), AnalyticsEvents.TopUpEvents {

    /**
     * Holds the amount from the sheet, or 0 when the text is not a number; 0 fails the range check
     * unless min is 0.
     */
    private var customChargeAmount: Long = 0
    private var operatorName = ""
    private var simType = ""
    /**
     * The range check is inclusive at both ends, so with these defaults 10000 and 2000000 are
     * accepted and 9999 is rejected.
     */
    private var min: Long = 10000       // value will replace with min when call charge config api
    private var max: Long = 2000000     // value will replace with max when call charge config api
    private var coefficient: Long = 1   // value will replace with coefficient when call charge config api

    override val productName: String
        get() = "شارژ"

    override val binder: (LayoutInflater) -> InsiderContentBinding
        get() = InsiderContentBinding::inflate

    override fun initInsiderView(insiderContentBinding: InsiderContentBinding) {
        // When topupProducts is null, neither grid is set up, not even the products grid in
        // initCharges.
        topupProducts?.apply {
            // Select first product type By Default
            productTypeList.firstOrNull()?.apply {
                selected = true
                // This repeats the type click handler's rule, so the first list shown already
                // includes the custom entry.
                if (name == "ChargeNormal") {
                    addCustomChargeToFilteredProducts()
                }
            }

            insiderContentBinding.typesList.apply {
                clearItemDecorations()
                // The handler re-filters the products, clears any product pick and disables
                // continue, then marks only the tapped type as selected, matching it by name.
                adapter = TopUpProductTypesAdapter(productTypeList, { productType: MenuItem2?, _, _ ->
                    filteredProducts = getProductsByTypeName(productType)
                    if (productType?.name == "ChargeNormal") {
                        addCustomChargeToFilteredProducts()
                    }
                    (insiderContentBinding.productsList.adapter as? TopUpProductsAdapter)?.let { productsAdapter ->
                        val products = filteredProducts
                        // The flags are reset so that no product looks picked after switching
                        // type.
                        products.forEach { it.isSelected = false }
                        productsAdapter.items = products
                        productsAdapter.displayItems = products
                        productsAdapter.notifyDataSetChanged()
                    }
                    // Clearing the code forces a new product pick before continue can proceed.
                    selectedProductCode = ""
                    enableContinueBtn(false)
                    (insiderContentBinding.typesList.adapter as? TopUpProductTypesAdapter)?.let { typesAdapter ->
                        val selectedName = productType?.name ?: ""
                        typesAdapter.items.forEach { it.selected = false }
                        // A null type gives an empty name, so no type stays selected unless one
                        // has an empty name.
                        typesAdapter.items.firstOrNull { it.name == selectedName }?.selected = true
                        typesAdapter.notifyDataSetChanged()
                    }
                }, 0)
            }
            initCharges()
        }
    }

    private fun addCustomChargeToFilteredProducts() {
        // A new list is built instead of changing the current one; the entry's "CustomCharge"
        // title is what the product click handler tests.
        val mutableFilterProducts = mutableListOf<TopUpProduct>()
        mutableFilterProducts.addAll(filteredProducts)
        mutableFilterProducts.add(
            TopUpProduct(
                "CustomCharge",
                "",
                false,
                Operator("", "", "", "", emptyList()),
                -1L,
                1L,
                MenuItem2("", "", false),
                MenuItem2("", "", false),
                -1L,
                "CustomCharge",
                "مبلغ دلخواه",
                MenuItem2("", "", false),
                null
            )
        )
        // Nothing here stops a duplicate entry if this runs twice on one list; the type click
        // handler recomputes filteredProducts first.
        filteredProducts = mutableFilterProducts
    }

    private fun initCharges() {
        val binding = insiderContentBinding
        val productsList = binding.productsList
        // The products are shown in a two-column grid.
        productsList.gridLayout(2)
        productsList.adapter = TopUpProductsAdapter(filteredProducts, { product: TopUpProduct?, _, _ ->
            isCustomCharge = product?.title == "CustomCharge"
            if (isCustomCharge) {
                // The sheet opens only after the config call returns output, so the sheet gets the
                // server's limits rather than the defaults.
                getCustomChargeConfig {
                    TopUpChargeEnterCustomAmountBottomSheet(mainActivity, min, max, coefficient) { amount ->
                        customChargeAmount = amount.toLongOrNull() ?: 0L
                        onConfirmAndContinueBtnClicked()
                    }.apply {
                        // Closing the sheet clears every product pick, so the custom entry does
                        // not stay highlighted.
                        onDetached = {
                            // Clear the selection when the sheet is closed
                            (binding.productsList.adapter as? TopUpProductsAdapter)?.let { productsAdapter ->
                                productsAdapter.items.forEach { it.isSelected = false }
                                productsAdapter.setItems(productsAdapter.items)
                                productsAdapter.notifyDataSetChanged()
                            }
                        }
                        show()
                    }
                }
            }
            // For the custom entry, this is its placeholder price, not the amount entered later.
            // The custom reserve failure report sends the entered amount instead.
            amountForReport = product?.price ?: 0L
            (binding.productsList.adapter as? TopUpProductsAdapter)?.let { productsAdapter ->
                val code = product?.code ?: ""
                // This defaults to 0 when nothing was selected, so item 0 is redrawn harmlessly;
                // for example, moving from index 3 to 5 redraws 3 and 5.
                var previousPosition = 0
                productsAdapter.items.forEachIndexed { index, item ->
                    if (item.isSelected) {
                        item.isSelected = false
                        previousPosition = index
                    }
                }
                var selectedPosition = 0
                productsAdapter.items.forEachIndexed { index, item ->
                    if (item.code == code) {
                        item.isSelected = true
                        selectedPosition = index
                    }
                }
                productsAdapter.notifyItemChanged(previousPosition)
                productsAdapter.notifyItemChanged(selectedPosition)
            }

            onTopUpProductSelected(product?.code)
            // Continue is enabled only for fixed products; a custom amount proceeds through the
            // sheet instead.
            enableContinueBtn(!isCustomCharge)
        }, 0)
    }

    override fun onConfirmAndContinueBtnClicked() {
        if (isCustomCharge) {
            // For example, with min 10000 and max 2000000, an amount of 50000 reserves, while 5000
            // shows a toast naming both limits.
            if (customChargeAmount in min..max) {
                callTopTupDirectReserve(customChargeAmount)
            } else {
                Toast.makeText(
                    mainActivity,
                    "لطفاً مبلغی بین ${min.formatWithUnit("ریال")} تا ${max.formatWithUnit("ریال")} وارد کنید.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // Fixed products use the base class flow, driven by the code passed to
            // onTopUpProductSelected.
            super.onConfirmAndContinueBtnClicked()
        }
    }

    fun setOperatorName(operatorName: String) {
        this.operatorName = operatorName
    }

    fun setSimType(simType: String) {
        this.simType = simType
    }

    private fun getCustomChargeConfig(callBack: () -> Unit) {
        // The request carries the operator name and SIM type as JSON; null output is ignored, so a
        // failed fetch opens no sheet.
        ghabzinoApiServer1.simpleCallTopUpGetDirectChargeConditions(
            TopUpGetDirectChargeConditionsInput(TopUpProductCharge(operatorName, simType).toJson())
        ) { output ->
            output?.let {
                min = it.minimumAmount
                max = it.maximumAmount
                coefficient = it.coefficient
                callBack.invoke()
            }
        }
    }

    private fun callTopTupDirectReserve(customChargeAmount: Long) {
        // The JSON is kept in input so the factor screen receives the same reserve input.
        val input = TopUpProductDirectReserve(mobileNumber, customChargeAmount, operatorName, simType).toJson()
        ghabzinoApiServer1.callTopUpDirectReserve(TopUpDirectReserveInput(input)) {
            // A null output does nothing; neither the event is reported nor the screen opened.
            success { output ->
                output?.let {
                    // The event reports the amount the server reserved, not the amount typed.
                    reportPreBillSuccessEvent(
                        productEventNameAbbreviation,
                        it.reserveInfo?.amount,
                        "custom",
                        null,
                        arrayOf(productForReportEvent)
                    )
                    // Every field is set before start so the factor screen opens with the reserve
                    // result and the custom-charge flag.
                    TopUpFactorFragment().apply {
                        factor = it
                        amount = it.reserveInfo?.amount
                        productName = this@TopUpChargeProductsFragment.product
                        productEventName = this@TopUpChargeProductsFragment.productEventName
                        inputForReserveTopUpProduct = input
                        isCustomCharge = true
                    }.also {
                        start(it, null)
                    }
                }
            }
            // The failure is only reported, with the entered amount; this path shows the user no
            // message.
            failure { failure ->
                reportPreBillFailEvent(
                    productEventNameAbbreviation,
                    customChargeAmount,
                    "custom",
                    null,
                    failure.failureCode,
                    failure.failureMessage,
                    arrayOf(productForReportEvent)
                )
            }
        }
    }
}
