/*
 * A list adapter with two modes, picked by viewType and fixed by the constructor used. In mode 0
 * each item is a License shown as a result card in BillInfoBinding rows, with the owning activity
 * passed to the card builder. In mode 1 each item is a TitleExtraInfo shown as a title above a
 * nested list, and toggling its selection flips an arrow icon and reports the new visibility to an
 * optional callback. Every override switches on viewType, and both bind entry points route to
 * bindItem.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.recyclerview.widget.RecyclerView;

import ir.elrira.ghabzino.ui.activity.MainActivity;
import ir.elrira.ghabzino.ui.base.BaseActivity;

import java.util.List;

public final class InfoCardAdapter extends SelectableListAdapter {
    /**
     * Holds the activity in mode 0 and a Function1 callback, or null, in mode 1; each use casts it
     * to the type of the current mode.
     */
    public final Object listener;
    public final int viewType;

    @Override
    public final int getSelectionViewResId() {
        switch (viewType) {
            case 0:return ViewIds.extraInfoRv;
            default: return ViewIds.keyValueItemsRv;
        }
    }

    @Override
    public void setSelectionVisible(ItemViewHolder2 istItemViewHolder, boolean visible) {
        // Only mode 1 adds arrow and callback handling; mode 0 goes straight to the superclass
        // behaviour below.
        switch (viewType) {
            case 1:
                ItemViewHolder2 holder = istItemViewHolder;
                super.setSelectionVisible(holder, visible);
                // Example: visible true shows ic_arrow_up, and false shows ic_arrow_down.
                ResultUtils.setIcon(((ExtraInfoBinding) holder.binding).arrowIv, visible ? DrawableIds.ic_arrow_up : DrawableIds.ic_arrow_down);
                kotlin.jvm.functions.Function1 func = (kotlin.jvm.functions.Function1) listener;
                // The callback is null when the list-only constructor was used, and then only the
                // superclass update and the icon change happen.
                if (func != null) {
                    func.invoke(visible);
                    return;
                }
                return ;
        }
        super.setSelectionVisible(istItemViewHolder, visible);
    }

    @Override
    public final void bindItem(RecyclerViewHolder istItemViewHolder, int position) {
        switch (viewType) {
            case 0: {
                ItemViewHolder2 holder = (ItemViewHolder2) istItemViewHolder;
                super.bindItem(holder, position);
                // The cast requires every mode 0 item to be a License, so the list given to the
                // first constructor must hold only License objects.
                License license = (License) this.items.get(position);
                // Rows are rebuilt on every bind. Only the last row carries a colour, an icon and
                // a CallbackDispatcherApp holding this adapter and the license.
                AppUtils2Kt.bindResultCardWithDefaults((BillInfoBinding) holder.binding, (BaseActivity) listener, license.getType(), false, new SummaryItem("صاحب گواهینامه", license.getFullName(), null, false, false, null, null, false, null, false, null), new SummaryItem("شماره گواهینامه", license.getNumber(), null, false, false, null, null, false, null, false, null), java.util.Arrays.asList(new SummaryItem[]{new SummaryItem("کد ملی", license.getNationalID(), null, false, false, null, null, false, null, false, null), new SummaryItem("\u0628\u0627\u0631\u06a9\u062f \u06af\u0648\u0627\u0647\u06cc\u0646\u0627\u0645\u0647", license.getBarcode(), null, false, false, null, null, false, null, false, null), new SummaryItem("نوع", license.getType(), null, false, false, null, null, false, null, false, null), new SummaryItem("مدت اعتبار", license.getValidityPeriodInYears(), null, false, false, null, null, false, null, false, null), new SummaryItem("تاریخ درخواست گواهینامه", license.getRequestDateTime(), null, false, false, null, null, false, null, false, null), new SummaryItem("تاریخ صدور", license.getDateTime(), null, false, false, null, null, false, null, false, null), new SummaryItem("تاریخ تایید چاپ", license.getPrintConfirmDateTime(), null, false, false, null, null, false, null, false, null), new SummaryItem("تاریخ چاپ گواهینامه", license.getPrintLicenseDateTime(), null, false, false, null, null, false, null, false, null), new SummaryItem("وضعیت", license.getStatus(), null, false, false, null, null, false, null, false, null), new SummaryItem("پیگیری مدارک", "پیگیری از پست", Integer.valueOf(ColorIds.color_primary), false, false, Integer.valueOf(DrawableIds.ic_post_tracking), null, false, new CallbackDispatcherApp(23, this, license), false, null)}), true, false, null, 896);
                return;
            }
            default: {
                ItemViewHolder2 holder = (ItemViewHolder2) istItemViewHolder;
                super.bindItem(holder, position);
                // Mode 1 items must be TitleExtraInfo objects, and holders must carry an
                // ExtraInfoBinding.
                TitleExtraInfo info = (TitleExtraInfo) this.items.get(position);
                ExtraInfoBinding binding = (ExtraInfoBinding) holder.binding;
                binding.title.setText(info.getTitle());
                RecyclerView itemsRecycler = binding.itemsRecycler;
                // Each bind sets up the nested RecyclerView again and gives it a fresh
                // ResultRowAdapter over the item's rows, so a recycled holder shows only the
                // current item's rows.
                RecyclerViewExtensions.setUp(itemsRecycler);
                itemsRecycler.setAdapter(new ResultRowAdapter(info.getItems(), 5));
                return;
            }
        }
    }

    @Override
    public final void bindViewHolder(ItemViewHolder2 istItemViewHolder, int position) {
        switch (viewType) {
            // Both branches cast to ItemViewHolder2 and call bindItem; onBindViewHolder below does
            // the same.
            case 0:bindItem((ItemViewHolder2)istItemViewHolder, position);break;
            default:bindItem((ItemViewHolder2)istItemViewHolder, position);break;
        }
    }

    @Override
    public final Function3<Object, Object, Object, Object> getBindingInflater() {
        switch (viewType) {
            // The row inflater follows the mode: InfoCardEntryFactory for licenses,
            // SelectableEntryFactory otherwise.
            case 0:return InfoCardEntryFactory.INSTANCE;
            default: return SelectableEntryFactory.INSTANCE;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder recyclerViewHolder, int position) {
        switch (viewType) {
            case 0: bindItem((ItemViewHolder2)recyclerViewHolder, position);break;
            default:bindItem((ItemViewHolder2)recyclerViewHolder, position);break;
        }
    }

    public InfoCardAdapter(MainActivity activity, List licenses) {
        // Mode 0 keeps the superclass default selectedPosition, unlike the mode 1 constructors,
        // which set it.
        super(licenses, null, 0);
        viewType = 0;
        listener = activity;
    }

    public InfoCardAdapter( List items) {
        super(items, null, 0);
        viewType = 1;
        listener = null;
        // The list-only constructor starts at -1, while the third constructor takes the starting
        // position from its caller.
        selectedPosition = -1;
    }

    public InfoCardAdapter(int selectedPos,List items,   kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> billActionsCallback) {
        super(items, null, 0);
        viewType = 1;
        listener = billActionsCallback;
        selectedPosition = selectedPos;
    }
}
