/*
 * Adapter for an inquiry result screen that runs in one of two modes, set by the constructor. In
 * mode 0, built with the main activity, the row layout depends only on position: the first row is
 * a section card, the second a text line and the rest receipt blocks with nested key and value
 * lists. In mode 1, built from a list of InfoItem, each item's own type picks a title row, a key
 * and value row or a nested list row. getItemViewType and inflateRow must agree on type numbers,
 * and bindItem fills whichever binding the holder carries.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.elrira.ghabzino.databinding.ComponentReceiptResultBinding;
import ir.elrira.whygoogle.helper.IntentExtensionsKt;

import ir.elrira.ghabzino.ui.activity.MainActivity;
import ir.elrira.ghabzino.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public final class ResultsAdapter extends BaseItemAdapter<Object> {
    /**
     * The activity in mode 0, used as the host for result cards; in mode 1 the same list that is
     * passed as items, read by getItemViewType.
     */
    public final Object data;
    /**
     * 0 or 1, fixed by the constructor chosen.
     */
    public final int mode;

    public ResultsAdapter(MainActivity activity, ArrayList list) {
        super(list, null, 1);
        mode = 0;
        this.data = activity;
    }

    /** Inflates the row of view type i; must stay in step with getItemViewType. */
    public final ViewBinding inflateRow(int i, LayoutInflater inflater, ViewGroup parent) {
        switch (this.mode) {
            case 0:
                // Position 0 uses the content layout, 1 the summary, and every later position the
                // receipt layout.
                return i != 0 ? i != 1 ? ComponentReceiptResultBinding.inflate(inflater, parent, false) : TextItemBinding.inflate(inflater, parent, false) : BillInfoBinding.inflate(inflater, parent, false);
            default:
                // Type 0 is a title (a failed inquiry), 1 a list, 3 a key and value, and 2 a list
                // of lists. Any other type falls back to the title layout.
                return i == 3 ? KeyValueItemBinding.inflate(inflater, parent, false) : i == 1 || i == 2 ? RowVehicleAuthenticityTypeMultiKeyValueItemsBinding.inflate(inflater, parent, false) : TitleItemBinding.inflate(inflater, parent, false);
        }
    }

    @Override
    public final ItemViewHolder2 createItemHolder(ViewGroup parent, int viewType) {
        // The holder wraps whatever binding inflateRow returns for this view type.
        return new ItemViewHolder2(inflateRow(viewType, LayoutInflater.from(parent.getContext()), parent), null);
    }

    @Override
    public final int getItemViewType(int i) {
        switch (this.mode) {
            case 0:
                // Mode 0 example: position 0 gives type 0, position 1 gives type 1, and positions
                // 2, 3 and beyond all give type 2.
                return i != 0 ? i != 1 ? 2 : 1 : 0;
            default:
                // Mode 1 reads the type from the item, so each entry of data must be an InfoItem.
                return ((InfoItem) ((List) this.data).get(i)).getType();
        }
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int i) {
        int mode = this.mode;
        Object data = this.data;
        switch (mode) {
            case 0:
                // Each branch checks the item's class against the binding; when the item at that
                // position has another class, the row is left as the base bound it.
                super.bindItem(holder, i);
                Object item = this.items.get(i);
                ViewBinding viewBinding = holder.binding;
                if (viewBinding instanceof BillInfoBinding) {
                    if (!(item instanceof SectionRow)) {
                        item = null;
                    }
                    SectionRow resultItem = (SectionRow) item;
                    if (resultItem != null) {
                        // The section card is drawn with the activity as its host, using the row's
                        // title and items.
                        AppUtils2Kt.bindResultCard((BillInfoBinding) viewBinding, (BaseActivity) data, resultItem.getTitle(), false, null, null, resultItem.getItems(), true, false, false, null);
                        return;
                    }
                    return;
                } else if (viewBinding instanceof TextItemBinding) {
                    if (!(item instanceof String)) {
                        item = null;
                    }
                    String str = (String) item;
                    if (str != null) {
                        ((TextItemBinding) viewBinding).textView.setText(str);
                        return;
                    }
                    return;
                } else if (viewBinding instanceof ComponentReceiptResultBinding) {
                    if (!(item instanceof TaxCalculationRow)) {
                        item = null;
                    }
                    TaxCalculationRow detailItem = (TaxCalculationRow) item;
                    if (detailItem != null) {
                        ComponentReceiptResultBinding receipt = (ComponentReceiptResultBinding) viewBinding;
                        receipt.titleTv.setText(detailItem.getTitle());
                        // The item's horizontal padding goes on the left and right, and its
                        // vertical padding on the top and bottom.
                        receipt.getRoot().setPadding(detailItem.getPadding().getHorizontal(), detailItem.getPadding().getVertical(), detailItem.getPadding().getHorizontal(), detailItem.getPadding().getVertical());
                        // A new layout manager and nested adapter are set on every bind, so a
                        // recycled row never keeps another item's rows; 5 is the same third
                        // argument used for key and value lists in mode 1.
                        receipt.keyValueItemsRv.setLayoutManager(new LinearLayoutManager(receipt.getRoot().getContext()));
                        receipt.keyValueItemsRv.setAdapter(new ResultRowAdapter(detailItem.getItems(), null, 5));
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                bindInfoItem(holder, i);
                return;
        }
    }

    public void bindInfoItem(RecyclerViewHolder holder, int position) {
        super.bindItem(holder, position);
        // Every item in mode 1 is cast to InfoItem, as in getItemViewType.
        InfoItem item = (InfoItem) this.items.get(position);
        ViewBinding viewBinding = holder.binding;
        if (viewBinding instanceof KeyValueItemBinding) {
            KeyValueItemBinding keyValueItemBinding = (KeyValueItemBinding) viewBinding;
            AppCompatTextView value = keyValueItemBinding.valueView;
            Object dataToShow = item.getDataToShow();
            // Key and value rows need a SummaryItem as data; any other data leaves the row
            // unbound.
            if (!(dataToShow instanceof SummaryItem)) {
                dataToShow = null;
            }
            SummaryItem summaryItem = (SummaryItem) dataToShow;
            if (summaryItem != null) {
                keyValueItemBinding.keyView.setText(summaryItem.getKey());
                value.setText(summaryItem.getValue());
                // The status icon is tinted with the primary color when getInquiryStatus is true,
                // and with the warning color otherwise.
                keyValueItemBinding.statusView.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(value.getContext(), item.getInquiryStatus() ? ColorResources.color_primary : ColorResources.state_warning)));
                // Only copyable values get the copy icon and click listener. For other values the
                // value view's drawable and listener are cleared.
                if (summaryItem.getCanCopy()) {
                    Drawable drawable = ContextCompat.getDrawable(value.getContext(), IconResources.ic_copy);
                    if (drawable != null) {
                        drawable.setTint(ContextCompat.getColor(value.getContext(), ColorResources.color_primary));
                    }
                    value.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable, (Drawable) null);
                    value.setCompoundDrawablePadding(value.getResources().getDimensionPixelSize(DimenResources.margin_8));
                    // Tapping copies the value's string form to the clipboard.
                    value.setOnClickListener(v -> IntentExtensionsKt.copyToClipboard(String.valueOf(summaryItem.getValue()), v.getContext()));
                    return;
                } else {
                    // Clearing the icon and the listener matters because rows are recycled: a row
                    // that last showed a copyable value would otherwise keep both.
                    value.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
                    value.setOnClickListener(null);
                }
            }
        } else if (viewBinding instanceof TitleItemBinding) {
            TitleItemBinding titleItemBinding = (TitleItemBinding) viewBinding;
            titleItemBinding.titleView.setText(item.getTitle());
            titleItemBinding.descriptionView.setText(item.getInquiryStatusDescription());
            // The action shows or hides the description.
            titleItemBinding.actionView.setOnClickListener(v -> ViewVisibility.setVisible(titleItemBinding.descriptionView, !ViewVisibility.isVisible(titleItemBinding.descriptionView)));
            return;
        } else if (viewBinding instanceof RowVehicleAuthenticityTypeMultiKeyValueItemsBinding) {
            RowVehicleAuthenticityTypeMultiKeyValueItemsBinding rowVehicleAuthenticityTypeMultiKeyValueItemsBinding = (RowVehicleAuthenticityTypeMultiKeyValueItemsBinding) viewBinding;
            Object dataToShow3 = item.getDataToShow();
            // Data that is not a List leaves the row without its title and nested rows.
            if (!(dataToShow3 instanceof List)) {
                dataToShow3 = null;
            }
            List list2 = (List) dataToShow3;
            if (list2 != null) {
                rowVehicleAuthenticityTypeMultiKeyValueItemsBinding.titleTv.setText(item.getTitle());
                RecyclerView recyclerView2 = rowVehicleAuthenticityTypeMultiKeyValueItemsBinding.keyValueItemsRv;
                recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext()));
                // A list (type 1) holds key and value rows, a list of lists (type 2) nested rows.
                recyclerView2.setAdapter(new ResultRowAdapter(list2, null, item.getType() == 1 ? 5 : 7));
                // The details text shows or hides the rows.
                rowVehicleAuthenticityTypeMultiKeyValueItemsBinding.detailsTv.setOnClickListener(v -> ViewVisibility.setVisible(recyclerView2, !ViewVisibility.isVisible(recyclerView2)));
            }
        }
    }

    /**
     * Mode 1: the same list backs both the base items and data, so view types and bound items come
     * from one source.
     */
    public ResultsAdapter(List items) {
        super(items, null, 1);
        mode = 1;
        this.data = items;
    }
}
