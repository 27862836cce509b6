/*
 * Inflates the enter-card row layout and wraps it in an EnterCardBinding, exposed as a
 * three-argument function reference through the shared INSTANCE. Callers pass a LayoutInflater, a
 * parent ViewGroup and a Boolean attach flag. The root is inflated unattached and added to the
 * parent only when asked; then the nested component is looked up and bound.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class EnterCardBindingInflater extends FunctionReference implements Function3<Object, Object, Object, Object> {
   public static final EnterCardBindingInflater INSTANCE = new EnterCardBindingInflater(3, EnterCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lir/elrira/ghabzino/databinding/RowInAppPaymentInputTypeEnterCardBinding;", 0);

   @Override
   public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
      LayoutInflater inflater = (LayoutInflater)inflaterArg;
      ViewGroup parent = (ViewGroup)parentArg;
      boolean attachToParent = (Boolean)attachArg;

      // Inflating with attach false returns the row's own root rather than the parent, which is
      // what the RelativeLayout cast below relies on; attaching is done by hand next.
      View root = inflater.inflate(ResourceIds.row_in_app_payment_input_type_enter_card, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      int viewId = ViewIds.enterCardComponent;
      View enterCardView = CommonUtils.findChildViewById(root, viewId);
      if (enterCardView != null) {
         AmountSummaryBinding enterCard = AmountSummaryBinding.bind(enterCardView);
         return new EnterCardBinding((RelativeLayout)root, enterCard);
      }
      // The message names the missing child by its resource name, looked up from the ID that
      // failed.
      GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return null;
   }

   public EnterCardBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
