/*
 * One RecyclerView adapter class serves many row layouts, and the type field picks both the
 * binding inflater and the binding code. onBindViewHolder and bindItem send types 0, 2–5, 8 and
 * 10–12 to bindRow, bind type 9 inline, and leave the rest to the base class. The payload overload
 * of onBindViewHolder handles types 1, 6, 7 and 13. Each row is first bound by the base bindItem;
 * then its item is cast to the model for its type and written into the binding's views. Row taps
 * are forwarded to the Function3 given at construction.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import ir.elrira.ghabzino.ui.adapter.HighlightedKeyValueAdapter;
import ir.elrira.whygoogle.helper.IntentExtensionsKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class ResultRowAdapter extends BaseItemAdapter {

    /**
     * Fixed at construction and read on every call to choose the layout and binding; the code
     * handles values 0 to 13.
     */
    public final int type;

    /**
     * Builds the adapter without a click callback. The list is null-checked only after it has been
     * handed to the base class.
     */
    public ResultRowAdapter(List list, int i) {
        super(list, null, 0);
        this.type = i;
        list.getClass();
    }

    public ResultRowAdapter(List list, Function3 function3, int i) {
        super(list, function3, 0);
        this.type = i;
    }

    /** A tap on a row hands its item, its position and 0 to the click callback given at construction. */
    @Override
    public ItemViewHolder2 createItemHolder(ViewGroup parent, int viewType) {
        ItemViewHolder2 holder = super.createItemHolder(parent, viewType);
        // The listener is attached only when a callback exists, so rows of an adapter built
        // without one have no click listener.
        if (bindingInflater != null) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                // A holder that is being removed or has not been laid out yet reports NO_POSITION,
                // and the tap is ignored rather than reading items at -1.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                bindingInflater.invoke(items.get(position), position, 0);
            });
        }
        return holder;
    }

    /**
     * Binds one row for the types routed here by casting the item at i to that type's model and
     * setting text, images and visibility. Type 12 has no case of its own and takes the default
     * branch, which writes the item as a CharSequence into a scrolling title next to a fixed
     * tinted icon.
     */
    public final void bindRow(ItemViewHolder2 holder, int i) {
        int type = this.type;
        boolean z = false;
        String str = null;
        holder.getClass();
        switch (type) {
            case 0:
                // The base class is called directly because this.bindItem routes these same types
                // back into bindRow, which would recurse without end.
                super.bindItem(holder, i);
                Bank bank = (Bank) items.get(i);
                BankRowBinding binding = (BankRowBinding) holder.binding;
                AppCompatImageView iconView = binding.iconView;
                iconView.getClass();
                ScreenHelpersKt.loadImage(iconView, bank.getIcon());
                TextView titleView = binding.nameView;
                titleView.getClass();
                titleView.setText(bank.getShowName());
                break;
            case 2:
                super.bindItem(holder, i);
                MarqueeTextBinding binding2 = (MarqueeTextBinding) holder.binding;
                TextView textView = binding2.textView;
                textView.getClass();
                Object obj = items.get(i);
                obj.getClass();
                textView.setText((CharSequence) obj);
                TextView textView2 = binding2.textView;
                textView2.getClass();
                // A TextView runs its marquee only while it is selected, so selecting it starts
                // the scrolling.
                textView2.setSelected(true);
                break;
            case 3:
                super.bindItem(holder, i);
                Bill billInfo = (Bill) items.get(i);
                BillRowBinding billBinding = (BillRowBinding) holder.binding;
                TextView amountView = billBinding.amountView;
                amountView.getClass();
                // The amount is formatted with a fixed currency suffix; transaction amounts use
                // the same formatting below.
                amountView.setText(PairInputUtils.formatAmount(billInfo.getAmount(), "ریال"));
                TextView dateView = billBinding.dateView;
                dateView.getClass();
                dateView.setText(billInfo.getIssueDateTime());
                break;
            case 4:
                super.bindItem(holder, i);
                VehicleHistoryItem freewayItem = (VehicleHistoryItem) items.get(i);
                VehicleRowBinding freewayBinding = (VehicleRowBinding) holder.binding;
                TextView brandView = freewayBinding.brandView;
                brandView.getClass();
                brandView.setText(freewayItem.getVehicleBrand());
                TextView typeView = freewayBinding.typeView;
                typeView.getClass();
                typeView.setText(freewayItem.getVehicleType());
                TextView modelView = freewayBinding.modelView;
                modelView.getClass();
                modelView.setText(freewayItem.getVehicleModel());
                TextView attachDateView = freewayBinding.attachDateView;
                attachDateView.getClass();
                attachDateView.setText(freewayItem.getAttachDate());
                TextView detachDateView = freewayBinding.detachDateView;
                detachDateView.getClass();
                detachDateView.setText(freewayItem.getDetachDate());
                break;
            case 5:
                super.bindItem(holder, i);
                SummaryItem summaryItem = (SummaryItem) items.get(i);
                KeyValueRowBinding binding3 = (KeyValueRowBinding) holder.binding;
                TextView keyView = binding3.keyView;
                keyView.getClass();
                AppCompatImageView iconView2 = binding3.iconView;
                iconView2.getClass();
                keyView.setText(summaryItem.getKey());
                AppCompatTextView valueView = binding3.valueView;
                valueView.getClass();
                valueView.setText(summaryItem.getValue());

                // The listener and clickable state are reset first because holders are recycled;
                // without this a row would keep the handler of the item bound before it.
                valueView.setOnClickListener(null);
                valueView.setClickable(false);
                // When both canCopy and onValueClicked are set, the onValueClicked listener set
                // below replaces the copy listener.
                if (summaryItem.getCanCopy()) {
                    valueView.setOnClickListener(v -> IntentExtensionsKt.copyToClipboard(String.valueOf(summaryItem.getValue()), v.getContext()));
                }

                Number icon = summaryItem.getIcon();
                if (icon != null) {
                    ResultUtils.setDrawableIcon(valueView, icon.intValue());
                }
                if (summaryItem.getStringIcon() != null) {
                    ScreenHelpersKt.loadImage(iconView2, summaryItem.getStringIcon());
                    // 0 is View.VISIBLE and 8 is View.GONE, so the icon takes no space when no
                    // icon URL is given.
                    iconView2.setVisibility(0);
                } else {
                    iconView2.setVisibility(8);
                }
                Number textColor = summaryItem.getTextColor();
                if (textColor != null) {
                    // The color is a resource id, resolved against the row's own context.
                    valueView.setTextColor(ColorResources.getColor(holder.itemView.getContext(), textColor.intValue()));
                }
                OneArgFunction onValueClicked = summaryItem.getOnValueClicked();
                if (onValueClicked != null) {
                    valueView.setOnClickListener(v -> onValueClicked.invoke(summaryItem.getValue()));
                }
                break;
            case 8:
                super.bindItem(holder, i);
                TransactionReport transactionReport = (TransactionReport) items.get(i);
                TransactionRowBinding reportBinding = (TransactionRowBinding) holder.binding;
                View temporaryBarcode = reportBinding.barcodeView;
                temporaryBarcode.getClass();
                // The barcode view, and the detail view further down, are hidden on every
                // transaction row.
                temporaryBarcode.setVisibility(8);
                AppCompatImageView typeIcon = reportBinding.typeIconView;
                typeIcon.getClass();
                ScreenHelpersKt.loadImage(typeIcon, transactionReport.getTypeIcon());
                TextView typeText = reportBinding.typeNameView;
                typeText.getClass();
                typeText.setText(transactionReport.getTypeShowName());
                TextView amountView3 = reportBinding.amountView;
                amountView3.getClass();
                amountView3.setText(PairInputUtils.formatAmount(transactionReport.getAmount(), "ریال"));
                TextView label = reportBinding.amountLabelView;
                label.getClass();
                label.setText("مبلغ:");
                // Day headers are used only when the date-time splits on a space into more than
                // one part, such as "<date> <time>". A value with no time part shows its date on
                // every row, and its date header is made visible.
                if (StringUtils.split(transactionReport.getDateTime(), new String[]{" "}).size() > 1) {
                    TextView dateView2 = reportBinding.dateView;
                    dateView2.getClass();
                    dateView2.setText(transactionReport.getDate());
                    String date = transactionReport.getDate();
                    // getOrNull returns null for index -1, so row 0 compares its date with null
                    // and shows its header whenever its date is non-null. For two rows on the same
                    // date, row 0 shows the header and row 1 hides it.
                    TransactionReport prev = (TransactionReport) ListUtils.getOrNull(i - 1, items);
                    if (prev != null) {
                        str = prev.getDate();
                    }
                    // the date is shown only on the first row of each day
                    if (!NullSafeEquals.areEqual(date, str)) {
                        z = true;
                    }
                    TextView dateReport = reportBinding.dateView;
                    dateReport.getClass();
                    ViewVisibility.setVisible(dateReport, z);
                    View dateExpandView = reportBinding.dateDividerView;
                    dateExpandView.getClass();
                    ViewVisibility.setVisible(dateExpandView, z);
                } else {
                    TextView dateView3 = reportBinding.dateView;
                    dateView3.getClass();
                    dateView3.setText(transactionReport.getDate());
                    ViewVisibility.setVisible(dateView3, true);
                }
                View detailView = reportBinding.detailView;
                detailView.getClass();
                detailView.setVisibility(8);
                break;
            case 10:
                super.bindItem(holder, i);
                SimpleData simpleData = (SimpleData) items.get(i);
                RowSimpleDataBinding simpleBinding = (RowSimpleDataBinding) holder.binding;
                AppCompatImageView iconView3 = simpleBinding.iconIv;
                iconView3.getClass();
                // The icon is shown if either a resource id or a URL exists. The resource id wins
                // when both are set, and the URL is loaded only when there is no resource id.
                ViewVisibility.setVisible(iconView3, simpleData.getIcon() != null || simpleData.getIconUrl() != null);
                Number icon2 = simpleData.getIcon();
                if (icon2 != null) {
                    iconView3.setImageResource(icon2.intValue());
                } else {
                    if (simpleData.getIconUrl() != null) {
                        ScreenHelpersKt.loadImage(iconView3, simpleData.getIconUrl());
                    }
                }
                TextView valueView2 = simpleBinding.valueTv;
                valueView2.getClass();
                valueView2.setText(simpleData.getValue());
                Number iconTint = simpleData.getIconTint();
                if (iconTint != null) {
                    // SRC_IN keeps the icon's shape and fills it with the tint color.
                    iconView3.setColorFilter(ColorResources.getColor(iconView3.getContext(), iconTint.intValue()), android.graphics.PorterDuff.Mode.SRC_IN);
                    break;
                }
                break;
            case 11:
                super.bindItem(holder, i);
                SuggestionService service = (SuggestionService) items.get(i);
                SuggestionRowBinding suggestionBinding = (SuggestionRowBinding) holder.binding;
                TextView themeTextView = suggestionBinding.titleView;
                themeTextView.getClass();
                themeTextView.setText(service.showName);
                // service.icon is used directly as a drawable resource id.
                suggestionBinding.iconView.setImageResource(service.icon);
                break;
            default:
                super.bindItem(holder, i);
                FreewayRowBinding freewayIconBinding = (FreewayRowBinding) holder.binding;
                AppCompatImageView freewayIcon = freewayIconBinding.iconView;
                freewayIcon.getClass();
                freewayIcon.setImageResource(DrawableResources.ic_freeway);
                AppCompatImageView freewayIcon2 = freewayIconBinding.iconView;
                freewayIcon2.getClass();
                freewayIcon2.setImageTintList(ColorStateList.valueOf(BillViewHelpersKt.getColor(freewayIconBinding, ColorResources.ic_freeway_tint)));
                AppCompatTextView freewayText = freewayIconBinding.titleView;
                freewayText.getClass();
                Object obj2 = items.get(i);
                obj2.getClass();
                freewayText.setText((CharSequence) obj2);
                AppCompatTextView freewayText2 = freewayIconBinding.titleView;
                freewayText2.getClass();
                // Horizontal scrolling keeps a long title on one line, and selection lets it
                // marquee.
                freewayText2.setHorizontallyScrolling(true);
                AppCompatTextView freewayText3 = freewayIconBinding.titleView;
                freewayText3.getClass();
                freewayText3.setSelected(true);
                break;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int i) {
        switch (type) {
            case 0:
                bindRow((ItemViewHolder2) holder, i);
                break;
            case 2:
                bindRow((ItemViewHolder2) holder, i);
                break;
            case 3:
                bindRow((ItemViewHolder2) holder, i);
                break;
            case 4:
                bindRow((ItemViewHolder2) holder, i);
                break;
            case 5:
                bindRow((ItemViewHolder2) holder, i);
                break;
            case 8:
                bindRow((ItemViewHolder2) holder, i);
                break;
            case 9:
                ItemViewHolder2 termsHolder = (ItemViewHolder2) holder;
                termsHolder.getClass();
                super.bindItem(termsHolder, i);
                ((IconTextRowBinding) termsHolder.binding).textView.setText(((MenuItem2) items.get(i)).getShowName());
                break;
            case 10:
                bindRow((ItemViewHolder2) holder, i);
                break;
            case 11:
                bindRow((ItemViewHolder2) holder, i);
                break;
            case 12:
                bindRow((ItemViewHolder2) holder, i);
                break;
            default:
                super.onBindViewHolder(holder, i);
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List list) {
        switch (type) {
            case 1:
                ItemViewHolder2 taxHolder = (ItemViewHolder2) holder;
                list.getClass();
                bindItem(taxHolder, i);
                TaxCalculation taxItem = (TaxCalculation) items.get(i);
                String taxDescription = taxItem.getDescription();
                // Nine label/value rows; the first is the 1-based row number, so position 0 shows
                // "1". Every money field is formatted with the currency suffix.
                List<SummaryItem> taxSummary = kotlin.collections.CollectionsKt.listOf(
                    new SummaryItem("ردیف", String.valueOf(i + 1), null, false, false, null, null, false, null, false, null),
                    new SummaryItem("توضیحات", taxItem.getDescription(), null, false, false, null, null, false, null, false, null),
                    new SummaryItem("مبلغ", PairInputUtils.formatAmount(taxItem.getTax(), "ریال"), null, false, false, null, null, false, null, false, null),
                    new SummaryItem("آلایندگی", PairInputUtils.formatAmount(taxItem.getTotalFrazzle(), "ریال"), null, false, false, null, null, false, null, false, null),
                    new SummaryItem("جریمه دیرکرد", PairInputUtils.formatAmount(taxItem.getPenalty(), "ریال"), null, false, false, null, null, false, null, false, null),
                    new SummaryItem("مانده مشمول جریمه", PairInputUtils.formatAmount(taxItem.getRemain(), "ریال"), null, false, false, null, null, false, null, false, null),
                    new SummaryItem("بدهکار", PairInputUtils.formatAmount(taxItem.getDebit(), "ریال"), null, false, false, null, null, false, null, false, null),
                    new SummaryItem("بستانکار", PairInputUtils.formatAmount(taxItem.getCredit(), "ریال"), null, false, false, null, null, false, null, false, null),
                    new SummaryItem("مانده کل", PairInputUtils.formatAmount(taxItem.getTotal(), "ریال"), null, false, false, null, null, false, null, false, null)
                );
                TaxRowBinding taxBinding = (TaxRowBinding) taxHolder.binding;
                // the adapter has to be attached to a view to read its context
                Context leftContext;
                // If recyclerView is null, getClass() throws. The catch reports through Errors.fail
                // and returns, so the row is left without its summary.
                try {
                    View view = this.recyclerView;
                    leftContext = view != null ? view.getContext() : null;
                    leftContext.getClass();
                } catch (Exception e) {
                    Errors.fail("you cannot use this variable here.");
                    return;
                }
                // The padding dimension is cast to int, truncating any fraction, and the same
                // value is used for both sides of the pair.
                Integer leftPadding = (int) leftContext.getResources().getDimension(DimenResources.main_padding);
                Context rightContext;
                // This is a second read of the same context, with the same failure handling as the
                // first.
                try {
                    View view = this.recyclerView;
                    rightContext = view != null ? view.getContext() : null;
                    rightContext.getClass();
                } catch (Exception e) {
                    Errors.fail("you cannot use this variable here.");
                    return;
                }
                Integer rightPadding = (int) rightContext.getResources().getDimension(DimenResources.main_padding);
                kotlin.Pair padding = new kotlin.Pair(leftPadding, rightPadding);
                // A null description throws NullPointerException here, before bindSummary is
                // called.
                taxDescription.getClass();
                SummaryRowsKt.bindSummary(taxBinding, taxDescription, true, null, null, taxSummary, padding);
                break;
            case 6:
                ItemViewHolder2 rowHolder = (ItemViewHolder2) holder;
                list.getClass();
                bindItem(rowHolder, i);
                ItemRow rowItem = (ItemRow) items.get(i);
                ConditionRowBinding rowBinding = (ConditionRowBinding) rowHolder.binding;
                TextView textView = rowBinding.conditionView;
                textView.getClass();
                textView.setText(rowItem.text);
                TextView textView2 = rowBinding.conditionView;
                textView2.getClass();
                boolean isAccept = rowItem.accepted;
                // Accepted conditions use the primary color and the rest use the conditions tint.
                // The same color is applied to the text and its compound drawables, so the icon
                // always matches the text.
                int colorRes = isAccept ? ColorResources.color_primary : ColorResources.row_kahroba_pin_validation_conditions_icon_tint;
                textView2.setTextColor(ColorStateList.valueOf(BillViewHelpersKt.getColor(rowBinding, colorRes)));
                TextView textView3 = rowBinding.conditionView;
                textView3.getClass();
                ResultUtils.tintDrawables(textView3, colorRes);
                break;
            case 7:
                ItemViewHolder2 summaryListHolder = (ItemViewHolder2) holder;
                list.getClass();
                bindItem(summaryListHolder, i);
                NestedListRowBinding summaryListBinding = (NestedListRowBinding) summaryListHolder.binding;
                RecyclerView recyclerView = summaryListBinding.recyclerView;
                recyclerView.getClass();
                // Backgrounds alternate by position: 0, 2, 4 … use the even color and 1, 3, 5 …
                // use the odd color.
                recyclerView.setBackgroundResource(i % 2 == 0 ? ColorResources.row_key_value_back_even_position : ColorResources.row_key_value_back_odd_position);

                RecyclerView recyclerView2 = summaryListBinding.recyclerView;
                recyclerView2.getClass();
                WhyGoogleHelpersKt.setupLayoutManager(recyclerView2);
                RecyclerView recyclerView3 = summaryListBinding.recyclerView;
                recyclerView3.getClass();
                // The item at i must itself be a list, and a new nested adapter is created for it
                // on every bind.
                recyclerView3.setAdapter(new HighlightedKeyValueAdapter((List) items.get(i), ColorResources.transparent, ColorResources.transparent));
                break;
            case 13:
                ItemViewHolder2 defaultHolder = (ItemViewHolder2) holder;
                list.getClass();
                bindItem(defaultHolder, i);
                TextItemBinding defaultBinding = (TextItemBinding) defaultHolder.binding;
                TextView textView4 = defaultBinding.textView;
                textView4.getClass();
                Object obj = items.get(i);
                obj.getClass();
                // The item must be a non-null CharSequence; getClass() rejects null and the cast
                // rejects other types.
                textView4.setText((CharSequence) obj);
                break;
            default:
                super.onBindViewHolder(holder, i, list);
                break;
        }
    }

    @Override
    public final Function3 getBindingInflater() {
        switch (type) {
            case 0:
                return ShaparakBankItemBindingInflater.INSTANCE;
            case 1:
                return TaxRowBindingInflater.INSTANCE;
            case 2:
                return MarqueeTextBindingInflater.INSTANCE;
            case 3:
                return BillRowBindingInflater.INSTANCE;
            case 4:
                return VehicleRowBindingInflater.INSTANCE;
            case 5:
                return KeyValueRowBindingInflater.INSTANCE;
            case 6:
                return ConditionRowBindingInflater.INSTANCE;
            case 7:
                return NestedListRowBindingInflater.INSTANCE;
            case 8:
                return TransactionRowBindingInflater.INSTANCE;
            case 9:
                return MenuRowBindingInflater.INSTANCE;
            case 10:
                return InflateFunction.INSTANCE;
            case 11:
                return SuggestionRowBindingInflater.INSTANCE;
            case 12:
                return FreewayRowBindingInflater.INSTANCE;
            default:
                return TextItemBindingInflater.INSTANCE;
        }
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int i) {
        switch (type) {
            case 0:
                bindRow((ItemViewHolder2) holder, i);
                break;
            case 2:
                bindRow((ItemViewHolder2) holder, i);
                break;
            case 3:
                bindRow((ItemViewHolder2) holder, i);
                break;
            case 4:
                bindRow((ItemViewHolder2) holder, i);
                break;
            case 5:
                bindRow((ItemViewHolder2) holder, i);
                break;
            case 8:
                bindRow((ItemViewHolder2) holder, i);
                break;
            case 9:
                ItemViewHolder2 termsHolder = (ItemViewHolder2) holder;
                termsHolder.getClass();
                super.bindItem(termsHolder, i);
                ((IconTextRowBinding) termsHolder.binding).textView.setText(((MenuItem2) items.get(i)).getShowName());
                break;
            case 10:
                bindRow((ItemViewHolder2) holder, i);
                break;
            case 11:
                bindRow((ItemViewHolder2) holder, i);
                break;
            case 12:
                bindRow((ItemViewHolder2) holder, i);
                break;
            default:
                super.bindItem(holder, i);
                break;
        }
    }
}
