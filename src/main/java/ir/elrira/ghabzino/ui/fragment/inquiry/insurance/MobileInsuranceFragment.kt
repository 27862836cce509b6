/*
 * Entry screen of the mobile insurance flow, built on the shared input-fragment base. It supplies
 * a single text input that enables the inquiry button from eight characters up and a custom bottom
 * area showing two warning notes. It also turns off inquiry-history setup for this product.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.insurance

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import ir.elrira.ghabzino.ui.base.BaseInputFragment

import unnamed.ColorResources
import unnamed.DrawableResources
import unnamed.InfoListAdapter
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.InsuranceBottomBinding
import unnamed.ProductModel
import unnamed.BillProductCatalog.getProduct
import unnamed.initRecyclerView

class MobileInsuranceFragment : BaseInputFragment() {
    override fun onCreate() {
        super.onCreate()
        // This is a safe cast: if the base holds a different bottom binding, the warning list is
        // simply not shown. bottomViewHolderBinder below supplies this binding type.
        val insuranceBottomBinding = bottomViewHolderBinding as? InsuranceBottomBinding
        if (insuranceBottomBinding != null) {
            val recyclerView = insuranceBottomBinding.recyclerView
            recyclerView.initRecyclerView()
            recyclerView.adapter = InfoListAdapter(
                listOf(
                    "امکان خرید بیمه برای موبایل\u200cهای رجیستر نشده و قاچاق وجود ندارد.",
                    "خرید بیمه را حتما با موبایل بیمه\u200cشونده انجام دهید. "
                ),
                ColorResources.state_warning_2,
                DrawableResources.ic_info_2
            )
        }
    }

    override fun onInquiryButtonClicked(values: List<String>) {

    }

    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(
                InputType.EditText
            ) { handleInquiryBtnEnable(it.length >= 8) })

    override val bottomViewHolderBinder: (LayoutInflater) -> ViewBinding
        get() = InsuranceBottomBinding::inflate

    override val product: ProductModel
        get() = getProduct("MOBILE_INSURANCE", mainActivity)
    override val shouldInitInquiryHistory: Boolean
        get() = false
}
