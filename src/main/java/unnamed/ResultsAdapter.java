package unnamed;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import ir.elrira.ghabzino.ui.activity.MainActivity;
import ir.elrira.ghabzino.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with two modes chosen by the constructor. Mode 0 lays rows out by position, and mode 1
 * lets each InfoItem's own type pick its layout. data holds the activity in mode 0 and the item
 * list in mode 1.
 */
public final class ResultsAdapter extends BaseItemAdapter {
    public final Object data;
    public final int mode;

    /**
     * Mode 0. The activity is kept as data and is later cast to BaseActivity to bind result cards.
     */
    public ResultsAdapter(MainActivity activity, ArrayList list) {
        mode = 0;
        super(list, null, 1);
        this.data = activity;
    }

    @Override
    public final ViewHolderFactory getViewHolderFactory(int i) {
        switch (this.mode) {
            case 0:
                // Position 0 uses the content layout, 1 the summary, and every later position the
                // receipt layout. This must stay in step with getItemViewType.
                return i != 0 ? i != 1 ? ReceiptBindingInflater.INSTANCE : SummaryBindingInflater.INSTANCE : ContentBindingInflater.INSTANCE;
            default:
                // Types 0 to 3 map to title, list, key-value and multi-key-value. Any other type
                // falls back to the image layout.
                return i != 0 ? i != 1 ? i != 2 ? i != 3 ? ImageBindingInflater.INSTANCE : MultiKeyValueBindingInflater.INSTANCE : KeyValueBindingInflater.INSTANCE : ListBindingInflater.INSTANCE : TitleBindingInflater.INSTANCE;
        }
    }

