package unnamed;

import kotlin.Unit;

/**
 * A tap on one of an input row's actions, handed to the input list's callbacks with the row's
 * input: kinds 0, 2, 5, 6 and 7 (the scanner, the icon button and the contacts button) go to
 * onCardClick, kinds 1 and 4 (the end icon) to onValueChange, kinds 3 and 8 (the start icon) to
 * onSpinnerSelect.
 */
public final class InputActionCallback implements Thunk {
    public final PlateInputAdapter adapter;
    public final InputView inputView;
    public final int kind;

    public InputActionCallback(PlateInputAdapter adapter, InputView inputView, int kind) {
        this.adapter = adapter;
        this.inputView = inputView;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
            case 4:
                adapter.onValueChange.invoke(inputView);
                break;
            case 3:
            case 8:
                adapter.onSpinnerSelect.invoke(inputView);
                break;
            default:
                adapter.onCardClick.invoke(inputView);
        }
        return Unit.INSTANCE;
    }
}
