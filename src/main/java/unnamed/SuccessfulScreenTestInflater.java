/*
 * Inflates the successful-screen bottom sheet and builds its view binding after checking that the
 * done button, image and text views exist. A missing view raises an error that names its resource.
 * A shared instance serves as a one-argument function reference to the binding's inflate method.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class SuccessfulScreenTestInflater extends FunctionReference implements OneArgFunction {
   public static final SuccessfulScreenTestInflater INFLATER = new SuccessfulScreenTestInflater(1, SuccessfulScreenTestBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lorg/example/app/databinding/BottomSheetSuccessfulScreenTestBinding;", 0);

   public SuccessfulScreenTestInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object value) {
      LayoutInflater inflater = (LayoutInflater)value;
      // Inflated with no parent and left unattached, so the caller decides where the root goes.
      View root = inflater.inflate(LayoutIds.bottom_sheet_successful_screen_test, null, false);
      int id = ViewIds.doneBtnComponent;
      // id always holds the last looked-up view, so the error below names the first view that is
      // missing.
      View doneButtonView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (doneButtonView != null) {
         AppCompatButton button = (AppCompatButton)doneButtonView;
         // The button serves as both the nested binding's root and its button field.
         ButtonComponentBinding doneButtonBinding = new ButtonComponentBinding(button, button, 0);
         id = ViewIds.successfulIv;
         if ((AppCompatImageView)androidx.viewbinding.ViewBindings.findChildViewById(root, id) != null) {
            id = ViewIds.successfulTextTv;
            if ((AppCompatTextView)androidx.viewbinding.ViewBindings.findChildViewById(root, id) != null) {
               return new SuccessfulScreenTestBinding((RelativeLayout)root, doneButtonBinding);
            }
         }
      }

      GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      return null;
   }
}
