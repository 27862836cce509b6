/*
 * Inflates the activity_base layout into an ActivityBaseBinding and is shared as a one-argument
 * function through INSTANCE. The layout is inflated without a parent. Required children are then
 * looked up one by one in nested checks. The first lookup that finds nothing ends the chain and
 * leads to the error with that view's resource name, so the binding is built only when every
 * lookup succeeds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ActivityBaseBindingInflater extends FunctionReference implements OneArgFunction {
   /**
    * The constructor arguments describe the referenced target as the one-argument inflate method
    * of ActivityBaseBinding with this JVM signature.
    */
   public static final ActivityBaseBindingInflater INSTANCE = new ActivityBaseBindingInflater(1, ActivityBaseBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lir/elrira/ghabzino/databinding/ActivityBaseBinding;", 0);

   public ActivityBaseBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object inflaterArg) {
      LayoutInflater inflater = (LayoutInflater) inflaterArg;
      // Calling getClass throws a NullPointerException at once when the argument is null.
      inflater.getClass();
      // A null parent with attachToParent false returns the view detached.
      View view = inflater.inflate(ResourceIds.activity_base, null, false);
      // id is reassigned before every lookup, so when a lookup fails it still holds that view's ID
      // for the message at the end.
      int id = ViewIds.activityLayoutContainerFl;
      FrameLayout activityLayoutContainerFl = (FrameLayout) CommonUtils.findChildViewById(view, id);
      if (activityLayoutContainerFl != null) {
         // The root is passed twice to the binding, once as root and once as a field.
         RelativeLayout rootLayout = (RelativeLayout) view;
         id = ViewIds.errorMessageTv;
         AppCompatTextView errorMessageTv = (AppCompatTextView) CommonUtils.findChildViewById(view, id);
         if (errorMessageTv != null) {
            id = ViewIds.errorRl;
            RelativeLayout errorRl = (RelativeLayout) CommonUtils.findChildViewById(view, id);
            if (errorRl != null) {
               id = ViewIds.loadingProgressBar;
               ProgressBar loadingProgressBar = (ProgressBar) CommonUtils.findChildViewById(view, id);
               if (loadingProgressBar != null) {
                  id = ViewIds.logoIv;
                  AppCompatImageView logoIv = (AppCompatImageView) CommonUtils.findChildViewById(view, id);
                  if (logoIv != null) {
                     id = ViewIds.retryBtnComponent;
                     View retryBtnComponent = CommonUtils.findChildViewById(view, id);
                     if (retryBtnComponent != null) {
                        AppCompatButton retryButton = (AppCompatButton) retryBtnComponent;
                        // The same retry button is passed as both of the first two arguments of
                        // its own ButtonViewBinding.
                        ButtonViewBinding retryBinding = new ButtonViewBinding(retryButton, retryButton, 1);
                        id = ViewIds.splashLogoIv;
                        // The splash logo must exist but is not kept in the binding; the same
                        // holds for the splash progress bar below.
                        if ((AppCompatImageView) CommonUtils.findChildViewById(view, id) != null) {
                           id = ViewIds.splashOverlay;
                           RelativeLayout splashOverlay = (RelativeLayout) CommonUtils.findChildViewById(view, id);
                           if (splashOverlay != null) {
                              id = ViewIds.splashProgressBar;
                              if ((ProgressBar) CommonUtils.findChildViewById(view, id) != null) {
                                 return new ActivityBaseBinding(rootLayout, activityLayoutContainerFl, rootLayout, errorMessageTv, errorRl, loadingProgressBar, logoIv, retryBinding, splashOverlay);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      return null;
   }
}
