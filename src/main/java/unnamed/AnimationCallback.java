/*
 * One animation listener serves three kinds of owner, chosen by type: 0 for a
 * FixedSwipeRefreshLayout, 1 for a SwipeRefreshLayout and any other value for a WhyGoogleFragment.
 * Each branch casts target without checking, so it must match the type. For the fragment, the UI
 * is locked when the animation starts and unlocked, then notified, when it ends. The layout
 * branches act only at the end.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ir.elrira.ghabzino.ui.customView.FixedSwipeRefreshLayout;
import ir.elrira.ghabzino.ui.fragment.history.HistoryFragment;
import ir.elrira.whygoogle.fragment.WhyGoogleFragment;

public final class AnimationCallback implements Animation.AnimationListener {
   public final int type;
   public final Object target;

   public AnimationCallback(int type, Object target) {
      super();
      this.type = type;
      this.target = target;
   }

   private final void repeatRefreshAnimation(Animation animation) {
   }

   private final void repeatScaleDownAnimation(Animation animation) {
   }

   private final void repeatFragmentAnimation(Animation animation) {
   }

   private final void startRefreshAnimation(Animation animation) {
   }

   private final void startScaleDownAnimation(Animation animation) {
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      switch(this.type) {
      case 0:
         FixedSwipeRefreshLayout layout = (FixedSwipeRefreshLayout)this.target;
         // When c is set, the drawable w0 is made fully opaque (255) and started. The fragment
         // refresh runs only if B0 is also set and b is non-null, and q0's top is then stored in
         // u. Otherwise the layout's l() runs.
         if (layout.c) {
            layout.w0.setAlpha(255);
            layout.w0.start();
            if (layout.B0 && layout.b != null) {
               // b must be a HistoryRefreshListener here, or the cast throws.
               HistoryFragment.refreshPaymentHistory(((HistoryRefreshListener)layout.b).fragment);
            }

            layout.u = layout.q0.getTop();
         } else {
            layout.l();
         }

         return;
      case 1:
         SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout)this.target;
         // A new 150 ms SwipeAnimation is started on q0. q0's listener and current animation are
         // cleared first, so the new animation starts with no listener attached.
         swipeLayout.y0 = new SwipeAnimation(swipeLayout, 1);
         swipeLayout.y0.setDuration(150L);
         ProgressCircleView circleView = swipeLayout.q0;
         circleView.animationListener = null;
         circleView.clearAnimation();
         swipeLayout.q0.startAnimation(swipeLayout.y0);
         return;
      default:
         // Covers type 2 and every other value not matched above.
         WhyGoogleFragment fragment = (WhyGoogleFragment)this.target;
         fragment.unLockUI();
         fragment.onEnterAnimationEnded();
      }
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
      // Every type does nothing on repeat.
      switch(this.type) {
      case 0:
      case 1:
      case 2:
      default:
      }
   }

   @Override
   public void onAnimationStart(Animation animation) {
      switch(this.type) {
      // Types 0 and 1 ignore the start. Every other type locks the fragment UI until
      // onAnimationEnd unlocks it.
      case 0:
      case 1:
         return;
      case 2:
      default:
         WhyGoogleFragment fragment = (WhyGoogleFragment)this.target;
         fragment.lockUI();
      }
   }
}
