/*
 * Binds the violation-type bottom sheet layout to its root and child views. inflate builds the
 * layout, finds each required child by ID in a fixed order, and wraps the plate and button
 * components in their own bindings. The first missing view stops the search, and its resource name
 * goes into a NullPointerException message.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class ViolationTypeBottomSheetBinding implements RootViewBinding {
  public final RelativeLayout rootView;

  public final CarPlateNumberBinding carPlateNumberBinding;

  public final ButtonViewBinding confirmButtonBinding;

  public final AppCompatTextView descriptionText;

  public final MotorPlateBinding motorPlateNumberBinding;

  public final RecyclerView violationTypesRecycler;

  public ViolationTypeBottomSheetBinding(RelativeLayout rootView,
      CarPlateNumberBinding carPlateNumberBinding,
      ButtonViewBinding confirmButtonBinding,
      AppCompatTextView descriptionText,
      MotorPlateBinding motorPlateNumberBinding,
      RecyclerView violationTypesRecycler) {
    this.rootView = rootView;
    this.carPlateNumberBinding = carPlateNumberBinding;
    this.confirmButtonBinding = confirmButtonBinding;
    this.descriptionText = descriptionText;
    this.motorPlateNumberBinding = motorPlateNumberBinding;
    this.violationTypesRecycler = violationTypesRecycler;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViolationTypeBottomSheetBinding inflate(LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller decides where the root is attached.
    View root = inflater.inflate(R.layout.bottom_sheet_select_violation_type, null, false);
    // id always holds the ID of the view being looked up, so after a break it names the one that
    // was missing.
    int id;
    // Each lookup breaks out of this block on null, skipping the constructor call and falling
    // through to the error.
    missingId: {
      id = R.id.carPlateNumberComponent;
      View carPlateNumberComponent = CommonUtils.findChildViewById(root, id);
      if (carPlateNumberComponent == null) {
        break missingId;
      }
      CarPlateNumberBinding carPlateNumberBinding = CarPlateNumberBinding.bind(carPlateNumberComponent);

      // This view must be present for inflation to succeed, though the binding does not store it.
      id = R.id.chooseViolationTv;
      AppCompatTextView chooseViolationTv = (AppCompatTextView) CommonUtils.findChildViewById(root, id);
      if (chooseViolationTv == null) {
        break missingId;
      }

      id = R.id.confirmBtnComponent;
      View confirmBtnComponent = CommonUtils.findChildViewById(root, id);
      if (confirmBtnComponent == null) {
        break missingId;
      }
      // The confirm component is itself the button, so it is passed as both root and button.
      AppCompatButton confirmButton = (AppCompatButton) confirmBtnComponent;
      ButtonViewBinding confirmButtonBinding = new ButtonViewBinding(confirmButton, confirmButton, 0);

      id = R.id.descriptionTv;
      AppCompatTextView descriptionText = (AppCompatTextView) CommonUtils.findChildViewById(root, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.motorPlateNumberComponent;
      View motorPlateNumberComponent = CommonUtils.findChildViewById(root, id);
      if (motorPlateNumberComponent == null) {
        break missingId;
      }
      MotorPlateBinding motorPlateNumberBinding = MotorPlateBinding.bind(motorPlateNumberComponent);

      // Also required to exist and cast to a text view before the binding is built.
      id = R.id.simpleTextViewComponent;
      View simpleTextViewComponent = CommonUtils.findChildViewById(root, id);
      if (simpleTextViewComponent == null) {
        break missingId;
      }
      AppCompatTextView simpleTextViewComponent1 = (AppCompatTextView) simpleTextViewComponent;

      id = R.id.violationTypesRv;
      RecyclerView violationTypesRecycler = (RecyclerView) CommonUtils.findChildViewById(root, id);
      if (violationTypesRecycler == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one.
      return new ViolationTypeBottomSheetBinding((RelativeLayout) root, carPlateNumberBinding,
          confirmButtonBinding, descriptionText, motorPlateNumberBinding, violationTypesRecycler);
    }
    // The message is the fixed prefix followed by the resource name of id, the view that failed
    // lookup.
    GeneralHelper.throwNullPointer("Missing required view with ID: "
        .concat(root.getResources().getResourceName(id)));
    return null;
  }

}
