/*
 * List adapter for selectable top-up amounts that draws each product as a radio row whose title is
 * a custom label or the formatted price. Both bindItem overrides and onBindViewHolder lead into
 * the typed bindItem, which lets the base class bind first. Selection state comes from the
 * product, and tapping the row hands the product to the adapter's callback.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import java.util.List;

public final class PriceOptionAdapter extends BaseItemAdapter<TopUpProduct> {
    public PriceOptionAdapter(List<? extends TopUpProduct> list, kotlin.jvm.functions.Function3<? super TopUpProduct, ?, ?, ?> function3, int i) {
        super(list, function3, i);
    }

    @Override
    public final void bindItem(RecyclerViewHolder viewHolder, int i) {
        bindItem((ItemViewHolder2) viewHolder, i);
    }

    @Override
    public final Function3 getBindingInflater() {
        return PriceOptionInflater.INSTANCE;
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder recyclerViewHolder, int i) {
        bindItem((ItemViewHolder2) recyclerViewHolder, i);
    }

    public final void bindItem(ItemViewHolder2 itemViewHolder2, int i) {
        itemViewHolder2.getClass();
        super.bindItem(itemViewHolder2, i);

        TopUpProduct topUpProduct = (TopUpProduct) displayItems.get(i);
        PriceOptionBinding b = (PriceOptionBinding) itemViewHolder2.binding;

        TextView textView = b.titleTextView;
        AppCompatRadioButton appCompatRadioButton = b.radioButton;

        String customTitle = topUpProduct.getCustomTitle();
        // Without a custom title, the price is formatted with the Rial unit.
        if (customTitle == null) {
            customTitle = PairInputUtils.formatAmount(topUpProduct.getPrice(), "ریال");
        }
        textView.setText(customTitle);
        appCompatRadioButton.setChecked(topUpProduct.isSelected());
        appCompatRadioButton.setOnTouchListener(new TouchListener(itemViewHolder2, 3));
        // The callback gets the product, with null for its other two arguments.
        itemViewHolder2.itemView.setOnClickListener(v -> bindingInflater.invoke(topUpProduct, null, null));

        // The title background uses the primary color when the product is selected and gray6
        // otherwise.
        b.titleTextView.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(itemViewHolder2.itemView.getContext(), topUpProduct.isSelected() ? ColorResources.color_primary : ColorResources.gray6)));
    }
}
