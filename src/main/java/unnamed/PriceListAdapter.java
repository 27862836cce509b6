/*
 * Shows a top-up price list in a RecyclerView: position 0 is a header, position 1 a horizontal
 * nested list built from a List item, and every later position a product row. Binding a product
 * row wires its click to selectPosition and the product and plan callbacks, and shows a type
 * header only where the type changes. selectPosition keeps selectedPosition and the products'
 * selected flags in step. setProducts swaps the products behind the two fixed rows and recovers
 * the selection, and applySort re-sorts through setProducts.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import ir.elrira.ghabzino.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PriceListAdapter extends BaseItemAdapter<Object> {

    public final MainActivity activity;
    public final Function1<? super String, Unit> onProductSelected;
    public final Function1<? super Boolean, Unit> onPlanSelected;
    public final Function1<? super MenuItem2, Unit> onCategorySelected;
    /**
     * Gets true when the nested list stops scrolling (state 0, idle) and false on any other scroll
     * state.
     */
    public final Function1<? super Boolean, Unit> scrollIdleCallback;
    /** The list before the sort, as the screen gave it. */
    public List sourceItems;
    /**
     * Adapter position of the product marked selected, or -1 for none; selectPosition and
     * setProducts keep it in step with the products' selected flags.
     */
    public int selectedPosition;
    /**
     * Each TopUpProduct bound at least once, added once by equality; it is never cleared, so
     * products from earlier lists stay in it.
     */
    public final ArrayList boundProducts;
    public String selectedCategoryName;
    /**
     * When false, no type header is shown on any row.
     */
    public boolean filterEnabled;
    /**
     * Read only by applySort, which matches it against four fixed tags; setting it alone does not
     * re-sort.
     */
    public String selectedSortTag;
    /**
     * Same MainActivity as activity; both come from the one constructor argument.
     */
    public final MainActivity context;

    public PriceListAdapter(MainActivity activity, Function1<? super String, Unit> onProductSelected,
                            Function1<? super Boolean, Unit> onPlanSelected, Function1<? super MenuItem2, Unit> onCategorySelected,
                            Function1<? super Boolean, Unit> scrollIdleCallback, ArrayList data) {
        super(data, null, 1);
        this.activity = activity;
        this.context = activity;
        this.onProductSelected = onProductSelected;
        this.onPlanSelected = onPlanSelected;
        this.onCategorySelected = onCategorySelected;
        this.scrollIdleCallback = scrollIdleCallback;
        this.sourceItems = data;
        this.selectedPosition = -1;
        this.boundProducts = new ArrayList();
        // Product rows show type headers only while the "All" category is selected.
        this.selectedCategoryName = "All";
        this.filterEnabled = true;
    }

    /** The rows shown: the two fixed rows, then the products. */
    public final List getDataList() {
        // This is the live list, not a copy, so changes made through it bypass setItems.
        return this.items;
    }

    public final void setDataList(List list) {
        setItems(list);
    }

    public final List getOriginalDataList() {
        return this.sourceItems;
    }

    public final void setOriginalDataList(List list) {
        this.sourceItems = list;
    }

    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }

    // Items after the two fixed leading rows.
    public final List getProducts() {
        List list = this.items;
        // A subList view over items: it needs at least two items, and writes through it change
        // items itself.
        return list.subList(2, list.size());
    }

    @Override
    public final int getItemViewType(int i) {
        // The view type depends on position only; data that does not match its position's type is
        // skipped by the instanceof checks in bindItem.
        if (i == 0) {
            return 0;
        }
        return i == 1 ? 1 : 2;
    }

    @Override
    public final void bindItem(RecyclerViewHolder holder, int i) {
        super.bindItem(holder, i);
        Object obj = this.items.get(i);
        androidx.viewbinding.ViewBinding binding = holder.binding;
        // Header rows get nothing beyond super.bindItem.
        if (!(binding instanceof TopUpHeaderBinding)) {
            if (binding instanceof ProductListBinding) {
                // The item at position 1 must be a List for the nested list to be built.
                List list = obj instanceof List ? (List) obj : null;
                if (list != null) {
                    ProductListBinding productListBinding = (ProductListBinding) binding;
                    RecyclerView recyclerView = productListBinding.recyclerView;
                    // Turned off so that two fingers can't press two nested items at once.
                    recyclerView.setMotionEventSplittingEnabled(false);
                    // Span count 1 with orientation 0 (horizontal) makes a single scrolling row.
                    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 1, 0, false));
                    recyclerView.setAdapter(new FilterSortAdapter(list, new SortFilterClickHandler(this, productListBinding, 0), 0));
                    // Clearing first keeps a rebind from stacking another listener on the same
                    // RecyclerView.
                    recyclerView.clearOnScrollListeners();
                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            scrollIdleCallback.invoke(newState == 0);
                        }
                    });
                }
            } else if (binding instanceof RowTopupInternetPackageBinding) {
                TopUpProduct topUpProduct = obj instanceof TopUpProduct ? (TopUpProduct) obj : null;
                if (topUpProduct != null) {
                    RowTopupInternetPackageBinding rowTopupInternetPackageBinding = (RowTopupInternetPackageBinding) binding;
                    TextView textView = rowTopupInternetPackageBinding.typeTv;
                    AppCompatRadioButton appCompatRadioButton = rowTopupInternetPackageBinding.selectRb;
                    // The contains check keeps one entry per product however often the row is
                    // rebound.
                    if (!this.boundProducts.contains(topUpProduct)) {
                        this.boundProducts.add(topUpProduct);
                    }
                    // A click selects the position captured at bind time, then sends the product
                    // code and true.
                    rowTopupInternetPackageBinding.root.setOnClickListener(v -> {
                        selectPosition(i);
                        onProductSelected.invoke(topUpProduct.getCode());
                        onPlanSelected.invoke(true);
                    });
                    rowTopupInternetPackageBinding.priceTv.setText(PairInputUtils.formatAmount(topUpProduct.getPrice(), "ریال"));
                    appCompatRadioButton.setChecked(topUpProduct.isSelected());
                    appCompatRadioButton.setOnTouchListener(new ClickOnTouchListener(rowTopupInternetPackageBinding, 0));
                    // The tint follows the selected flag: color_primary when selected, gray6
                    // otherwise.
                    rowTopupInternetPackageBinding.backgroundView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.getContext(),
                            topUpProduct.isSelected() ? ColorResources.color_primary : ColorResources.gray6)));
                    rowTopupInternetPackageBinding.titleTv.setText(topUpProduct.getTitle());
                    rowTopupInternetPackageBinding.durationTv.setText(topUpProduct.getDuration());
                    // This row's type must be non-null, as getName is called on it directly; the
                    // previous row's type may be null.
                    String name = topUpProduct.getType().getName();
                    // For the first product, at position 2, the previous item is the List at
                    // position 1, so previousName stays null and the header shows whenever this
                    // row's type name is non-null.
                    Object previous = CollectionsKt.getOrNull(this.items, i - 1);
                    TopUpProduct previousProduct = previous instanceof TopUpProduct ? (TopUpProduct) previous : null;
                    Object previousName = null;
                    if (previousProduct != null) {
                        MenuItem2 type = previousProduct.getType();
                        if (type != null) {
                            previousName = type.getName();
                        }
                    }
                    // The type header is shown only where the type differs from the previous row.
                    ViewVisibility.setVisible(textView, !java.util.Objects.equals(name, previousName) && "All".equals(this.selectedCategoryName) && this.filterEnabled);
                    textView.setText(topUpProduct.getType().getShowName());
                }
            }
        }
    }

    /**
     * Moves the single selection: clears the flag on the old position's product, sets it on the
     * new one and refreshes both rows, with -1 on either side skipping that half. E.g. going from
     * 3 to 5, item 3 is unselected, rows 3 and 5 redraw and selectedPosition becomes 5.
     */
    public final void selectPosition(int i) {
        int i2 = this.selectedPosition;
        if (i2 != -1) {
            Object previous = CollectionsKt.getOrNull(this.items, i2);
            TopUpProduct topUpProduct = previous instanceof TopUpProduct ? (TopUpProduct) previous : null;
            if (topUpProduct != null) {
                topUpProduct.setSelected(false);
            }
            notifyItemChanged(this.selectedPosition);
        }
        if (i != -1) {
            Object current = CollectionsKt.getOrNull(this.items, i);
            TopUpProduct selected = current instanceof TopUpProduct ? (TopUpProduct) current : null;
            if (selected != null) {
                selected.setSelected(true);
            }
            notifyItemChanged(i);
        }
        this.selectedPosition = i;
    }

    public final void setProducts(List newData) {
        // Keeps the two fixed rows from the current items, so at least two must already exist.
        ArrayList list = CollectionsKt.arrayListOf(this.items.get(0), this.items.get(1));
        if (newData == null) {
            // Null is taken as no products, leaving only the two fixed rows.
            newData = Collections.emptyList();
        }
        list.addAll(newData);
        // sourceItems is set to the same new list now shown, so after a sort it also holds the
        // sorted order.
        this.sourceItems = list;
        setItems(list);
        this.selectedPosition = -1;
        // Finds the first product still flagged selected, so a selection follows its product to
        // its new position after a sort.
        for (int k = 2; k < list.size(); k++) {
            Object o = list.get(k);
            if (o instanceof TopUpProduct && ((TopUpProduct) o).isSelected()) {
                this.selectedPosition = k;
                break;
            }
        }
        notifyItemRangeChanged(2, list.size(), null);
    }

    @Override
    public final ItemViewHolder2 createItemHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the holder's view itself.
        Object binding = getInflater(viewType).invoke(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder2((androidx.viewbinding.ViewBinding) binding, null);
    }

    /**
     * Matches getItemViewType: 0 is the header, 1 the nested list and any other value a product
     * row.
     */
    public final Function3 getInflater(int i) {
        if (i == 0) {
            return TopUpHeaderBindingInflater.INSTANCE;
        }
        return i == 1 ? ProductListBindingInflater.INSTANCE : RowTopupInternetPackageBindingInflater.INSTANCE;
    }

    /**
     * Re-sorts the products by selectedSortTag and keeps the two fixed rows. A null or unknown tag
     * leaves the order unchanged.
     */
    public final void applySort() {
        String str = this.selectedSortTag;
        if (str != null) {
            switch (str) {
                case "LessPrice": {
                    List products = getProducts();
                    // sortedWith copies the products into a new list, so setProducts can rebuild
                    // items without the subList view shifting under it; products with equal keys
                    // keep their order.
                    setProducts(products != null ? CollectionsKt.sortedWith(products, new ItemOrderComparator(24)) : null);
                    return;
                }
                case "LessGigabyte": {
                    List products = getProducts();
                    setProducts(products != null ? CollectionsKt.sortedWith(products, new ItemOrderComparator(23)) : null);
                    return;
                }
                case "MostGigabyte": {
                    List products = getProducts();
                    setProducts(products != null ? CollectionsKt.sortedWith(products, new ItemOrderComparator(25)) : null);
                    return;
                }
                case "MostPrice": {
                    List products = getProducts();
                    setProducts(products != null ? CollectionsKt.sortedWith(products, new ItemOrderComparator(26)) : null);
                    return;
                }
                default:
                    return;
            }
        }
    }
}
