/*
 * Runnable that clears the delegate's update-pending flag for kind 0 and, for any other kind, runs
 * setup on the delegate's mode manager.
 */
package unnamed;

public final class ControllerRunnable implements Runnable{

    public final int kind;
    public final DelegateCallback target;

    public ControllerRunnable(final DelegateCallback target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default -> {
                final ActivityDelegate delegate = this.target.delegate;
                SetupBase manager;
                // The manager is created lazily and stored on the delegate, so later runs reuse
                // the same manager and call setup on it again.
                if ((manager = delegate.modeManager) == null) {
                    manager = (delegate.modeManager = new DefaultModeManager());
                }
                manager.setup();
            }
            case 0 -> this.target.delegate.updatePending = false;
        }
    }
}
