/*
 * RecyclerView adapter for settings-style rows whose look depends on item type: forward rows show
 * a forward view, switch rows a toggle and text rows an optional value label. Rows are inflated
 * through MultiTypeItemInflater and bound in bindItem after the base class binds the holder.
 * setItemValue updates one row's value by type and refreshes the list, and clicks on enabled rows
 * call the item's own listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ir.elrira.whygoogle.adapter.CommonAdapter;
import ir.elrira.whygoogle.adapter.CommonViewHolder;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class MultiTypeAdapter extends CommonAdapter<MultiTypeItemModel, MultiTypeItemBinding> {
    public MultiTypeAdapter(List<MultiTypeItemModel> list, kotlin.jvm.functions.Function3<? super MultiTypeItemModel, ? super Integer, ? super Integer, Unit> function3, int i) {
        super(list, function3);
    }

    /**
     * Only the first item with the given type is updated; later items of the same type keep their
     * values.
     */
    public final void setItemValue(MultiTypeItemModel.ItemType itemType, Object obj) {
        itemType.getClass();
        Iterator it = getItems().iterator();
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
        // The whole list is refreshed even when no item matched.
        notifyDataSetChanged();
    }

    @Override
    public kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, MultiTypeItemBinding> getBindingInflater() {
        return (inflater, parent, attach) -> (MultiTypeItemBinding) MultiTypeItemInflater.INSTANCE.invoke(inflater, parent, attach);
    }

    @Override
    public final void onBindViewHolder(CommonViewHolder<MultiTypeItemModel, MultiTypeItemBinding> viewHolder, int i) {
        bindItem(viewHolder, i);
    }

    public final void bindItem(CommonViewHolder<MultiTypeItemModel, MultiTypeItemBinding> itemViewHolder2, int i) {
        itemViewHolder2.getClass();
        super.onBindViewHolder(itemViewHolder2, i);

        // Reads from getItemsToView rather than getItems, so position i indexes the displayed
        // list.
        MultiTypeItemModel item = getItemsToView().get(i);
        MultiTypeItemBinding b = itemViewHolder2.getMainView();

        b.iconImageView.setImageResource(item.getIcon());

        // A null tint leaves the icon untinted.
        Number iconTint = item.getIconTint();
        if (iconTint != null) {
            int intValue = iconTint.intValue();
            MenuRowsKt.tintImage(b.iconImageView, intValue);
        }
        b.titleTextView.setText(item.getTitle());

        boolean hasValue = true;
        switch (item.getType()) {
            case FORWARD:
                // Visibility 0 is VISIBLE and 8 is GONE; forward rows hide both the value text and
                // the switch.
                b.forwardView.setVisibility(0);
                b.valueTextView.setVisibility(8);
                b.switchView.setVisibility(8);
                break;
            case SWITCH:
                b.valueTextView.setVisibility(8);
                b.switchView.setVisibility(0);
                b.switchView.setOnTouchListener(new TouchListener(itemViewHolder2, 9));
                Object typeValue = item.getTypeValue();
                // Any non-Boolean value, including null, leaves the switch unchecked.
                if (!(typeValue instanceof Boolean)) {
                    typeValue = null;
                }
                b.switchView.setChecked(typeValue != null ? ((Boolean)typeValue).booleanValue() : false);
                SwitchMaterial switchMaterial = b.switchView;
                boolean isEnable = item.isEnable();
                switchMaterial.setEnabled(isEnable);
                // Disabled switches are dimmed to half opacity.
                switchMaterial.setAlpha(isEnable ? 1.0F : 0.5F);
                break;
            default:
                break;
            case TEXT:
                b.switchView.setVisibility(8);
                AppCompatTextView appCompatTextView = b.valueTextView;
                Object typeStringValue = item.getTypeValue();
                // The value label is shown only when the item has a value; a non-String value
                // keeps it visible with null text.
                if (typeStringValue == null) {
                    hasValue = false;
                }
                ViewVisibility.setVisible(appCompatTextView, hasValue);
                Object typeStringValue2 = item.getTypeValue();
                b.valueTextView.setText(typeStringValue2 instanceof String ? (String)typeStringValue2 : null);
                break;
        }

        View root = b.getRoot();
        // Only enabled rows get a click listener.
        if (item.isEnable()) {
            // A switch row's listener gets the state the switch is turned to; other rows get null.
            root.setOnClickListener(v -> item.getOnClickListener().invoke(
                    item.getType() == MultiTypeItemModel.ItemType.SWITCH ? (Object) !b.switchView.isChecked() : null));
        }
        root.getClass();
        boolean isEnable = item.isEnable();
        root.setEnabled(isEnable);
        // Disabled rows are set disabled and drawn at half opacity.
        float alpha = isEnable ? 1.0f : 0.5f;
        root.setAlpha(alpha);
    }
}
