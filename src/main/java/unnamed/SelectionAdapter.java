/*
 * Adapts an owner's ItemCollection to a list view while leaving out one hidden item.
 * updateSelectedIndex finds the hidden item's position by identity, and getItem and getCount then
 * shift positions past that slot and report one fewer item. notifyDataSetChanged recomputes the
 * index before notifying, so the index stays in step with the collection only when changes go
 * through it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class SelectionAdapter extends BaseAdapter {
    public final ListPresenter owner;
    // position of the hidden item in the collection, or -1 when none is hidden
    public int selectedIndex = -1;

    public SelectionAdapter(ListPresenter presenter) {
        this.owner = presenter;
        // Computed here so getCount and getItem agree before the first notifyDataSetChanged.
        this.updateSelectedIndex();
    }

    public final void updateSelectedIndex() {
        ListItem hidden = this.owner.collection.hiddenItem;
        if (hidden == null) {
            this.selectedIndex = -1;
        } else {
            this.owner.collection.ensureItems();
            ArrayList arrayList = this.owner.collection.items;

            int n = arrayList.size();
            for (int i = 0; i < n; ++i) {
                // Compares by reference, so an equal but distinct item is not treated as the
                // hidden one.
                if ((ListItem) arrayList.get(i) != hidden) continue;
                this.selectedIndex = i;
                return;
            }
            // The hidden item is not in the list, so nothing is skipped.
            this.selectedIndex = -1;
        }
    }

    @Override
    public final ListItem getItem(int n) {
        int n2;
        ItemCollection collection = this.owner.collection;
        collection.ensureItems();
        ArrayList arrayList = collection.items;
        // skip over the hidden item
        n = (n2 = this.selectedIndex) >= 0 && n >= n2 ? n + 1 : n;
        // Example: with selectedIndex 2, position 1 reads index 1 and position 2 reads index 3.
        return (ListItem) arrayList.get(n);
    }

    public final int getCount() {
        ItemCollection collection = this.owner.collection;
        collection.ensureItems();
        int n = collection.items.size();
        if (this.selectedIndex < 0) {
            return n;
        }
        return n - 1;
    }

    public final long getItemId(int n) {
        return n;
    }

    @Override
    public final View getView(int n, View view, ViewGroup viewGroup) {
        if (view == null) {
            ListPresenter presenter = this.owner;
            // Reuses a recycled view when given; otherwise inflates the owner's item layout
            // unattached, leaving attachment to the list.
            view = presenter.inflater.inflate(presenter.itemLayout, viewGroup, false);
        }
        BindableView itemView = (BindableView) view;
        itemView.bind(this.getItem(n));
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        this.updateSelectedIndex();
        super.notifyDataSetChanged();
    }
}
