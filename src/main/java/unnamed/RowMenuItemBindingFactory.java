/*
 * Inflates a settings menu row and binds its badge, icon, switch and title into a
 * SettingsItemBinding. INSTANCE gives the c12 base the arity 3 and the inflate signature. invoke
 * takes the inflater, parent and attach flag in that order. The first missing view ends the lookup
 * chain, and viewId then names it in the thrown message.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class RowMenuItemBindingFactory extends c12 implements Function3<Object, Object, Object, Object> {
   public static final RowMenuItemBindingFactory INSTANCE = new RowMenuItemBindingFactory(3, SettingsItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lir/elrira/ghabzino/databinding/RowMenuItemBinding;", 0);

   public RowMenuItemBindingFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
      LayoutInflater inflater = (LayoutInflater) inflaterArg;
      ViewGroup parent = (ViewGroup) parentArg;
      boolean attachToParent = (Boolean) attachArg;
      inflater.getClass();
      // Inflated against parent so it gets layout params, but not attached by inflate; the flag
      // below decides attachment explicitly.
      View root = inflater.inflate(ResourceIds.row_menu_item, parent, false);
      if (attachToParent) {
         // parent must be non-null whenever attachToParent is true.
         parent.addView(root);
      }

      // id of the view being looked up, reported if it is missing
      int viewId = ViewIds.badgeTv;
      AppCompatTextView badgeTv = (AppCompatTextView) CommonUtils.findChildViewById(root, viewId);
      if (badgeTv != null) {
         viewId = ViewIds.iconIv;
         AppCompatImageView iconIv = (AppCompatImageView) CommonUtils.findChildViewById(root, viewId);
         if (iconIv != null) {
            // The root is a RelativeLayout and is passed twice to the binding, as its first and
            // fourth arguments.
            RelativeLayout layout = (RelativeLayout) root;
            viewId = ViewIds.switchCompat;
            SwitchMaterial switchCompat = (SwitchMaterial) CommonUtils.findChildViewById(root, viewId);
            if (switchCompat != null) {
               viewId = ViewIds.titleTv;
               AppCompatTextView titleTv = (AppCompatTextView) CommonUtils.findChildViewById(root, viewId);
               if (titleTv != null) {
                  return new SettingsItemBinding(layout, badgeTv, iconIv, layout, switchCompat, titleTv);
               }
            }
         }
      }
      // For example, if switchCompat is missing, the message names switchCompat and titleTv is
      // never looked up.
      BindingExceptions.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return null;
   }
}
