package unnamed;

import ir.elrira.ghabzino.ui.base.BaseActivity;
import kotlin.Unit;

/**
 * Hears a change of a plate input row. Kind 8, the car plate: whatever it is handed, it reads the
 * plate back: a complete plate gives its text, a partial one an empty string, which becomes the
 * input's value and goes to the first watcher of the input's type. Kind 9, the motorcycle plate:
 * handed whether the plate is complete, it gives the first watcher of the input's type the plate's
 * text, or an empty string. Kind 12, the motorcycle plate's center: handed its text, it hides the
 * keyboard once the center is complete and hands the plate's completeness to the kind-9 callback.
 */
public final class PlateCallback implements OneArgFunction {
    public final PlateInputAdapter adapter;
    public final InputView inputView;
    public final CarPlateBinding binding;
    public final BaseActivity activity;
    public final PlateCallback onPlateChanged;
    public final MotorPlateBinding2 motorBinding;
    public final int kind;

    public PlateCallback(PlateInputAdapter adapter, InputView inputView, CarPlateBinding binding, int kind) {
        this(adapter, inputView, binding, null, null, null, kind);
    }

    public PlateCallback(PlateInputAdapter adapter, InputView inputView, MotorPlateBinding2 binding, int kind) {
        this(adapter, inputView, null, null, null, binding, kind);
    }

    public PlateCallback(BaseActivity activity, PlateCallback onPlateChanged, MotorPlateBinding2 binding, int kind) {
        this(null, null, null, activity, onPlateChanged, binding, kind);
    }

    private PlateCallback(PlateInputAdapter adapter, InputView inputView, CarPlateBinding binding, BaseActivity activity, PlateCallback onPlateChanged, MotorPlateBinding2 motorBinding, int kind) {
        this.adapter = adapter;
        this.inputView = inputView;
        this.binding = binding;
        this.activity = activity;
        this.onPlateChanged = onPlateChanged;
        this.motorBinding = motorBinding;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object changed) {
        if (kind == 9) {
            boolean isValid = (Boolean) changed;
            for (Object next : adapter.textWatchers) {
                InputTextChanges config = (InputTextChanges) next;
                if (config.getInputViewType() == inputView.getInputViewType()) {
                    kotlin.jvm.functions.Function1 afterTextChangedCallback = config.getAfterTextChangedCallback();
                    if (afterTextChangedCallback != null) {
                        String plateText = "";
                        if (isValid) {
                            String currentText = MotorPlateUtils.getPlateText(motorBinding);
                            if (currentText != null) {
                                plateText = currentText;
                            }
                        }
                        afterTextChangedCallback.invoke(plateText);
                    }
                    break;
                }
            }
            return Unit.INSTANCE;
        }
        if (kind == 12) {
            String text = (String) changed;
            // The keyboard is hidden only when the text is exactly 5 characters long. Shorter
            // or longer text leaves it open.
            if (text.length() == 5) {
                activity.hideKeyboard(null);
            }
            onPlateChanged.invoke(MotorPlateUtils.getPlateValue(motorBinding));
            return Unit.INSTANCE;
        }
        String text = PlateUtils.isPlateComplete(binding) ? PlateUtils.toPlateString(binding) : "";
        inputView.setValue(text);
        for (Object next : adapter.textWatchers) {
            InputTextChanges watcher = (InputTextChanges) next;
            if (watcher.getInputViewType() == inputView.getInputViewType()) {
                watcher.getAfterTextChangedCallback().invoke(text);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
