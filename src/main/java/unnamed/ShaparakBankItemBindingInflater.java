/*
 * Inflates row_shaparak_bank_item into a RowShaparakBankItemBinding and is shared as a
 * three-argument function through INSTANCE. The row is inflated against the parent but not
 * attached, and is added to the parent only when the third argument is true. The bank icon and
 * bank name views must both exist; otherwise the error names the missing one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ShaparakBankItemBindingInflater extends FunctionReference implements Function3 {
   public static final ShaparakBankItemBindingInflater INSTANCE = new ShaparakBankItemBindingInflater(3, RowShaparakBankItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lir/elrira/ghabzino/databinding/RowShaparakBankItemBinding;", 0);

   public ShaparakBankItemBindingInflater(int n, Class klass, String name, String signature, int flags) {
      super(n, klass, name, signature, flags);
   }

   @Override
   public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
      LayoutInflater inflater = (LayoutInflater) inflaterArg;
      ViewGroup parent = (ViewGroup) parentArg;
      boolean attachToParent = (Boolean) attachArg;
      inflater.getClass();
      // With attach false the inflater uses the parent only for layout params and returns the row
      // itself, so attaching is done by hand just below.
      View view = inflater.inflate(ResourceIds.row_shaparak_bank_item, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      // id is set before each lookup, so it holds the failed view's ID when the error message is
      // built.
      int id = ViewIds.bankIconIv;
      AppCompatImageView bankIconIv = (AppCompatImageView) CommonUtils.findChildViewById(view, id);
      if (bankIconIv != null) {
         id = ViewIds.bankNameTv;
         AppCompatTextView bankNameTv = (AppCompatTextView) CommonUtils.findChildViewById(view, id);
         if (bankNameTv != null) {
            return new RowShaparakBankItemBinding((RelativeLayout) view, bankIconIv, bankNameTv);
         }
      }

      GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }
}
