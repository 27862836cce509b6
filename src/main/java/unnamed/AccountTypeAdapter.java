/*
 * Shows a list of method items, one row each, with the item's type name and icon, and passes a tap
 * on a row to the callback given to the base adapter. The base creates rows through
 * getBindingInflater, so every holder carries a MethodItemBinding. Both bind entry points fill the
 * row the same way from the item at the given position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class AccountTypeAdapter extends BaseItemAdapter {
    /**
     * The list must hold only MethodItem entries, since binding casts each one; the three
     * arguments go to the base unchanged.
     */
    public AccountTypeAdapter(List list, Function3<MethodListOutput.MethodItem, Object, Object, kotlin.Unit> viewHolderFactory, int i) {
        super(list, viewHolderFactory, i);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder viewHolderBase, int i) {
        ItemViewHolder2 holder = (ItemViewHolder2) viewHolderBase;
        super.bindItem(holder, i);
        MethodItemBinding methodItemBinding = (MethodItemBinding) holder.binding;
        MethodListOutput.MethodItem methodItem = (MethodListOutput.MethodItem) this.items.get(i);
        methodItemBinding.typeNameView.setText(methodItem.getTypeShowName());
        ScreenHelpersKt.loadImage(methodItemBinding.iconView, methodItem.getIcon());
        // The callback the login screen passes (held as the base's second argument) gets the tapped method.
        holder.itemView.setOnClickListener(v -> bindingInflater.invoke(methodItem, holder, i));
    }

    @Override
    public final Function3 getBindingInflater() {
        // Handing the generated inflate method to the base makes it build every row as a
        // MethodItemBinding, which the binding casts rely on.
        return (Function3<LayoutInflater, ViewGroup, Boolean, MethodItemBinding>) MethodItemBinding::inflate;
    }

    @Override
    public final void bindItem(RecyclerViewHolder recyclerViewHolder, int i) {
        ItemViewHolder2 holder = (ItemViewHolder2) recyclerViewHolder;
        super.bindItem(holder, i);
        MethodItemBinding methodItemBinding = (MethodItemBinding) holder.binding;
        MethodListOutput.MethodItem methodItem = (MethodListOutput.MethodItem) this.items.get(i);
        methodItemBinding.typeNameView.setText(methodItem.getTypeShowName());
        ScreenHelpersKt.loadImage(methodItemBinding.iconView, methodItem.getIcon());
        // The callback the login screen passes (held as the base's second argument) gets the tapped method.
        holder.itemView.setOnClickListener(v -> bindingInflater.invoke(methodItem, holder, i));
    }
}
