package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A selectable list's row click (kind 0): the row becomes the selected one, or, when it already
 * is, no row stays selected; both rows are redrawn.
 */
public final class SelectionClickHandler implements View.OnClickListener {
    public final SelectableListAdapter adapter;
    public final RecyclerViewHolder holder;
    public final ViewGroup parent;
    public final int kind;

    public SelectionClickHandler(SelectableListAdapter adapter, RecyclerViewHolder holder, ViewGroup parent, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int previous = adapter.selectedPosition;
        int position = holder.getAdapterPosition();
        if (position < 0) return;
        adapter.selectedPosition = position == previous ? -1 : position;
        if (previous >= 0) adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(position);
    }

    /** Adds listener to the view's click listeners; each click runs them in the order added. */
    public static void addListener(View view, View.OnClickListener listener) {
        Object tag = view.getTag(ViewIds.detailRl);
        List<View.OnClickListener> listeners;
        if (tag instanceof List) {
            listeners = (List<View.OnClickListener>) tag;
        } else {
            listeners = new ArrayList<>();
            view.setTag(ViewIds.detailRl, listeners);
            final List<View.OnClickListener> all = listeners;
            view.setOnClickListener(v -> {
                for (View.OnClickListener l : new ArrayList<>(all)) l.onClick(v);
            });
        }
        listeners.add(listener);
    }
}
