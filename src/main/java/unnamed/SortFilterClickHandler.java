/*
 * Handles clicks in a price list. Kind 0 handles a category click, and any other kind handles a
 * pick from the sort bottom sheet. Both update the shared PriceListAdapter and the filter adapter
 * on the binding's RecyclerView. Choosing the Sort category opens a sheet whose callback is a new
 * handler of kind 1, which is how a sort pick returns here.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import ir.elrira.ghabzino.ui.bottomSheet.SimpleDataItemsBottomSheet;

import java.util.List;

public final class SortFilterClickHandler implements Function3 {
    /**
     * 0 sends invoke to onCategoryClicked. Any other value sends it to onSortOptionSelected and
     * expects a SimpleData item.
     */
    public final int kind;
    public final PriceListAdapter priceListAdapter;
    public final PriceListBinding priceListBinding;

    public SortFilterClickHandler(PriceListAdapter priceListAdapter, PriceListBinding priceListBinding, int kind) {
        this.kind = kind;
        this.priceListAdapter = priceListAdapter;
        this.priceListBinding = priceListBinding;
    }

    @Override
    public final Object invoke(Object item, Object p1, Object p2) {
        // p1 is unboxed before the switch, so a null second argument fails for both kinds.
        int intValue = ((Integer) p1).intValue();
        switch (this.kind) {
            case 0:
                onCategoryClicked((MenuItem2) item, intValue, ((Integer) p2).intValue(), this.priceListAdapter, this.priceListBinding);
                return Unit.INSTANCE;
            default:
                onSortOptionSelected((SimpleData) item, intValue, ((Integer) p2).intValue(), this.priceListAdapter, this.priceListBinding);
                return Unit.INSTANCE;
        }
    }

    private static void onCategoryClicked(MenuItem2 menuItem, int i, int i2, PriceListAdapter priceListAdapter, PriceListBinding priceListBinding) {
        if (Intrinsics.areEqual(menuItem != null ? menuItem.getName() : null, "Sort")) {
            // "Sort" opens a bottom sheet with the available price orderings
            Context context = priceListAdapter.context;
            String title = context.getString(AppStrings.sort_by);
            String cheapest = context.getString(AppStrings.cheapest);
            // The option's tag, LessPrice or MostPrice, becomes the adapter's selectedSortTag once
            // picked.
            SimpleData cheapestOption = new SimpleData(cheapest, "LessPrice", null, null, ColorResources.text_black);
            String mostExpensive = context.getString(AppStrings.most_expensive);
            List list = CollectionsKt.listOf(new SimpleData[]{cheapestOption, new SimpleData(mostExpensive, "MostPrice", null, null, ColorResources.text_black)});
            SortFilterClickHandler sortHandler = new SortFilterClickHandler(priceListAdapter, priceListBinding, 1);
            new SimpleDataItemsBottomSheet(context, title, null, list, sortHandler).show();
        } else {
            String name;
            if (menuItem == null || (name = menuItem.getName()) == null) {
                name = "";
            }
            priceListAdapter.selectedCategoryName = name;
            // Filtering is on only for the category named All. Any other name turns it off,
            // including the empty name a null item gives.
            priceListAdapter.filterEnabled = name.equals("All");
            // Reads the old selection before it is cleared. getOrNull gives null for an
            // out-of-range position such as -1, and then nothing is deselected.
            Object previous = CollectionsKt.getOrNull(priceListAdapter.items, priceListAdapter.selectedPosition);
            PaymentItem selectableItem = previous instanceof PaymentItem ? (PaymentItem) previous : null;
            if (selectableItem != null) {
                selectableItem.setSelected(false);
            }
            priceListAdapter.refreshItem(priceListAdapter.selectedPosition);
            priceListAdapter.onCategorySelected.invoke(menuItem);
            RecyclerView.Adapter adapter = priceListBinding.recyclerView.getAdapter();
            FilterSortAdapter filterSortAdapter = adapter instanceof FilterSortAdapter ? (FilterSortAdapter) adapter : null;
            if (filterSortAdapter != null) {
                String categoryName;
                if (menuItem == null || (categoryName = menuItem.getName()) == null) {
                    categoryName = "";
                }
                filterSortAdapter.selectFilter(categoryName);
            }
        }
        // Runs for both branches, even after the Sort sheet opens. It resets the selection to -1
        // and tells the listeners that no product and no plan are selected.
        priceListAdapter.selectPosition(-1);
        priceListAdapter.onProductSelected.invoke("");
        priceListAdapter.onPlanSelected.invoke(Boolean.FALSE);
    }

    private static void onSortOptionSelected(SimpleData simpleData, int i, int i2, PriceListAdapter priceListAdapter, PriceListBinding priceListBinding) {
        // A sort pick always turns filtering on, whatever category was active. A null pick sets
        // the sort tag to null before applySort runs.
        priceListAdapter.filterEnabled = true;
        priceListAdapter.selectedSortTag = simpleData != null ? simpleData.getTag() : null;
        priceListAdapter.applySort();
        RecyclerView.Adapter adapter = priceListBinding.recyclerView.getAdapter();
        FilterSortAdapter filterSortAdapter = adapter instanceof FilterSortAdapter ? (FilterSortAdapter) adapter : null;
        if (filterSortAdapter != null) {
            // The filter adapter gets the option's value, not its tag.
            filterSortAdapter.selectSortOption(simpleData != null ? simpleData.getValue() : null);
        }
    }
}
