/*
 * Click handler for a multi-select bottom sheet: action 0 calls the sheet's apply handler, and any
 * other action value calls its clear handler, each given the sheet and the clicked view.
 */
package unnamed;

import android.view.View;

import ir.elrira.ghabzino.ui.bottomSheet.MultiSelectCheckBoxBottomSheet;

public final class SheetClickListener implements View.OnClickListener {

    public final int action;
    public final MultiSelectCheckBoxBottomSheet sheet;

    public SheetClickListener(MultiSelectCheckBoxBottomSheet multiSelectCheckBoxBottomSheet, int i) {
        this.action = i;
        this.sheet = multiSelectCheckBoxBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MultiSelectCheckBoxBottomSheet.onApplyClicked(this.sheet, view);
                return;
            default:
                MultiSelectCheckBoxBottomSheet.onClearClicked(this.sheet, view);
                return;
        }
    }
}
