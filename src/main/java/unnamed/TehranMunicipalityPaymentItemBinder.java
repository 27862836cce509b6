/*
 * Inflates the payment item row and binds its amount text, selection checkbox and nested status
 * component into a PaymentItemBinding. It is exposed through the shared INSTANCE as a
 * three-argument function reference. The root is inflated unattached and added to the parent only
 * when the Boolean argument is true. The three children are then found in a fixed order, and each
 * lookup runs only if the one before it succeeded.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

public final class TehranMunicipalityPaymentItemBinder extends FunctionReference implements Function3 {
   public static final TehranMunicipalityPaymentItemBinder INSTANCE = new TehranMunicipalityPaymentItemBinder(3, PaymentItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lir/elrira/ghabzino/databinding/RowTehranMunicipalityPaymentItemBinding;", 0);

   @Override
   public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
      LayoutInflater inflater = (LayoutInflater)inflaterArg;
      ViewGroup parent = (ViewGroup)parentArg;
      boolean attachToParent = (Boolean)attachArg;

      // Inflating with attach false returns the row's own root, which the RelativeLayout cast
      // below relies on.
      View root = inflater.inflate(ResourceIds.row_tehran_municipality_payment_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // viewId is reassigned before each lookup, so when a lookup fails it still holds the ID of
      // the first missing view.
      int viewId = ViewIds.amountTv;
      AppCompatTextView amountTv = (AppCompatTextView) CommonUtils.findChildViewById(root, viewId);
      if (amountTv != null) {
         viewId = ViewIds.selectCb;
         AppCompatCheckBox selectCb = (AppCompatCheckBox)CommonUtils.findChildViewById(root, viewId);
         if (selectCb != null) {
            viewId = ViewIds.statusStampComponent;
            View statusStampView = CommonUtils.findChildViewById(root, viewId);
            if (statusStampView != null) {
               // The status child is bound through its own binding class and not stored as a bare
               // view.
               ButtonStatusBinding statusStamp = ButtonStatusBinding.bindStatus(statusStampView);
               return new PaymentItemBinding((RelativeLayout)root, amountTv, selectCb, statusStamp);
            }
         }
      }

      // Reached when any lookup returns null. Example: if selectCb is missing, viewId holds
      // selectCb's ID, the status component is never looked up, and the message names selectCb.
      GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return null;
   }

   public TehranMunicipalityPaymentItemBinder(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
