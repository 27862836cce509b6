/*
 * Swaps two text views around an animation and records the controller's new state. At start the
 * incoming view becomes visible but fully transparent. At end the state is stored, the running
 * animator is cleared, the outgoing view is hidden and the incoming view returns to full opacity
 * at zero offset.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

public final class ViewSwitchAnimatorListener extends AnimatorListenerAdapter {
   public final IndicatorController owner;
   public final int targetState;
   public final TextView hideView;
   public final int mode;
   public final TextView showView;

   public ViewSwitchAnimatorListener(IndicatorController owner, int targetState, TextView hideView, int mode, TextView showView) {
      this.owner = owner;
      this.targetState = targetState;
      this.hideView = hideView;
      this.mode = mode;
      this.showView = showView;
   }

   public void onAnimationEnd(Animator animator) {
      IndicatorController controller = this.owner;
      // The controller's state and animator change first, even when both views are null.
      controller.currentState = this.targetState;
      controller.runningAnimator = null;
      TextView view = this.hideView;
      if (view != null) {
         // The value 4 is View.INVISIBLE, so the hidden view keeps its layout space.
         view.setVisibility(4);
         // In mode 1 the controller's error text is also cleared once the view is hidden.
         if (this.mode == 1) {
            TextView errorView = controller.errorView;
            if (errorView != null) {
               errorView.setText(null);
            }
         }
      }

      view = this.showView;
      if (view != null) {
         // Resetting translation and alpha leaves the shown view at its resting place, fully
         // opaque, whatever values the animation ended on.
         view.setTranslationY(0.0F);
         view.setAlpha(1.0F);
      }

   }

   public void onAnimationStart(Animator animator) {
      TextView view = this.showView;
      if (view != null) {
         // The value 0 is View.VISIBLE; alpha starts at 0 so the animation can fade the view in.
         view.setVisibility(0);
         view.setAlpha(0.0F);
      }

   }
}
