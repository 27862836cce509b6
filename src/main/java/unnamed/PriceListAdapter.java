package unnamed;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.elrira.ghabzino.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose first two rows are fixed: row 0 is a header and row 1 a horizontal filter list.
 * Every later row is a TopUpProduct.
 */
public final class PriceListAdapter extends BindingListAdapter {

    public final MainActivity activity;
    public final SelectionCallback onProductSelected;
    public final SelectionCallback onPlanSelected;
    public final PriceListCallbacks callbacks;
    public final ResourceProvider resourceProvider;
    public int selectedPosition;
    public final ArrayList boundProducts;
    public String filterType;
    public boolean showTypeHeaders;
    public String sortType;

    public PriceListAdapter(MainActivity activity, SelectionCallback onProductSelected,
                            SelectionCallback onPlanSelected, PriceListCallbacks callbacks,
                            ResourceProvider resourceProvider, ArrayList data) {
        super(data, null, 1);
        this.activity = activity;
        this.onProductSelected = onProductSelected;
        this.onPlanSelected = onPlanSelected;
        this.callbacks = callbacks;
        this.resourceProvider = resourceProvider;
        // -1 means nothing is selected, and selectPosition skips clearing the previous row in that
        // case.
        this.selectedPosition = -1;
        this.boundProducts = new ArrayList();
        // Product rows show type headers only while filterType is "All".
        this.filterType = "All";
        this.showTypeHeaders = true;
    }

    // Items after the two fixed leading rows.
    public final List getProducts() {
        List list = this.items;
        // The list must hold at least the two fixed rows, or subList throws
        // IndexOutOfBoundsException.
        return list.subList(2, list.size());
    }

    @Override
    public final int getItemViewType(int i) {
        // View types follow positions: 0 is the header, 1 the filter list, and 2 every product.
        // getInflater maps the same numbers.
        if (i == 0) {
            return 0;
        }
        return i == 1 ? 1 : 2;
    }

