/*
 * Lists the given banks under a description text, using a recycler set up with 4. The
 * ResultRowAdapter gets null and 0 for its other two arguments. The title comes straight from the
 * constructor and may be null.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.AvailableBanksBinder
import unnamed.AvailableBanksBinding
import unnamed.Bank
import unnamed.ResultRowAdapter
import unnamed.setupRecycler

class AvailableBanksBottomSheet(
    activity: BaseActivity<*>,
    private val bankItems: List<Bank>,
    override val title: String?,
    private val description: String
) : BaseBottomSheet<AvailableBanksBinding>(activity) {
    override val binder: (LayoutInflater) -> AvailableBanksBinding
        get() = AvailableBanksBinder

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            mTvDescription.text = description
            mRv.apply {
                setupRecycler(4)
                adapter = ResultRowAdapter(bankItems, null, 0)
            }
        }
    }
}
