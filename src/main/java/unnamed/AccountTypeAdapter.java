package unnamed;

import java.util.List;

/**
 * Shows each method's display name and icon.
 */
public final class AccountTypeAdapter extends ItemAdapterBase {
    public AccountTypeAdapter(List list, ViewHolderFactory viewHolderFactory, int i) {
        super(list, viewHolderFactory, i);
    }

    /**
     * This body is the same as bindView, so keep both in step. The holder must be an
     * ItemViewHolder2 over a MethodItemBinding and the item a MethodItem, or the casts throw.
     */
    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolderBase, int i) {
        ItemViewHolder2 holder = (ItemViewHolder2) viewHolderBase;
        super.bindItem(holder, i);
        MethodItemBinding methodItemBinding = (MethodItemBinding) holder.itemBinding;
        MethodListOutput.MethodItem methodItem = (MethodListOutput.MethodItem) this.items.get(i);
        methodItemBinding.typeNameView.setText(methodItem.getTypeShowName());
        ViewUtils.loadImage(methodItemBinding.iconView, methodItem.getIcon(), null, 6);
    }

    @Override
    public final ViewHolderFactory getViewHolderFactory() {
        return MethodViewHolderFactory.INSTANCE;
    }

    @Override
    public final void bindView(RecyclerViewHolder recyclerViewHolder, int i) {
        ItemViewHolder2 holder = (ItemViewHolder2) recyclerViewHolder;
        super.bindItem(holder, i);
        MethodItemBinding methodItemBinding = (MethodItemBinding) holder.itemBinding;
        MethodListOutput.MethodItem methodItem = (MethodListOutput.MethodItem) this.items.get(i);
        methodItemBinding.typeNameView.setText(methodItem.getTypeShowName());
        ViewUtils.loadImage(methodItemBinding.iconView, methodItem.getIcon(), null, 6);
    }
}
