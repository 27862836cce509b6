/*
 * Holds the views of an inflated layout in one of two shapes, set by which constructor was used;
 * getRoot returns the RelativeLayout root in both.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class LayoutBinding implements ViewBinding {

   public final int type;
   public final RelativeLayout root;
   public final View view;
   // the OCR activity's layout: its fragment container and the views behind the system bars
   public final FrameLayout content;
   public final View navigationBackground;
   public final View statusBackground;

   /**
    * Short form: content and both background views stay null.
    */
   public LayoutBinding(RelativeLayout root, View view, int type) {
      super();
      this.type = type;
      this.root = root;
      this.view = view;
      this.content = null;
      this.navigationBackground = null;
      this.statusBackground = null;
   }

   /**
    * Long form: content is also stored as view, so view is filled in both forms.
    */
   public LayoutBinding(RelativeLayout root, FrameLayout content, View navigationBackground, View statusBackground, int type) {
      this.type = type;
      this.root = root;
      this.view = content;
      this.content = content;
      this.navigationBackground = navigationBackground;
      this.statusBackground = statusBackground;
   }

   @Override
   public final View getRoot() {
      return root;
   }

}
