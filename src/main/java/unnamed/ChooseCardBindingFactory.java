/*
 * Inflates the choose-card row layout and wraps it in a ChooseCardBinding, exposed as a
 * three-argument function through the shared INFLATER instance. invoke takes a LayoutInflater, a
 * parent ViewGroup and an attach flag. It inflates without attaching and adds the view to the
 * parent only when the flag is true. It then binds the required card component child, or reports a
 * missing view by its resource name.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class ChooseCardBindingFactory extends FunctionReferenceBase implements Function3<Object, Object, Object, Object> {
  /**
   * Single shared instance; arity 3 matches the three arguments invoke casts.
   */
  public static final ChooseCardBindingFactory INFLATER = new ChooseCardBindingFactory(3, ChooseCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lir/elrira/ghabzino/databinding/RowInAppPaymentInputTypeChooseCardBinding;", 0);

  @Override
  public final Object invoke(Object p0, Object p1, Object p2) {
    LayoutInflater p0_layoutInflater = (LayoutInflater) p0;
    ViewGroup p1_viewGroup = (ViewGroup) p1;
    boolean p2_bool = ((Boolean) p2).booleanValue();

    // Inflating with attach false returns the row itself rather than the parent, which the
    // RelativeLayout cast below relies on.
    View inflated = p0_layoutInflater.inflate(LayoutIds.row_in_app_payment_input_type_choose_card, p1_viewGroup, false);
    if (p2_bool) {
      p1_viewGroup.addView(inflated);
    }

    int ids = IdResources.chooseCardComponent;
    View ins = CommonUtils.findChildViewById(inflated, ids);
    if (ins != null) {
      ComponentInputCardBinding cardBinding = ComponentInputCardBinding.bind(ins);

      return new ChooseCardBinding((RelativeLayout) inflated, cardBinding);
    }

    Resources res = inflated.getResources();
    String search = "Missing required view with ID: ";
    String temp = res.getResourceName(ids);
    String out = search.concat(temp);
    String error = out;

    // The null return below is reached only if this call returns instead of throwing.
    BindingExceptions.throwMissingRequiredView(error);
    return null;
  }

  public ChooseCardBindingFactory(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }
}
