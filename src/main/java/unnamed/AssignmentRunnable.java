/*
 * A deferred assignment on a ViewState: mode 0 copies pendingValue into currentValue, and every
 * other mode clears pendingValue to null.
 */
package unnamed;

public final class AssignmentRunnable implements Runnable {
    public final int mode;
    public final ViewState target;

    public AssignmentRunnable(ViewState viewState, int i) {
        this.mode = i;
        this.target = viewState;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ViewState viewState = this.target;
                viewState.currentValue = viewState.pendingValue;
                return;
            // Modes 1 and above, and negative modes, all end here.
            default:
                this.target.pendingValue = null;
                return;
        }
    }
}
