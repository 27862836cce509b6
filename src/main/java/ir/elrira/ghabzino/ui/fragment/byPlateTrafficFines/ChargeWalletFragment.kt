/*
 * Shows a wallet top-up screen where the user picks a count and pays count times a per-unit fee.
 * On creation, getRules shows the rules text and the current balance, while onCreate separately
 * fetches wallet info to get the fee for productInquiryType. The plus and minus buttons change the
 * count field and recompute the charge button's amount. Pressing charge opens the gateway bottom
 * sheet with that total. Both service calls refresh an invalid user token first when a refresh
 * function exists and the token is non-empty, and otherwise call directly.
 */
package ir.elrira.ghabzino.ui.fragment.byPlateTrafficFines

import android.view.LayoutInflater
import android.view.ViewGroup
import bottomsheet.GhabzBottomSheetFactory
import com.google.gson.reflect.TypeToken
import extension.setPaymentAmount as setAmountText
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.databinding.FragmentChargeWalletBinding
import unnamed.NajiCallBackModel
import ir.elrira.ghabzino.model.api.GetNajiServiceWalletInfoOutput
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.whygoogle.helper.gone
import ir.elrira.whygoogle.helper.toCurrencyFormat

class ChargeWalletFragment : AyanFragment<FragmentChargeWalletBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChargeWalletBinding
        get() = { layoutInflater, viewGroup, b ->
            FragmentChargeWalletBinding.inflate(
                layoutInflater, viewGroup, b
            )
        }
    override var pageTitle: String
        get() = "افزایش اعتبار"
        set(value) {}
    /**
     * Read only inside the success callback, so it must be set before the wallet-info response
     * arrives for the fee to match the intended product.
     */
    var productInquiryType: String? = null

    /**
     * The JVM name keeps this method from clashing with the generated setter of the public
     * property, which has the same signature.
     */
    @JvmName("setProductInquiryTypeOf")
    fun setProductInquiryType(productInquiryType: String?) {
        this.productInquiryType = productInquiryType
    }

    override fun onCreate() {
        super.onCreate()
        // Starts its own wallet-info request for the balance, so the same service is called twice
        // per screen creation.
        getRules()
        val ghabzinoApi2 = getGhabzinoApi2()
        val status = AyanCallStatus<GetNajiServiceWalletInfoOutput> {
            success {
                val output = it.response?.parameters
                if (output != null) {
                    // Lower bound enforced by the minus button, so the buttons keep the count at 1
                    // or more.
                    var minCount = 1
                    val productFee = output.getProductFee(productInquiryType)
                    binding.tvEdtCount.setText(minCount.toString())
                    // The count field's text is the only store of the count, e.g. count 3 with fee
                    // 5000 shows 15000.
                    binding.chargeBtn.setAmountText(binding.tvEdtCount.text.toString().toLong() * productFee)
                    binding.llPlus.setOnClickListener {
                        binding.tvEdtCount.setText((binding.tvEdtCount.text.toString().toInt() + 1).toString())
                        binding.chargeBtn.setAmountText(binding.tvEdtCount.text.toString().toLong() * productFee)
                        // Only incrementing hides the error text; decrementing leaves it as is.
                        binding.errorTv.gone()
                    }
                    binding.llMinus.setOnClickListener {
                        // At count 1, 1 - 1 = 0 is below minCount, so nothing changes.
                        if (binding.tvEdtCount.text.toString().toInt() - 1 >= minCount) {
                            binding.tvEdtCount.setText((binding.tvEdtCount.text.toString().toInt() - 1).toString())
                            binding.chargeBtn.setAmountText(binding.tvEdtCount.text.toString().toLong() * productFee)
                        }
                    }

                    // The total is re-read from the field at click time, so it matches the
                    // displayed count.
                    binding.chargeBtn.setOnClickListener {
                        GhabzBottomSheetFactory.showOnlineGateWayChoseBottomSheet(
                            mainActivity(),
                            binding.tvEdtCount.text.toString().toLong() * productFee,
                            NajiCallBackModel(null, "CHARGE_ONLY", null, null, null)
                        )
                    }
                }
            }
        }
        val defaultBaseUrl = ghabzinoApi2.defaultBaseUrl
        // Refresh an invalid token first, then call the service
        if (!ghabzinoApi2.checkTokenValidation(ghabzinoApi2.getUserToken?.invoke()) && ghabzinoApi2.refreshToken != null) {
            // With an empty token no refresh is attempted, and execution falls through to the
            // direct call below.
            if (!ghabzinoApi2.getUserToken?.invoke().isNullOrEmpty()) {
                ghabzinoApi2.refreshToken?.invoke(ghabzinoApi2.getUserToken?.invoke()) {
                    ghabzinoApi2.callSite(
                        object : TypeToken<GetNajiServiceWalletInfoOutput>() {},
                        status, "GetNajiServiceWalletInfo", null, null, true, null, defaultBaseUrl
                    )
                }
                // The call already runs inside the refresh callback, so returning prevents a
                // second, unrefreshed request.
                return
            }
        }
        ghabzinoApi2.callSite(
            object : TypeToken<GetNajiServiceWalletInfoOutput>() {},
            status, "GetNajiServiceWalletInfo", null, null, true, null, defaultBaseUrl
        )
    }

    private fun getRules() {
        // The balance request starts only after the cached basic info arrives, inside this
        // callback.
        getCache().rahvarBasicInfo.getApiResult { resp ->
            binding.tvWalletRules.text = resp.walletChargeRulesOther
            val ghabzinoApi2 = getGhabzinoApi2()
            val status = AyanCallStatus<GetNajiServiceWalletInfoOutput> {
                success {
                    val output = it.response?.parameters
                    if (output != null) {
                        // Shows the balance in currency format, leaving the previous text if
                        // parameters are null.
                        binding.tvWalletBalance.text = output.balance.toCurrencyFormat()
                    }
                }
            }
            val defaultBaseUrl = ghabzinoApi2.defaultBaseUrl
            // Refresh an invalid token first, then call the service
            if (!ghabzinoApi2.checkTokenValidation(ghabzinoApi2.getUserToken?.invoke()) && ghabzinoApi2.refreshToken != null) {
                if (!ghabzinoApi2.getUserToken?.invoke().isNullOrEmpty()) {
                    ghabzinoApi2.refreshToken?.invoke(ghabzinoApi2.getUserToken?.invoke()) {
                        ghabzinoApi2.callSite(
                            object : TypeToken<GetNajiServiceWalletInfoOutput>() {},
                            status, "GetNajiServiceWalletInfo", null, null, true, null, defaultBaseUrl
                        )
                    }
                    // Exits only this lambda, after the refresh has scheduled the balance call.
                    return@getApiResult
                }
            }
            ghabzinoApi2.callSite(
                object : TypeToken<GetNajiServiceWalletInfoOutput>() {},
                status, "GetNajiServiceWalletInfo", null, null, true, null, defaultBaseUrl
            )
        }
    }
}
