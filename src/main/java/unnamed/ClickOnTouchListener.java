/*
 * Forwards a touch release on a watched view as a click on the bound row's root view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a finger lift on the radio button into a click on the row.
 */
public final class ClickOnTouchListener implements View.OnTouchListener {
    public final int kind;
    public final RowTopupInternetPackageBinding holder;

    public ClickOnTouchListener(RowTopupInternetPackageBinding rowTopupInternetPackageBinding, int kind) {
        this.kind = kind;
        this.holder = rowTopupInternetPackageBinding;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // action 1 is MotionEvent.ACTION_UP
        switch (this.kind) {
            // Both branches behave the same; kind only selects between them.
            case 0:
                if (motionEvent.getAction() == 1) {
                    this.holder.root.performClick();
                }
                // Returning true consumes every touch event, so the touched view's own touch
                // handling does not run for down, move or release.
                return true;
            default:
                if (motionEvent.getAction() == 1) {
                    this.holder.root.performClick();
                }
                return true;
        }
    }
}
