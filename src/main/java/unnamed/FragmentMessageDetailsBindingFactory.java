/*
 * Inflates the message-details layout and binds its views into a MessageDetailsBinding. The
 * singleton INSTANCE hands the arity 1, owner class, name and JVM signature of an inflate function
 * to the c12 base, and invoke is the one-argument body. Views are looked up in a fixed order:
 * three buttons, each wrapped in a ButtonBinding, then description, image and title. The nesting
 * stops at the first missing view. viewId always holds the id last looked up, so the error message
 * names the missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

public final class FragmentMessageDetailsBindingFactory extends c12 implements OneArgFunction {
   public static final FragmentMessageDetailsBindingFactory INSTANCE = new FragmentMessageDetailsBindingFactory(1, MessageDetailsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lir/elrira/ghabzino/databinding/FragmentMessageDetailsBinding;", 0);

   public FragmentMessageDetailsBindingFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object inflaterArg) {
      LayoutInflater inflater = (LayoutInflater) inflaterArg;
      // getClass only forces a NullPointerException when the inflater is null.
      inflater.getClass();
      // Inflated with no parent and not attached; the root is cast to NestedScrollView when the
      // binding is built.
      View root = inflater.inflate(ResourceIds.fragment_message_details, null, false);
      // id of the view being looked up, reported if it is missing
      int viewId = ViewIds.messageBtn1;
      View firstButtonView = CommonUtils.findChildViewById(root, viewId);
      if (firstButtonView != null) {
         AppCompatButton firstButton = (AppCompatButton) firstButtonView;
         // Each button is passed twice to its ButtonBinding, with 0 as the third argument.
         ButtonBinding firstButtonBinding = new ButtonBinding(firstButton, firstButton, 0);
         viewId = ViewIds.messageBtn2;
         View secondButtonView = CommonUtils.findChildViewById(root, viewId);
         if (secondButtonView != null) {
            AppCompatButton secondButton = (AppCompatButton) secondButtonView;
            ButtonBinding secondButtonBinding = new ButtonBinding(secondButton, secondButton, 0);
            viewId = ViewIds.messageBtn3;
            View thirdButtonView = CommonUtils.findChildViewById(root, viewId);
            if (thirdButtonView != null) {
               AppCompatButton thirdButton = (AppCompatButton) thirdButtonView;
               ButtonBinding thirdButtonBinding = new ButtonBinding(thirdButton, thirdButton, 0);
               viewId = ViewIds.messageDescription;
               AppCompatTextView messageDescription = (AppCompatTextView) CommonUtils.findChildViewById(root, viewId);
               if (messageDescription != null) {
                  viewId = ViewIds.messageIv;
                  AppCompatImageView messageIv = (AppCompatImageView) CommonUtils.findChildViewById(root, viewId);
                  if (messageIv != null) {
                     viewId = ViewIds.messageTitle;
                     AppCompatTextView messageTitle = (AppCompatTextView) CommonUtils.findChildViewById(root, viewId);
                     if (messageTitle != null) {
                        // Reached only when all six lookups returned a view.
                        return new MessageDetailsBinding((NestedScrollView) root, firstButtonBinding, secondButtonBinding, thirdButtonBinding, messageDescription, messageIv, messageTitle);
                     }
                  }
               }
            }
         }
      }
      // Reached on the first failed lookup. For example, if messageBtn2 is absent, the message
      // names messageBtn2 and messageBtn3 is never looked up.
      BindingExceptions.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return null;
   }
}
