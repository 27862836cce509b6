/*
 * Shrinks a view toward its bottom edge as back-gesture progress grows, and animates it back to
 * full size. applyProgress turns interpolated progress into a scale loss capped by two dimension
 * resources, then counter-scales each child vertically. createRestoreAnimator returns every scale
 * that applyProgress touched to 1 with an ease-out.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

public final class BottomContainerBackAnimator extends BackAnimator {
   public final float bottomMaxScaleXDistance;
   public final float bottomMaxScaleYDistance;

   public BottomContainerBackAnimator(View view) {
      super(view);
      Resources resources = view.getResources();
      // Maximum shrink in pixels on each axis, read once; applyProgress divides these by the
      // current size to get a scale fraction.
      this.bottomMaxScaleXDistance = resources.getDimension(dimen.m3_back_progress_bottom_container_max_scale_x_distance);
      this.bottomMaxScaleYDistance = resources.getDimension(dimen.m3_back_progress_bottom_container_max_scale_y_distance);
   }

   public final AnimatorSet createRestoreAnimator() {
      AnimatorSet set = new AnimatorSet();
      Property scaleX = View.SCALE_X;
      float[] values = new float[]{1.0F};
      View view = this.view;
      set.playTogether(ObjectAnimator.ofFloat(view, scaleX, values), ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.0F}));
      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;

         for(int i = 0; i < group.getChildCount(); ++i) {
            set.playTogether(ObjectAnimator.ofFloat(group.getChildAt(i), View.SCALE_Y, new float[]{1.0F}));
         }
      }

      set.setInterpolator(new EaseOutInterpolator(1));
      return set;
   }

   public final void applyProgress(float progress) {
      float interpolated = this.interpolator.getInterpolation(progress);
      View view = this.view;
      float width = (float)view.getWidth();
      float height = (float)view.getHeight();
      // A view that is not yet laid out has zero width or height; skipping it avoids a division by
      // zero.
      if (width > 0.0F && height > 0.0F) {
         float maxScaleXDelta = this.bottomMaxScaleXDistance / width;
         float maxScaleYDelta = this.bottomMaxScaleYDistance / height;
         // Example: width 480, an X distance of 48 and an interpolated value of 0.5 give a maximum
         // delta of 0.1, a delta of 0.05 and a scaleX of 0.95.
         float scaleXDelta = MathUtils.lerp(0.0F, maxScaleXDelta, interpolated);
         float scaleYDelta = MathUtils.lerp(0.0F, maxScaleYDelta, interpolated);
         float scaleX = 1.0F - scaleXDelta;
         float scaleY = 1.0F - scaleYDelta;
         view.setScaleX(scaleX);
         // A pivot at the full height keeps the bottom edge fixed while the top edge moves down.
         view.setPivotY(height);
         view.setScaleY(scaleY);
         if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;

            for(int i = 0; i < group.getChildCount(); ++i) {
               View child = group.getChildAt(i);
               // A pivot at minus the child's top sits at the parent's top edge, so each child
               // scales from the same line as the parent's content.
               child.setPivotY((float)(-child.getTop()));
               // children are counter-scaled so their content keeps the horizontal proportions
               float childScaleY;
               if (scaleY != 0.0F) {
                  childScaleY = scaleX / scaleY;
               } else {
                  childScaleY = 1.0F;
               }

               child.setScaleY(childScaleY);
            }
         }
      }

   }
}
