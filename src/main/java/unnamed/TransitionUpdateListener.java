/*
 * Animator update listener that linearly interpolates a progress value and an alpha from the
 * animation's fraction and pushes both to the owner on each frame.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class TransitionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final TransitionHolder owner;
   public final float startValue;
   public final float valueRange;
   public final float startAlpha;
   public final float alphaRange;

   public TransitionUpdateListener(TransitionHolder owner, float startValue, float valueRange, float startAlpha, float alphaRange) {
      this.owner = owner;
      this.startValue = startValue;
      this.valueRange = valueRange;
      this.startAlpha = startAlpha;
      this.alphaRange = alphaRange;
   }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Example: start 0.2 and range 0.6 at fraction 0.5 give progress 0.5. A negative range
        // runs the value downward.
        float progress = startValue + (animator.getAnimatedFraction() * valueRange);
        float alpha = startAlpha + (animator.getAnimatedFraction() * alphaRange);
        TransitionHolder owner = this.owner;
        // Progress goes to the owner and alpha to the owner's view, both from the same fraction,
        // so they stay in step.
        owner.setProgress(progress);
        owner.view.setAlpha(alpha);
    }
}
