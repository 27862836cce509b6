package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.Iterator;
import java.util.List;

public final class MultiTypeAdapter extends BaseItemAdapter {
    public MultiTypeAdapter(List list, Function3 function3, int i) {
        super(list, function3, i);
    }

    /**
     * Sets the value on the first item of the given type; with no match nothing changes, but the
     * whole list is still redrawn.
     */
    public final void setItemValue(MultiTypeItemModel.ItemType itemType, Object obj) {
        itemType.getClass();
        Iterator it = this.items.iterator();
        MultiTypeItemModel explicitItem = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((MultiTypeItemModel) next).getType() == itemType) {
                explicitItem = (MultiTypeItemModel) next;
                break;
            }
        }
        if (explicitItem != null) {
            explicitItem.setTypeValue(obj);
        }
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int i) {
        bindItem((ItemViewHolder2) viewHolder, i);
    }

    @Override
    public final Function3 getViewHolderFactory() {
        return MultiTypeItemInflater.INSTANCE;
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder recyclerViewHolder, int i) {
        bindItem((ItemViewHolder2) recyclerViewHolder, i);
    }

    public final void bindItem(ItemViewHolder2 itemViewHolder2, int i) {
        itemViewHolder2.getClass();
        super.onBindViewHolder((RecyclerViewHolder) itemViewHolder2, i);

        MultiTypeItemModel item = (MultiTypeItemModel) displayedItems.get(i);
        MultiTypeItemBinding b = (MultiTypeItemBinding) itemViewHolder2.binding;

        b.iconImageView.setImageResource(item.getIcon());

        Number iconTint = item.getIconTint();
        if (iconTint != null) {
            int intValue = iconTint.intValue();
            ViewTints.tintImage(b.iconImageView, intValue);
        }
        b.titleTextView.setText(item.getTitle());

        boolean z = true;
        // Each type sets its own trailing views; other types leave visibility as this holder's
        // last bind left it.
        switch (item.getType()) {
            case FORWARD:
                b.forwardView.setVisibility(0);
                b.valueTextView.setVisibility(8);
                b.switchView.setVisibility(8);
                break;
            case SWITCH:
                b.valueTextView.setVisibility(8);
                b.switchView.setVisibility(0);
                b.switchView.setOnTouchListener(new BindingTouchListener(9, b));
                Object typeValue = item.getTypeValue();
                // A non-Boolean value shows the switch unchecked.
                if (!(typeValue instanceof Boolean)) {
                    typeValue = null;
                }
                b.switchView.setChecked(typeValue != null ? ((Boolean)typeValue).booleanValue() : false);
                SwitchMaterial switchMaterial = b.switchView;
                boolean isEnable = item.isEnable();
                // The switch's alpha follows the item's enabled state.
                MessagingLog.setEnabledAlpha(switchMaterial, isEnable, 1.0F);
                break;
            default:
                break;
            case TEXT:
                b.switchView.setVisibility(8);
                AppCompatTextView appCompatTextView = b.valueTextView;
                Object typeStringValue = item.getTypeValue();
                // The value view shows for any non-null value, but text is set only for a String,
                // so other values show empty text.
                if (typeStringValue == null) {
                    z = false;
                }
                ViewVisibility.setVisible(appCompatTextView, z);
                Object typeStringValue2 = item.getTypeValue();
                b.valueTextView.setText((CharSequence)(typeStringValue2 instanceof String ? (String)typeStringValue2 : null));
                break;
        }

        View root = b.root;
        // The listener is attached only for enabled items; setEnabled below keeps disabled rows
        // from delivering clicks.
        if (item.isEnable()) {
            root.setOnClickListener(new ClickDispatcher2(22, item, b));
        }
        root.getClass();
        boolean isEnable = item.isEnable();
        root.setEnabled(isEnable);
        // Disabled rows are dimmed to half opacity.
        float alpha = isEnable ? 1.0f : 0.5f;
        root.setAlpha(alpha);
    }
}