    public final void bindItem(BindingHolder holder, int i) {
        super.bindHolder(holder, i);
        Object obj = this.items.get(i);
        RowBinding binding = holder.binding;
        if (!(binding instanceof TopUpHeaderBinding)) {
            if (binding instanceof ProductListBinding) {
                // Row 1 must hold a List. Any other object leaves that row unbound.
                List list = obj instanceof List ? (List) obj : null;
                if (list != null) {
                    ProductListBinding productListBinding = (ProductListBinding) binding;
                    RecyclerView recyclerView = productListBinding.recyclerView;
                    // Split touches are off so two filter chips cannot be pressed at the same
                    // time.
                    recyclerView.setMotionEventSplittingEnabled(false);
                    // Span count 1 with orientation 0, which is horizontal, puts the filters in
                    // one scrolling row.
                    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 1, 0));
                    recyclerView.setAdapter(new FilterItemsAdapter(list, new SortFilterClickHandler(this, productListBinding, 0), 0));
                    recyclerView.addOnScrollListener(new ListScrollListener(1, this));
                }
            } else if (binding instanceof RowTopupInternetPackageBinding) {
                TopUpProduct topUpProduct = obj instanceof TopUpProduct ? (TopUpProduct) obj : null;
                if (topUpProduct != null) {
                    RowTopupInternetPackageBinding rowTopupInternetPackageBinding = (RowTopupInternetPackageBinding) binding;
                    TextView textView = rowTopupInternetPackageBinding.typeTv;
                    AppCompatRadioButton appCompatRadioButton = rowTopupInternetPackageBinding.selectRb;
                    this.boundProducts.add(topUpProduct);
                    // The listener keeps the position i that was current when the row was bound.
                    rowTopupInternetPackageBinding.root.setOnClickListener(new ProductClickListener(this, i, topUpProduct, 0));
                    rowTopupInternetPackageBinding.priceTv.setText(ValueUtils.formatWithUnit(topUpProduct.getPrice(), "ریال"));
                    appCompatRadioButton.setChecked(topUpProduct.isSelected());
                    appCompatRadioButton.setOnTouchListener(new ClickOnTouchListener(rowTopupInternetPackageBinding, 0));
                    // The selected product is tinted color_primary and all others gray6.
                    rowTopupInternetPackageBinding.backgroundView.setBackgroundTintList(ColorStateList.valueOf(AdapterUtils.getColor(holder,
                            topUpProduct.isSelected() ? ColorResources.color_primary : ColorResources.gray6)));
                    rowTopupInternetPackageBinding.titleTv.setText(topUpProduct.getTitle());
                    rowTopupInternetPackageBinding.durationTv.setText(topUpProduct.getDuration());
                    String name = topUpProduct.getType().getName();
                    // For the first product, row 1 is a List rather than a product, so
                    // previousName stays null and the header shows. With types A, A, B, headers
                    // appear above the first A and above B.
                    Object previous = AdapterUtils.getOrNull(i - 1, this.items);
                    TopUpProduct previousProduct = previous instanceof TopUpProduct ? (TopUpProduct) previous : null;
                    Object previousName = null;
                    if (previousProduct != null) {
                        TopUpProductType type = previousProduct.getType();
                        if (type != null) {
                            previousName = type.getName();
                        }
                    }
                    // The type header is shown only where the type differs from the previous row.
                    ViewVisibility.setVisible(textView, !NullSafeEquals.areEqual(name, previousName) && this.filterType.equals("All") && this.showTypeHeaders);
                    textView.setText(topUpProduct.getType().getShowName());
                }
            }
        }
    }

    /**
     * Clears the old selection, marks the new one, and refreshes both rows. Passing -1 only
     * clears. Passing the current position deselects and then reselects it, so it ends up
     * selected.
     */
    public final void selectPosition(int i) {
        int i2 = this.selectedPosition;
        if (i2 != -1) {
            Object previous = AdapterUtils.getOrNull(i2, this.items);
            TopUpProduct topUpProduct = previous instanceof TopUpProduct ? (TopUpProduct) previous : null;
            if (topUpProduct != null) {
                topUpProduct.setSelected(false);
            }
            notifyItemChanged(this.selectedPosition);
        }
        if (i != -1) {
            Object current = AdapterUtils.getOrNull(i, this.items);
            TopUpProduct selected = current instanceof TopUpProduct ? (TopUpProduct) current : null;
            if (selected != null) {
                selected.setSelected(true);
            }
            notifyItemChanged(i);
        }
        this.selectedPosition = i;
    }

    public final void setProducts(List newData) {
        // Keeps the two fixed rows and replaces everything after them. A null list counts as
        // empty.
        ArrayList list = ListBuilders.arrayListOf(this.items.get(0), this.items.get(1));
        if (newData == null) {
            newData = EmptyListHolder.INSTANCE;
        }
        list.addAll(newData);
        // sourceItems and items end up as the same list.
        this.sourceItems = list;
        this.items = list;
        this.observable.notifyItemRangeChanged(2, list.size(), null);
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int i) {
        // Both binding entry points go through bindItem.
        bindItem((BindingHolder) holder, i);
    }

    @Override
    public final TriFunction getInflater(int i) {
        // The inflater is picked by view type, which must match getItemViewType.
        if (i == 0) {
            return TopUpHeaderBindingInflater.INSTANCE;
        }
        return i == 1 ? ProductListBindingInflater.INSTANCE : RowTopupInternetPackageBindingInflater.INSTANCE;
    }

    @Override
    public final void bindHolder(BaseHolder holder, int i) {
        bindItem((BindingHolder) holder, i);
    }

    /**
     * Re-sorts the products by sortType and keeps the two fixed rows. A null or unknown sortType
     * leaves the order unchanged.
     */
    public final void setAccessibleEnableSkill() {
        String str = this.sortType;
        if (str != null) {
            switch (str) {
                case "LessPrice": {
                    List products = getProducts();
                    setProducts(products != null ? ListSorting.sortedWith(products, new TopUpSortComparator(24)) : null);
                    return;
                }
                case "LessGigabyte": {
                    List products = getProducts();
                    setProducts(products != null ? ListSorting.sortedWith(products, new TopUpSortComparator(23)) : null);
                    return;
                }
                case "MostGigabyte": {
                    List products = getProducts();
                    setProducts(products != null ? ListSorting.sortedWith(products, new TopUpSortComparator(25)) : null);
                    return;
                }
                case "MostPrice": {
                    List products = getProducts();
                    setProducts(products != null ? ListSorting.sortedWith(products, new TopUpSortComparator(26)) : null);
                    return;
                }
                default:
                    return;
            }
        }
    }
}
