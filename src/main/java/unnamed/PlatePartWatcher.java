package unnamed;

import ir.elrira.ghabzino.ui.base.BaseActivity;
import kotlin.Unit;

/**
 * Watches a two-digit part of a car plate input. Once the part is full, kind 0 (the first part)
 * opens the letter sheet that comes next and any other kind (the last part) hides the keyboard;
 * every change then goes to the plate's callback.
 */
public final class PlatePartWatcher implements OneArgFunction {
    public final BaseActivity activity;
    public final OneArgFunction plateCallback;
    public final CarPlateBinding binding;
    public final int kind;

    public PlatePartWatcher(BaseActivity activity, OneArgFunction plateCallback, CarPlateBinding binding, int kind) {
        this.activity = activity;
        this.plateCallback = plateCallback;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text) {
        if (String.valueOf(text).length() == 2) {
            if (kind == 0) {
                binding.plateLetterContainer.performClick();
            } else {
                activity.hideKeyboard(null);
            }
        }
        plateCallback.invoke(PlateUtils.toPlateString(binding));
        return Unit.INSTANCE;
    }
}
