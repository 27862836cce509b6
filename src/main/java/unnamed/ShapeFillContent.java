/*
 * Draws one filled shape for an animated vector layer. The path contents that come after it are
 * merged into one Path and filled with an animated color and opacity, plus an optional color
 * filter and optional blur. The constructor creates keyframe animations from the fill data,
 * registers this object as their update listener and adds them to the host. Any animation update
 * therefore calls onInvalidated, and the drawable redraws. setContents must run before draw or
 * getBounds, because both rebuild the Path from the collected paths each time.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeFillContent implements LayerDrawer, DrawingContent, KeyPathElement {
   public final boolean hidden;
   public final Path path;
   public final FillPaint paint;
   /**
    * Path contents gathered by setContents; they are merged into path on every draw and bounds
    * query.
    */
   public final ArrayList paths;
   public final KeyframeValueInterpolator colorAnimation;
   public ValueCallbackAnimation colorFilterAnimation;
   public final AnimationHost host;
   public final KeyframeValueInterpolator opacityAnimation;
   public ValueAnimation blurAnimation;
   public final String name;
   /**
    * Radius used on the previous draw, so an unchanged radius skips creating or setting a mask
    * filter.
    */
   public float lastBlurRadius;
   public final DrawableHost drawable;

   public ShapeFillContent(DrawableHost drawable, AnimationHost host, ShapeFillData data) {
      this.paint = new FillPaint(1, 0);
      this.path = new Path();
      this.paths = new ArrayList();
      this.host = host;
      this.name = data.name;
      this.hidden = data.hidden;
      this.drawable = drawable;
      if(host.getBlurEffect() != null) {
         this.blurAnimation = ((BlurEffect)host.getBlurEffect().blurriness).createAnimation();
         this.blurAnimation.addUpdateListener(this);
         host.addAnimation(this.blurAnimation);
      }

      AnimatableValue color = data.color;
      AnimatableValue alpha = data.opacity;
      // Without a color, neither the color nor the opacity animation exists, and the fill type is
      // left at the Path default.
      if(color == null) {
         this.colorAnimation = null;
         this.opacityAnimation = null;
      } else {
         this.path.setFillType(data.fillType);
         this.colorAnimation = (KeyframeValueInterpolator)color.createAnimation();
         this.colorAnimation.addUpdateListener(this);
         host.addAnimation(this.colorAnimation);
         this.opacityAnimation = (KeyframeValueInterpolator)alpha.createAnimation();
         this.opacityAnimation.addUpdateListener(this);
         host.addAnimation(this.opacityAnimation);
      }
   }

   @Override
   public final void onInvalidated() {
      this.drawable.invalidateSelf();
   }

   @Override
   public final void setContents(List contentsBefore, List contentsAfter) {
      // Only PathContent entries from contentsAfter are kept; contentsBefore is not read.
      for(int index = 0; index < contentsAfter.size(); ++index) {
         Content content = (Content)contentsAfter.get(index);
         if(content instanceof PathContent) {
            this.paths.add((PathContent)content);
         }
      }

   }

   @Override
   public final void addValueCallback(EncodeStep callback, Object property) {
      PointF point = LottieProperties.POINT;
      // Identity comparison with boxed constants: 1 selects the color callback and 4 the opacity
      // callback, which relies on Integer.valueOf returning the cached instance for small values.
      if(property == Integer.valueOf(1)) {
         this.colorAnimation.setValueCallback(callback);
      } else if(property == Integer.valueOf(4)) {
         this.opacityAnimation.setValueCallback(callback);
      } else if(property == LottieProperties.COLOR_FILTER) {
         // The earlier filter animation is removed from the host before its replacement is added,
         // so it stops driving updates.
         if(this.colorFilterAnimation != null) {
            this.host.removeAnimation(this.colorFilterAnimation);
         }

         this.colorFilterAnimation = new ValueCallbackAnimation(callback, (Object)null);
         this.colorFilterAnimation.addUpdateListener(this);
         this.host.addAnimation(this.colorFilterAnimation);
      } else if(property == LottieProperties.BLUR_RADIUS) {
         // An existing blur animation just takes the new callback. Otherwise a callback-only
         // animation is created and registered like the others.
         if(this.blurAnimation != null) {
            this.blurAnimation.setValueCallback(callback);
         } else {
            this.blurAnimation = new ValueCallbackAnimation(callback, (Object)null);
            this.blurAnimation.addUpdateListener(this);
            this.host.addAnimation(this.blurAnimation);
         }
      }

   }

   @Override
   public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
      MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
   }

   @Override
   public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
      // Builds the same combined path as draw, transformed by parentMatrix, so the bounds match
      // what is painted.
      this.path.reset();

      for(int index = 0; index < this.paths.size(); ++index) {
         this.path.addPath(((PathContent)this.paths.get(index)).getPath(), parentMatrix);
      }

      this.path.computeBounds(outBounds, false);
      // pad the bounds by one pixel on each side
      outBounds.set(outBounds.left - 1.0F, outBounds.top - 1.0F, outBounds.right + 1.0F, outBounds.bottom + 1.0F);
   }

   @Override
   public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, ShadowParams shadow) {
      if(!this.hidden) {
         // The current keyframe and its progress give the interpolated ARGB color.
         int color = this.colorAnimation.interpolateInt(this.colorAnimation.keyframes.getCurrentKeyframe(), this.colorAnimation.getKeyframeProgress());
         // Opacity is held as a percentage: parentAlpha 200 with opacity 50 gives 0.5 and an alpha
         // of 100.
         float opacity = (float)((Integer)this.opacityAnimation.getValue()).intValue() / 100.0F;
         int alpha = (int)((float)parentAlpha * opacity);
         // clamped alpha in the top byte, RGB from the animated color
         int paintColor = MiscUtils.clamp(alpha) << 24 | color & 16777215;
         this.paint.setColor(paintColor);
         if(this.colorFilterAnimation != null) {
            this.paint.setColorFilter((ColorFilter)this.colorFilterAnimation.getValue());
         }

         float blurRadius = this.lastBlurRadius;
         if(this.blurAnimation != null) {
            blurRadius = (Float)this.blurAnimation.getValue();
            // A radius of 0 removes any blur.
            if(blurRadius == 0.0F) {
               this.paint.setMaskFilter(null);
            } else if(blurRadius != this.lastBlurRadius) {
               BlurMaskFilter blurFilter;
               // The host caches the last filter and its radius, so contents sharing a host reuse
               // one BlurMaskFilter when the radii match. A new filter uses half the radius as its
               // blur radius and replaces the cache.
               if(this.host.blurMaskFilterRadius == blurRadius) {
                  blurFilter = this.host.blurMaskFilter;
               } else {
                  blurFilter = new BlurMaskFilter(blurRadius / 2.0F, BlurMaskFilter.Blur.NORMAL);
                  this.host.blurMaskFilter = blurFilter;
                  this.host.blurMaskFilterRadius = blurRadius;
               }

               this.paint.setMaskFilter(blurFilter);
            }

            this.lastBlurRadius = blurRadius;
         }

         if(shadow != null) {
            // The shadow alpha follows this fill's opacity only, not parentAlpha: opacity 0.5
            // gives 127.
            shadow.applyShadow((int)(255.0F * opacity), this.paint);
         } else {
            this.paint.clearShadowLayer();
         }

         this.path.reset();

         for(int index = 0; index < this.paths.size(); ++index) {
            this.path.addPath(((PathContent)this.paths.get(index)).getPath(), parentMatrix);
         }

         canvas.drawPath(this.path, this.paint);
      }

   }

   @Override
   public final String getName() {
      return this.name;
   }
}
