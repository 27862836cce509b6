package unnamed;

import kotlin.jvm.functions.Function3;

/** The row holder BaseItemAdapter makes for each inflated row. */
public class ItemViewHolder2 extends RecyclerViewHolder {
    public ItemViewHolder2(androidx.viewbinding.ViewBinding binding, Function3 itemClick) {
        super(binding, itemClick);
    }
}
