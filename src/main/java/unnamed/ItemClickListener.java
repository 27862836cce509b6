/*
 * Click listener that passes the clicked row's item to one of the adapter's callbacks: kind 0 goes
 * to onItemClick, any other kind to onItemLongClick.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
   public final int kind;
   public final ItemAdapter adapter;
   public final ItemViewHolder2 holder;

    public ItemClickListener(ItemAdapter adapter, ItemViewHolder2 holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ViewHolderBase holder = this.holder;
        ItemAdapter adapter = this.adapter;

        switch (kind) {
            case 0:
                // The item is looked up by the holder's adapter position at click time, so it
                // follows moves made after binding.
                adapter.onItemClick.invoke(adapter.items.get(holder.getAdapterPosition()));
                return;
            default:
                adapter.onItemLongClick.invoke(adapter.items.get(holder.getAdapterPosition()));
                return;
        }
    }
}
