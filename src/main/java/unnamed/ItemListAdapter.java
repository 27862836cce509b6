/*
 * Lists card items in a recycler view. Each holder is built by the base adapter and then gets two
 * click listeners on its primary and secondary action views. Binding runs the base binding and
 * then posts per-item work to a handler taken from the hosting activity. Both framework bind entry
 * points and the create entry point route into the same two methods here.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.view.ViewGroup;

import ir.elrira.ghabzino.ui.base.BaseActivity;

import java.util.List;

public final class ItemListAdapter extends BaseItemAdapter {

    public final BaseActivity activity;
    /**
     * Callbacks kept for the helpers built below, which each receive this adapter.
     */
    public final Function1 onItemSelected;
    public final Function1 onItemLongPressed;
    public final Function1 onItemAction;

    public ItemListAdapter(BaseActivity activity, List items, Function1 onItemSelected, Function1 onItemLongPressed, Function1 onItemAction, DividerStyles dividerStyles) {
        super(items, dividerStyles, 0);
        this.activity = activity;
        this.onItemSelected = onItemSelected;
        this.onItemLongPressed = onItemLongPressed;
        this.onItemAction = onItemAction;
    }

    @Override
    public final BillViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The base adapter inflates the holder; its binding must be an ItemBinding, or the cast
        // throws.
        BillViewHolder viewHolder = super.createItemViewHolder(parent, viewType);
        ItemBinding itemBinding = (ItemBinding) viewHolder.binding;
        // Listener variant 0 is attached to the primary action and variant 1 to the secondary
        // action, both tied to this holder.
        viewHolder.bindClick(itemBinding.primaryAction, new ItemClickListener(this, viewHolder, 0));
        viewHolder.bindClick(itemBinding.secondaryAction, new ItemClickListener(this, viewHolder, 1));
        return viewHolder;
    }

    public final void bindItem(BillViewHolder holder, int position) {
        BillViewHolder viewHolder = holder;
        // The base binding runs first, and the card-specific work is posted afterwards rather than
        // done inline.
        super.onBindViewHolderCompat(viewHolder, position);
        // Every item in the list must be a ShaparakCard at bind time.
        ShaparakCard card = (ShaparakCard) items.get(position);
        // The card work, lambda variant 16, runs later on the handler of the activity's
        // getCacheServer3() object, so it sees the holder after this method returns.
        Dispatcher.post(this.activity.getCacheServer3().handler, new SwitchLambda2(viewHolder, card, this, 16));
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int i) {
        ItemViewHolder viewHolder = holder;
        BillViewHolder itemViewHolder = (BillViewHolder) viewHolder;
        // Both bind overrides cast to BillViewHolder and share bindItem, so the two bind paths
        // behave the same.
        bindItem(itemViewHolder, i);
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewGroup parent = viewGroup;
        int viewType = i;
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public final DividerStyles getDividerStyles() {
        // Ignores the divider styles passed to the constructor and always reports the default
        // instance.
        return DefaultDividerStyles.INSTANCE;
    }

    @Override
    public final void onBindViewHolderCompat(RecyclerViewHolder holder, int i) {
        RecyclerViewHolder viewHolder = holder;
        BillViewHolder itemViewHolder = (BillViewHolder) viewHolder;
        bindItem(itemViewHolder, i);
    }

}
