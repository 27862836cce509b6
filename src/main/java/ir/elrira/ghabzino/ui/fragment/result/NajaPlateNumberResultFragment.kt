/*
 * Lists the plate numbers from a plate-number inquiry result. They are sorted ascending by
 * revoked, and for a Boolean value false comes first. The sort is stable, so equal entries keep
 * their order. The basket button is never used here. Back navigation depends on source: after an
 * inquiry, leaving waits for confirmation in a sheet whose text comes from the cached
 * rahvarBasicInfo.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.annotation.SuppressLint
import android.view.LayoutInflater
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.InsiderNajaPlateNumbersBinding
import ir.elrira.ghabzino.model.api.NajiServicePlateNumbersInquiryOutput
import ir.elrira.ghabzino.ui.adapter.NajiPlateNumbersAdapter
import ir.elrira.ghabzino.ui.base.legacy.BaseResultFragment
import ir.elrira.ghabzino.ui.bottomSheet.YesNoBottomSheet
import ir.elrira.whygoogle.helper.b
import ir.elrira.whygoogle.helper.f
import ir.elrira.whygoogle.helper.n

class NajaPlateNumberResultFragment : BaseResultFragment<InsiderNajaPlateNumbersBinding>() {

    var result: NajiServicePlateNumbersInquiryOutput? = null
    /**
     * Only the exact value "inquiry" triggers confirmation. Null or any other value goes back at
     * once.
     */
    var source: String? = null


    override val binder: (LayoutInflater) -> InsiderNajaPlateNumbersBinding =
        InsiderNajaPlateNumbersBinding::inflate

    override val insiderLayoutId =
        R.layout.insider_naja_plate_numbers

    override val product = "NajaPlateNumbers"

    override fun showAddBillToBasketBtn() = false

    override fun onAddBillToBasketClicked() {
    }

    // Coming from an inquiry, leaving asks for confirmation first
    override fun onBackPressed(): Boolean {
        if (source == "inquiry")
            // Going back happens only inside the confirming callback, after the cached info is
            // delivered and the sheet's accept action runs.
            cache.rahvarBasicInfo.getApiResult {
                YesNoBottomSheet(mainActivity(), it.backRulesOther, {
                    super.onBackPressed()
                }).show()
            }
        else
            return super.onBackPressed()
        // Returning true consumes the press right away, even before the sheet appears.
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()

        binding.addBillToBasketBtn.f()
        insiderBinding.apply {
            platesRcl.n()
            platesRcl.b()
            // When result or plateNumbers is null, the adapter is set to null.
            platesRcl.adapter = result?.plateNumbers?.sortedWith(compareBy { it.revoked })?.let {
                NajiPlateNumbersAdapter(mainActivity(),
                            it
                        )
            }
        }


    }

    override val inquiryHistory get() = result?.inquiry

}
