package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;

/**
 * The list adapters' row holder: the row's binding and the click callback its adapter hands on.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public final androidx.viewbinding.ViewBinding binding;
    public final Function3 itemClick;

    public RecyclerViewHolder(androidx.viewbinding.ViewBinding binding, Function3 itemClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.itemClick = itemClick;
    }
}
