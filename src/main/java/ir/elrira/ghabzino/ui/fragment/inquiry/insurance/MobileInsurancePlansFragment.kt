/*
 * Shows a list of insurance plans in the shared result layout, with a header inquiry entry built
 * from the mobile price. Picking any plan in the list enables the continue button; this screen's
 * own inner content is left empty.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.insurance

import android.view.LayoutInflater
import ir.elrira.ghabzino.ui.base.BaseResultFragment

import unnamed.BaseResultMainContentBinding
import unnamed.Inquiry
import unnamed.MobileInsurancePlansAdapter
import unnamed.MobileInsurancePlansBinding
import unnamed.initRecyclerView

class MobileInsurancePlansFragment :
    BaseResultFragment<MobileInsurancePlansBinding>() {

    private var mobileInsurancePlans: List<Any> = emptyList()
    private var mobilePrice: String = ""
    override val inquiryHistory: Inquiry?
        get() = Inquiry("قیمت موبایل", false, -1L, "", "", mobilePrice)
    override val hasResultRvInitialized: Boolean
        get() = true
    override val binder: (LayoutInflater) -> MobileInsurancePlansBinding
        get() = MobileInsurancePlansBinding::inflate
    override val totalPaymentAmount: Long?
        get() = null
    override val confirmAndContinueBtnText: String?
        get() = "تایید و ادامه"

    override fun onConfirmAndContinueBtnClicked() {}
    override fun initInsiderView(insiderContentBinding: MobileInsurancePlansBinding) {}

    override fun onCreate() {
        super.onCreate()
        // This is an unchecked cast: it throws if the base's main content is of another binding
        // type.
        val mainContentBinding: BaseResultMainContentBinding =
            mainContentViewBinding as BaseResultMainContentBinding
        val recyclerView = mainContentBinding.resultsRv
        recyclerView.initRecyclerView()
        recyclerView.adapter = MobileInsurancePlansAdapter(
            mobileInsurancePlans,
            { _: Any?, _: Int, _: Int ->
                enableContinueBtn(true)
            }, 1
        )
    }
}
