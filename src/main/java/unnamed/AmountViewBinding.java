/*
 * Holds typed references to the views of an amount layout: a RelativeLayout root, a nested amount
 * summary binding and three text views, all found by bind. bind looks the children up by id in a
 * fixed order and, when one is absent, reports that id's resource name instead of returning a
 * binding. The last three fields are second names for objects already held in the first group.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class AmountViewBinding implements RootViewProvider {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AmountSummaryBinding amountComponent;

  @NonNull
  public final AppCompatTextView amountTextTv;

  @NonNull
  public final AppCompatTextView errorTextTv;

  @NonNull
  public final AppCompatTextView unitTv;

  /**
   * Alias of amountComponent, since the constructor assigns the same object to both; amountWordsTv
   * and currencyTv likewise alias amountTextTv and unitTv.
   */
  public final AmountSummaryBinding amountInput;

  public final AppCompatTextView amountWordsTv;

  public final AppCompatTextView currencyTv;

  public AmountViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AmountSummaryBinding amountComponent, @NonNull AppCompatTextView amountTextTv,
      @NonNull AppCompatTextView errorTextTv, @NonNull AppCompatTextView unitTv) {
    this.rootView = rootView;
    this.amountComponent = amountComponent;
    this.amountTextTv = amountTextTv;
    this.errorTextTv = errorTextTv;
    this.unitTv = unitTv;
    this.amountInput = amountComponent;
    this.amountWordsTv = amountTextTv;
    this.currencyTv = unitTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static AmountViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the id of the view that
    // was not found; e.g. if errorTextTv is absent, the message carries errorTextTv's resource
    // name.
    missingId: {
      id = ViewIds.amountComponent;
      View amountComponent = CommonUtils.findChildViewById(rootView, id);
      if (amountComponent == null) {
        break missingId;
      }
      AmountSummaryBinding binding_amountComponent = AmountSummaryBinding.bind(amountComponent);

      id = ViewIds.amountTextTv;
      AppCompatTextView amountTextTv = (AppCompatTextView) CommonUtils.findChildViewById(rootView, id);
      if (amountTextTv == null) {
        break missingId;
      }

      id = ViewIds.errorTextTv;
      AppCompatTextView errorTextTv = (AppCompatTextView) CommonUtils.findChildViewById(rootView, id);
      if (errorTextTv == null) {
        break missingId;
      }

      id = ViewIds.unitTv;
      AppCompatTextView unitTv = (AppCompatTextView) CommonUtils.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another type fails with
      // ClassCastException even when every child exists.
      return new AmountViewBinding((RelativeLayout) rootView, binding_amountComponent, amountTextTv,
          errorTextTv, unitTv);
    }
    // Reports the missing view; no binding is created.
    GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
