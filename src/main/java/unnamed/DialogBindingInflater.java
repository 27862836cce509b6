/*
 * Acts as a function reference to OcrDialogWaitingBinding.inflate. invoke inflates the
 * waiting-dialog layout, looks up the close icon, the loading animation and the title text in that
 * order, and builds the binding from the root RelativeLayout, the close view and the title view.
 * If any of the three is missing, it raises a NullPointerException that names the resource of the
 * first missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogBindingInflater extends FunctionRef implements UnaryFunction {

  /**
   * A shared stateless instance, with arity 1 and the target's name and JVM signature.
   */
  public static final DialogBindingInflater INSTANCE = new DialogBindingInflater(1, OcrDialogWaitingBinding.class, "inflate",
        "inflate(Landroid/view/LayoutInflater;)Lir/elrira/ocr_sdk/databinding/OcrDialogWaitingBinding;",
        0);

  public DialogBindingInflater(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object obj) {
    LayoutInflater inflater = (LayoutInflater) obj;
    inflater.getClass();
    // Inflated with no parent and without attaching, so the caller decides where the root view
    // goes.
    View view = inflater.inflate(R.layout.ocr_dialog_waiting, null, false);

    // id always holds the ID currently being looked up, so the error message below names the view
    // that was not found.
    int id = R.id.closeIv;
    AppCompatImageView closeView = (AppCompatImageView) CommonUtils.findChildViewById(view, id);
    if (closeView != null) {
      id = R.id.loadingIv;
      LottieAnimationView loadingView = (LottieAnimationView) CommonUtils.findChildViewById(view, id);
      if (loadingView != null) {
        id = R.id.tv_title;
        AppCompatTextView titleView = (AppCompatTextView) CommonUtils.findChildViewById(view, id);
        if (titleView != null) {
          return new OcrDialogWaitingBinding((RelativeLayout) view, closeView, titleView);
        }
      }
    }

    // Reached only when a lookup returned null.
    GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }
}
