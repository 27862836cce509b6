/*
 * Applies a progress value to an animated drawable host in one of three ways, chosen by variant.
 * Variant 0 sets the animator's maximum frame from the value and keeps its minimum, variant 1 sets
 * the current frame, and other variants call setProgress directly. Variants 0 and 1 need the
 * host's composition for its frame bounds. When the composition is missing, they queue an
 * identical task on the host's pending list and return.
 */
package unnamed;

public final class ProgressUpdateTask implements PendingTask {
    public final int variant;
    public final AnimatedDrawableHost host;
    public final float value;

    public ProgressUpdateTask(AnimatedDrawableHost host, float f, int i) {
        this.variant = i;
        this.host = host;
        this.value = f;
    }

    @Override
    public final void run() {
        int i = this.variant;
        float f = this.value;
        AnimatedDrawableHost host = this.host;
        switch (i) {
            case 0:
                AnimationComposition composition = host.composition;
                if (composition == null) {
                    // Not loaded yet: retry once the composition is set.
                    host.pendingTasks.add(new ProgressUpdateTask(host, f, 0));
                    return;
                }
                FrameAnimator animator = host.animator;
                // The frame is interpolated between the composition's start and end frames using
                // the stored value.
                float frame = MathUtil.lerp(composition.startFrame, composition.endFrame, f);
                animator.setFrameRange(animator.minFrame, frame);
                return;
            case 1:
                AnimationComposition frameComposition = host.composition;
                if (frameComposition == null) {
                    host.pendingTasks.add(new ProgressUpdateTask(host, f, 1));
                    return;
                } else {
                    // The int cast truncates toward zero, so a positive fractional frame such as
                    // 29.7 becomes 29.
                    host.setFrame((int) MathUtil.lerp(frameComposition.startFrame, frameComposition.endFrame, f));
                    return;
                }
            default:
                // This variant needs no composition, so it never queues a retry.
                host.setProgress(f);
                return;
        }
    }
}
