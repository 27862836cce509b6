/*
 * Runs a deferred call on an animated drawable: kind 0 calls playAnimation, and any other kind
 * calls resumeAnimation.
 */
package unnamed;

public final class DeferredInvoker implements LazyTask {
    public final int kind;
    public final AnimatedDrawable target;

    public DeferredInvoker(AnimatedDrawable animatedDrawable, int i) {
        this.kind = i;
        this.target = animatedDrawable;
    }

    @Override
    public final void run() {
        int i = this.kind;
        AnimatedDrawable animatedDrawable = this.target;
        switch (i) {
            case 0:
                animatedDrawable.playAnimation();
                return;
            default:
                animatedDrawable.resumeAnimation();
                return;
        }
    }
}
