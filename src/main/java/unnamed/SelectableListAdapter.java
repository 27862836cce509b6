/*
 * Adds single-row selection display to a BaseItemAdapter: bindViewHolder shows the view found by
 * getSelectionViewResId only on the row equal to selectedPosition. createItemHolder attaches a
 * SelectionClickHandler and a HolderActionHandler to the view named by getSelectionViewId, or to
 * the whole row when that returns null, which is the default.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class SelectableListAdapter<B, T> extends BaseItemAdapter<T> {
    public Integer getSelectionViewId() {
        return null;
    }

    /**
     * Compared with each bound position; as an int field it starts at 0, so the first row shows as
     * selected until this changes.
     */
    public int selectedPosition;

    public SelectableListAdapter(List<? extends T> data,
                                 TriFunction bindingInflater,
                                 int layout) {
        super(data, bindingInflater, layout);
    }

    public abstract int getSelectionViewResId();

    @Override
    public final boolean isSelectable() {
        return true;
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void setSelectionVisible(ItemViewHolder2 holder, boolean visible) {
        View view = holder.itemView;
        View selectionView = view.findViewById(getSelectionViewResId());
        // Rows whose layout lacks the selection view are skipped without error.
        if (selectionView != null) {
            ViewVisibility.setVisible(selectionView, visible);
        }
    }

    public void bindViewHolder(ItemViewHolder2 holder, int position) {
        super.bindItem(holder, position);
        // Hides the selection view on every row but the selected one, so a recycled holder does
        // not keep a stale mark.
        setSelectionVisible(holder, position == selectedPosition);
    }

    @Override
    public final ItemViewHolder2 createItemHolder(ViewGroup parent, int viewType) {
        ItemViewHolder2 holder = super.createItemHolder(parent, viewType);

        View selectionView = getSelectionViewId() != null
                ? holder.itemView.findViewById(getSelectionViewId())
                : holder.itemView;
        SelectionClickHandler.addListener(selectionView, new SelectionClickHandler(this, holder, parent, 0));

        // Repeats the same lookup as above, so both handlers are attached to the same view.
        SelectionClickHandler.addListener(getSelectionViewId() != null
                ? holder.itemView.findViewById(getSelectionViewId())
                : holder.itemView, new HolderActionHandler(23, this, holder));

        return holder;
    }
}
