/*
 * One-argument callbacks for a rating sheet, paired by kind. Kinds 1 and 3 configure an ApiCall by
 * putting a new callback of kind 0 or 2 on it. Kinds 0 and 2 are those callbacks: they take
 * navigation info, read its parameters, clear the sheet's later-report flag and dismiss the sheet.
 * Every branch returns c16.a.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ir.elrira.ghabzino.ui.bottomSheet.RateBottomSheet;

public final class RateSheetAction extends Lambda<Object> implements Function1<Object, Object> {
    public final RateBottomSheet sheet;
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ArgumentInfo navigate = (ArgumentInfo) obj;
                NavParameters navParameters = navigate.navParameters;
                Void navParams = (Void) (navParameters != null ? navParameters.getParameters() : null);
                // The flag is cleared before dismiss() runs, so anything read during dismissal
                // already sees false.
                this.sheet.shouldReportLaterEvent = false;
                this.sheet.dismiss();
                return c16.a;
            case 1:
                ApiCall showDialog = (ApiCall) obj;
                // Kind 1 pairs with kind 0, and the default branch pairs with kind 2.
                showDialog.callback = new RateSheetAction(this.sheet, 0);
                return c16.a;
            case 2:
                ArgumentInfo navigate2 = (ArgumentInfo) obj;
                NavParameters navParameters2 = navigate2.navParameters;
                Void navParams2 = (Void) (navParameters2 != null ? navParameters2.getParameters() : null);
                this.sheet.shouldReportLaterEvent = false;
                this.sheet.dismiss();
                return c16.a;
            // Any kind other than 0, 1 or 2 lands here, so only 3 is meant as a setup kind.
            default:
                ApiCall showDialog2 = (ApiCall) obj;
                showDialog2.callback = new RateSheetAction(this.sheet, 2);
                return c16.a;
        }
    }

    public RateSheetAction(RateBottomSheet rateBottomSheet, int i) {
        // Kotlin's Lambda takes the arity, and 1 matches the single invoke argument.
        super(1);
        this.kind = i;
        this.sheet = rateBottomSheet;
    }
}
