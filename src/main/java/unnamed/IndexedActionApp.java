package unnamed;

import ir.elrira.ghabzino.ui.customView.MonitoringEditText;

import kotlin.Unit;

/**
 * IndexedAction's index 19, moved out of that merged class (the rest stands in IndexedAction.java):
 * MonitoringEditText's default paste callback, which takes the pasted text and does nothing with it.
 */
public final class IndexedActionApp implements OneArgFunction {
    @Override
    public final Object invoke(Object obj) {
        String pastedText = (String) obj;
        int defaultValue = MonitoringEditText.DEFAULT_VALUE;
        pastedText.getClass();
        return Unit.INSTANCE;
    }
}