    @Override
    public final int getItemViewType(int i) {
        switch (this.mode) {
            case 0:
                // Mode 0 types rows by position alone: 0, 1, then 2 for every later row.
                return i != 0 ? i != 1 ? 2 : 1 : 0;
            default:
                // In mode 1, data is the same list as items, so every element must be an InfoItem.
                return ((InfoItem) ((List) this.data).get(i)).getType();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int i) {
        switch (this.mode) {
            case 1:
                bindInfoItem((DefaultRequestHolder) holder, i);
                return;
            default:
                super.onBindViewHolder(holder, i);
                return;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolderBase viewHolderBase, int i, List payloads) {
        int mode = this.mode;
        Object data = this.data;
        switch (mode) {
            case 0:
                RecyclerViewHolder holder = (DefaultRequestHolder) viewHolderBase;
                // Base binding runs first. The branches below then fill the view according to the
                // binding class.
                bindView(holder, i);
                Object item = this.items.get(i);
                ViewBinding viewBinding = holder.binding;
                if (viewBinding instanceof BillInfoBinding) {
                    // An item of the wrong class for its binding is dropped without an exception,
                    // and the view keeps only the base binding.
                    if (!(item instanceof ResultItem)) {
                        item = null;
                    }
                    ResultItem resultItem = (ResultItem) item;
                    if (resultItem != null) {
                        AppUtils2.bindResultCard((BillInfoBinding) viewBinding, (BaseActivity) data, resultItem.data, false, null, null, resultItem.type, true, false, false, null);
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
                } else if (viewBinding instanceof DetailItemBinding) {
                    if (!(item instanceof DetailItem)) {
                        item = null;
                    }
                    DetailItem detailItem = (DetailItem) item;
                    if (detailItem != null) {
                        ViewUtils.bindDetailItem((DetailItemBinding) viewBinding, detailItem.label, true, null, null, detailItem.value, detailItem.description);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                super.onBindViewHolder(viewHolderBase, i, payloads);
                return;
        }
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int i) {
        switch (this.mode) {
            case 1:
                bindInfoItem((DefaultRequestHolder) holder, i);
                return;
            default:
                super.bindView(holder, i);
                return;
        }
    }

    public void bindInfoItem(DefaultRequestHolder holder, int position) {
        super.bindView(holder, position);
        // Items in mode 1 must be InfoItems, or this cast throws ClassCastException.
        InfoItem item = (InfoItem) this.items.get(position);
        ViewBinding viewBinding = holder.binding;
        if (viewBinding instanceof KeyValueItemBinding) {
            KeyValueItemBinding keyValueItemBinding = (KeyValueItemBinding) viewBinding;
            AppCompatTextView value = keyValueItemBinding.valueView;
            Object dataToShow = item.getDataToShow();
            if (!(dataToShow instanceof SummaryItem)) {
                dataToShow = null;
            }
            SummaryItem summaryItem = (SummaryItem) dataToShow;
            if (summaryItem != null) {
                keyValueItemBinding.keyView.setText(summaryItem.getKey());
                value.setText(summaryItem.getValue());
                // The status icon is tinted primary when the inquiry succeeded and warning
                // otherwise.
                ViewUtils.tintImage(keyValueItemBinding.statusView, item.getInquiryStatus() ? ColorResources.color_primary : ColorResources.state_warning);
                // Only copyable values get the copy icon and click listener. For other values the
                // value view's drawable and listener are not touched.
                if (summaryItem.getCanCopy()) {
                    Drawable drawable = ColorExtensions.getDrawable(keyValueItemBinding, IconResources.ic_copy);
                    if (drawable != null) {
                        drawable.setTint(ColorExtensions.getColor(keyValueItemBinding, ColorResources.color_primary));
                    }
                    value.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable, (Drawable) null);
                    value.setCompoundDrawablePadding(ColorExtensions.getDimensionPixelSize(keyValueItemBinding, DimenResources.margin_8));
                    value.setOnClickListener(new ValueClickListener(4, summaryItem, holder));
                    return;
                }
            }
        } else if (viewBinding instanceof TitleItemBinding) {
            TitleItemBinding titleItemBinding = (TitleItemBinding) viewBinding;
            titleItemBinding.titleView.setText(item.getTitle());
            titleItemBinding.descriptionView.setText(item.getInquiryStatusDescription());
            titleItemBinding.actionView.setOnClickListener(new BindingClickListener(11, titleItemBinding));
            return;
        } else if (viewBinding instanceof ListItemBinding) {
            ListItemBinding listItemBinding = (ListItemBinding) viewBinding;
            Object dataToShow2 = item.getDataToShow();
            if (!(dataToShow2 instanceof List)) {
                dataToShow2 = null;
            }
            List list = (List) dataToShow2;
            // Data that is not a list leaves the row without a title or nested adapter.
            if (list != null) {
                listItemBinding.titleView.setText(item.getTitle());
                RecyclerView recyclerView = listItemBinding.recyclerView;
                RecyclerViewExtensions.setup(recyclerView);
                // Each bind creates a fresh nested adapter for the row's list.
                recyclerView.setAdapter(new ItemListAdapter(list, 0, 6, 0));
                listItemBinding.actionView.setOnClickListener(new BindingClickListener(12, listItemBinding));
                return;
            }
        } else if (viewBinding instanceof RowVehicleAuthenticityTypeMultiKeyValueItemsBinding) {
            RowVehicleAuthenticityTypeMultiKeyValueItemsBinding rowVehicleAuthenticityTypeMultiKeyValueItemsBinding = (RowVehicleAuthenticityTypeMultiKeyValueItemsBinding) viewBinding;
            Object dataToShow3 = item.getDataToShow();
            if (!(dataToShow3 instanceof List)) {
                dataToShow3 = null;
            }
            List list2 = (List) dataToShow3;
            if (list2 != null) {
                rowVehicleAuthenticityTypeMultiKeyValueItemsBinding.titleView.setText(item.getTitle());
                RecyclerView recyclerView2 = rowVehicleAuthenticityTypeMultiKeyValueItemsBinding.recyclerView;
                RecyclerViewExtensions.setup(recyclerView2);
                recyclerView2.setAdapter(new ResultRowAdapter(list2, null, 7));
                rowVehicleAuthenticityTypeMultiKeyValueItemsBinding.actionView.setOnClickListener(new BindingClickListener(13, rowVehicleAuthenticityTypeMultiKeyValueItemsBinding));
            }
        }
    }

    /**
     * Mode 1. The same list serves as both items and data.
     */
    public ResultsAdapter(List items) {
        mode = 1;
        super(items, null, 1);
        this.data = items;
    }
}
