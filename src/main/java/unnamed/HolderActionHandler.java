package unnamed;

import android.view.View;

/** A row's click handed to its holder's item callback (kind 23): the item, the view's id and the position. */
public final class HolderActionHandler implements View.OnClickListener {
    public final int kind;
    public final BaseItemAdapter adapter;
    public final RecyclerViewHolder holder;

    public HolderActionHandler(int kind, BaseItemAdapter adapter, RecyclerViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (holder.itemClick != null && position >= 0 && position < adapter.displayItems.size()) {
            holder.itemClick.invoke(adapter.displayItems.get(position), view.getId(), position);
        }
    }
}
