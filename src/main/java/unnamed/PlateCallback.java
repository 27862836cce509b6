package unnamed;

import kotlin.Unit;

/**
 * Hears a change of a plate input row. Whatever it is handed, it reads the plate back: a complete
 * plate gives its text, a partial one an empty string, which becomes the input's value and goes
 * to the first watcher of the input's type.
 */
public final class PlateCallback implements OneArgFunction {
    public final PlateInputAdapter adapter;
    public final InputView inputView;
    public final CarPlateBinding binding;
    public final int kind;

    public PlateCallback(PlateInputAdapter adapter, InputView inputView, CarPlateBinding binding, int kind) {
        this.adapter = adapter;
        this.inputView = inputView;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object changed) {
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
