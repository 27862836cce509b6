/*
 * Lists top-up products from an already fetched product list, grouped by type through a spinner,
 * and reserves the one the user taps. The caller sets output, attachedProduct, mobile and operator
 * before onCreate runs, because onCreate and the selection handler read them there. Each spinner
 * selection swaps in a new adapter, and a tap on a non-null product passes its code to
 * getTopUpProductReserve. That method sends a reservation request for the stored mobile number
 * and, on success with parameters, opens TopUpFactorFragment.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import helper.setItems as bindString
import helper.onItemSelected
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.FragmentTopUpChargeNetResultBinding
import ir.elrira.ghabzino.model.api.TopUpGetProductsListOutput
import ir.elrira.ghabzino.model.api.TopUpProductReserveInput
import ir.elrira.ghabzino.model.api.TopUpProductReserveModel
import ir.elrira.ghabzino.model.api.TopUpProductReserveOutput
import ir.elrira.ghabzino.model.constant.getProductShowName
import ir.elrira.ghabzino.ui.adapter.TopUpChargeInternetAdapter
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.whygoogle.helper.setUpDecoration
import ir.elrira.whygoogle.helper.setUpLayout
import ir.elrira.whygoogle.helper.toJson

class TopUpChargeNetResultFragment :
    AyanFragment<FragmentTopUpChargeNetResultBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTopUpChargeNetResultBinding
        get() = FragmentTopUpChargeNetResultBinding::inflate

    /**
     * When this is null, onCreate binds nothing, so the spinner and list stay empty.
     */
    var output: TopUpGetProductsListOutput? = null
    var attachedProduct: String? = null
    var mobile: String? = null
    var operator: String? = null

    /**
     * The title is rebuilt from attachedProduct on every read, and the setter discards anything
     * assigned to it.
     */
    override var pageTitle: String
        get() {
            return "خرید ${attachedProduct?.getProductShowName()}"
        }
        set(value) {}


    override fun onCreate() {
        super.onCreate()
        accessViews {
            output?.let { output ->
                productsTypesSpn.bindString(output.productTypeList.map { it.showName }, R.layout.row_spinner)
                productsRcl.setUpLayout()
                productsRcl.setUpDecoration()
                // The adapter is rebuilt on every selection. The position indexes productTypeList
                // because the spinner items come from it in the same order. The filter matches the
                // type name exactly, so only products of the selected type are listed.
                productsTypesSpn.onItemSelected { position ->
                    productsRcl.adapter = TopUpChargeInternetAdapter(
                        mainActivity(),
                        attachedProduct!!,
                        operator,
                        output.productList.filter { it.type.name == output.productTypeList[position].name },
                        { product, _, _ ->
                            if (product != null) {
                                getTopUpProductReserve(product.code)
                            }
                        },
                    )
                }
            }
        }
    }

    fun getTopUpProductReserve(productCode: String) {
        // Without a mobile number no request is sent, so tapping a product does nothing.
        if (mobile != null) {
            // Read once into a local so every call and callback below uses the same instance.
            val ghabzinoApi2 = ghabzinoApi2
            val input = TopUpProductReserveInput(TopUpProductReserveModel(mobile!!, productCode).toJson())
            val status = AyanCallStatus<TopUpProductReserveOutput> {
                success {
                    val output = it.response?.parameters
                    // A success that carries no parameters is ignored and no screen is opened.
                    if (output != null) {
                        this@TopUpChargeNetResultFragment.start(
                            TopUpFactorFragment().apply {
                                // The next screen gets the same product kind and the reservation
                                // result.
                                attachedProduct = this@TopUpChargeNetResultFragment.attachedProduct
                                this.output = output
                            }
                        )
                    }
                }
            }
            // Read once so the refreshed and the direct call both use the same base URL.
            val defaultBaseUrl = ghabzinoApi2.defaultBaseUrl
            // An invalid but present token is refreshed first, then the call is made
            if (!ghabzinoApi2.checkTokenValidation(ghabzinoApi2.getUserToken?.invoke()) && ghabzinoApi2.refreshToken != null) {
                // An empty or null token skips the refresh and falls through to the direct call
                // below.
                if (!ghabzinoApi2.getUserToken?.invoke().isNullOrEmpty()) {
                    ghabzinoApi2.refreshToken?.invoke(ghabzinoApi2.getUserToken?.invoke()) {
                        ghabzinoApi2.callSite(
                            object : TypeToken<TopUpProductReserveOutput>() {},
                            status,
                            "TopUpProductReserve",
                            input,
                            null,
                            true,
                            null,
                            defaultBaseUrl
                        )
                    }
                    // Returning here keeps the request from being sent twice, since the refresh
                    // callback already sends it.
                    return
                }
            }
            // Reached when the token is valid, when no refresh function exists, or when the token
            // is null or empty.
            ghabzinoApi2.callSite(
                object : TypeToken<TopUpProductReserveOutput>() {},
                status,
                "TopUpProductReserve",
                input,
                null,
                true,
                null,
                defaultBaseUrl
            )
        }
    }

}
