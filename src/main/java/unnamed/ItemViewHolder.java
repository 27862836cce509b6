/*
 * Pairs a RelativeLayout root with a nested BillInputBinding, and returns that root as the View
 * that ViewBinding requires.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

public final class ItemViewHolder implements ViewBinding {
   public final RelativeLayout root;
   public final BillInputBinding itemBinding;

   public ItemViewHolder(RelativeLayout root, BillInputBinding itemBinding) {
      this.root = root;
      this.itemBinding = itemBinding;
   }

   @Override
   public View getRoot() {
      return (View)this.root;
   }
}
