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
public abstract class BaseItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> items;
    public List<T> displayItems;
    public final Function3 bindingInflater;
    public final int layout;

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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object binding = getBindingInflater().invoke(LayoutInflater.from(parent.getContext()), parent, false);
        return new BindingHolder((androidx.viewbinding.ViewBinding) binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /** A row holder that keeps the row's binding. */
    public static class BindingHolder extends RecyclerView.ViewHolder {
        public final androidx.viewbinding.ViewBinding binding;

        public BindingHolder(androidx.viewbinding.ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
