/*
 * Shows a bottom sheet that lists SimpleData rows under an optional description. A tapped row is
 * passed to the caller's listener, and then the sheet closes.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.ResultRowAdapter
import unnamed.SimpleData
import unnamed.SimpleDataBinder
import unnamed.SimpleDataItemsBinding
import unnamed.setUpRecyclerView
import ir.elrira.whygoogle.helper.setVisible

class SimpleDataItemsBottomSheet(context: Context, override val title: String?, private val description: String?, private val items: List<SimpleData>,
                                 private val onItemClickListener: ((item: SimpleData, holder: Int, position: Int) -> Unit)) : BaseBottomSheet<SimpleDataItemsBinding>(context) {

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            // The subtitle is hidden when the description is null, and its text is still set to
            // that null.
            subTitle.setVisible(description != null)
            subTitle.text = description

            simpleItemRecyclerView.setUpRecyclerView()
            simpleItemRecyclerView.adapter = ResultRowAdapter(items, { item, holder, position ->
                onItemClickListener(item as SimpleData, holder as Int, position as Int)
                dismiss()
            }, 10)
        }
    }

    override val binder: (LayoutInflater) -> SimpleDataItemsBinding
        get() = SimpleDataBinder

}
