package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * The list adapters' shared base: items is the whole list, displayItems the rows shown. Each row
 * is inflated by the binding inflater (inflater, parent, attach) and bound by the subclass.
 */
public abstract class BaseItemAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    public List<T> items;
    public List<T> displayItems;
    public final Function3 bindingInflater;
    public final int layout;
    /** The list this adapter is attached to; null while it is not. */
    public RecyclerView recyclerView;

    public BaseItemAdapter(List<? extends T> items, Function3<?, ?, ?, ?> bindingInflater, int layout) {
        this.bindingInflater = bindingInflater;
        this.layout = layout;
        setItems(items);
    }

    public BaseItemAdapter(List<? extends T> items) {
        this(items, null, 0);
    }

    /** Replaces the list; the shown rows are rebuilt from it, the redraw is the caller's. */
    public void setItems(List<? extends T> items) {
        this.items = (List<T>) items;
        this.displayItems = new ArrayList<>(items);
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public Function3 getBindingInflater() {
        return bindingInflater;
    }

    public boolean isSelectable() {
        return false;
    }

    @Override
    public int getItemCount() {
        return displayItems.size();
    }

    /** The inflater of one view type's rows; the adapters of several row kinds give one per type. */
    public Function3 getBindingInflater(int viewType) {
        return getBindingInflater();
    }

    /**
     * Inflates a row with the binding inflater (inflater, parent, attach). The adapters of several
     * row kinds (layout 1) hold their rows in DefaultRequestHolders.
     */
    public ItemViewHolder2 createItemHolder(ViewGroup parent, int viewType) {
        Object binding = getBindingInflater(viewType).invoke(LayoutInflater.from(parent.getContext()), parent, false);
        if (layout == 1) {
            return new DefaultRequestHolder((androidx.viewbinding.ViewBinding) binding, null);
        }
        return new ItemViewHolder2((androidx.viewbinding.ViewBinding) binding, null);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /** The row bind that subclasses extend; the base leaves the row as inflated. */
    public void bindItem(RecyclerViewHolder holder, int position) {
    }

    /** The bind of a row made by createItemHolder, which the selectable lists extend. */
    public void bindViewHolder(ItemViewHolder2 holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder2) bindViewHolder((ItemViewHolder2) holder, position);
        else bindItem(holder, position);
    }
}
