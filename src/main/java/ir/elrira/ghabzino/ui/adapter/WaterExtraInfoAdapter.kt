/*
 * Shows one input per water-bill field and gathers the typed values into one JSON object keyed by
 * each field's Name. Each text change updates that shared object and passes it to
 * extraInfoCallBack, so the callback gets every value entered so far, not only the changed field.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.RowWaterExtraInfoBinding
import ir.elrira.ghabzino.model.api.WaterBillField as NameShowName
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import org.json.JSONObject
import unnamed.bind
import unnamed.setOnTextChanged

class WaterExtraInfoAdapter(items: List<NameShowName>, private var extraInfoCallBack: (JSONObject) -> Unit) : CommonAdapter<NameShowName, RowWaterExtraInfoBinding>(items) {
    /**
     * This one instance is shared by all rows and is handed to the callback on every change.
     */
    private val extraInfoJsonObject: JSONObject = JSONObject()

    override fun onBindViewHolder(
        holder: CommonViewHolder<NameShowName, RowWaterExtraInfoBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        holder.mainView.apply {
            inputComponent.bind(itemsToView[position].ShowName)
            inputComponent.setOnTextChanged {
                // put replaces any earlier value for the same Name, so only the latest text for
                // each field is kept.
                extraInfoJsonObject.put(itemsToView[position].Name,it)
                extraInfoCallBack.invoke(extraInfoJsonObject)
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowWaterExtraInfoBinding
        get() = RowWaterExtraInfoBinding::inflate
}
