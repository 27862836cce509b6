/*
 * Shows the freeway names passed in as a grid inside a bottom sheet, under a fixed title and a
 * description line. The names list goes straight to ResultRowAdapter, and setupGridLayout,
 * imported here as setSpanCount, sets the number of columns.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.ResultRowAdapter
import unnamed.SupportedFreewaysBinding
import ir.elrira.whygoogle.helper.setupGridLayout as setSpanCount

class SupportedFreewaysBottomSheet(
    activity: BaseActivity<*>,
    private val freeways: MutableList<String>
) :
    BaseBottomSheet<SupportedFreewaysBinding>(activity) {
    override val binder: (LayoutInflater) -> SupportedFreewaysBinding
        get() = SupportedFreewaysBinding::inflate
    override val title: String
        get() = "مشاهده آزادراه\u200cهای تحت پوشش قبضینو"


    override fun onCreate() {
        super.onCreate()
        binding.apply {
            titleView.setText("لیست آزادراه\u200cهای تحت پوشش قبضینو برای استعلام و پرداخت عوارض آزادراهی")
            // Four columns, so the names fill the grid row by row, four to a row.
            recyclerView.setSpanCount(4)
            recyclerView.adapter = ResultRowAdapter(freeways, 12)
        }
    }
}
