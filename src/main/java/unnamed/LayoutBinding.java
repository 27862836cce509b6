package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

public final class LayoutBinding implements ViewBinding {

   public final int type;
   public final RelativeLayout root;
   public final View view;

   public LayoutBinding(RelativeLayout root, View view, int type) {
      super();
      this.type = type;
      this.root = root;
      this.view = view;
   }

   @Override
   public final View getRoot() {
      return root;
   }

}
