/*
 * Interpolates keyframe values of one of three kinds set at construction: gradients (0), PointF
 * (1) or PointValue (2). Each kind reuses one output object created in the constructor. Any result
 * not supplied by valueCallback is therefore the same instance, overwritten by the next call.
 * Gradients interpolate each stop's position and color. PointF allows separate x and y progress,
 * and PointValue uses one progress for both axes. Missing endpoints, or gradients with unequal
 * stop counts, log a message and yield null.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class PointKeyframeInterpolator extends BaseKeyframeAnimation {

   /**
    * Single reused output object; for gradients it is sized to the longest start gradient so any
    * keyframe's stops fit.
    */
   public final Object type;
   public final int caches;

   public PointKeyframeInterpolator(List keyframes, int kind) {
      super(keyframes);
      this.caches = kind;

      int index;
      switch(kind) {
      case 1:
         this.type = new PointF();
         break;
      case 2:
         this.type = new PointValue();
         break;
      default:
         // Scans start values only and skips null ones; an empty keyframe list yields zero-length
         // arrays.
         int maxSize = 0;

         for(index = 0; index < keyframes.size(); ++index) {
            GradientColor color = (GradientColor)((Keyframe)keyframes.get(index)).startValue;
            if(color != null) {
               maxSize = Math.max(maxSize, color.colors.length);
            }
         }

         this.type = new GradientColor(new float[maxSize], new int[maxSize]);
      }

   }

   @Override
   public Object getValue(Keyframe keyframe, float progress) {
      int caches = this.caches;
      Object value = this.type;

      switch(caches) {
      case 0:
         GradientColor keyStart = (GradientColor)keyframe.startValue;
         GradientColor keyLast = (GradientColor)keyframe.endValue;
         GradientColor gradientColor = (GradientColor)value;
         int[] colors = gradientColor.colors;
         float[] positions = gradientColor.positions;
         // Equal endpoints, or progress at or beyond 0 or 1, copy an endpoint instead of
         // interpolating. For example, progress -0.2 copies the start gradient.
         if(keyStart.equals(keyLast)) {
            gradientColor.copyFrom(keyStart);
         } else if(progress <= 0.0F) {
            gradientColor.copyFrom(keyStart);
         } else if(progress >= 1.0F) {
            gradientColor.copyFrom(keyLast);
         } else {
            int[] colorsStart = keyStart.colors;
            int[] colorsEnd = keyLast.colors;
            StringBuilder tempStringBuilder;
            // Stops cannot be paired when the counts differ, so a warning is logged and null is
            // returned for the caller to handle.
            if(colorsStart.length != colorsEnd.length) {
               tempStringBuilder = new StringBuilder();
               tempStringBuilder.append("Cannot interpolate between gradients. Lengths vary (");
               tempStringBuilder.append(keyStart.colors.length);
               tempStringBuilder.append(" vs ");
               tempStringBuilder.append(keyLast.colors.length);
               tempStringBuilder.append(")");
               Errors.warning(tempStringBuilder.toString());
               return null;
            }
            int index = 0;
            while (true) {
               // Example: with 3 stops and arrays of size 5, slots 3 and 4 repeat stop 2's new
               // position and color, so values left from an earlier, longer gradient are
               // overwritten.
               if (index >= keyStart.colors.length) {
                  // pad the remaining slots with the last interpolated stop
                  for (int fillIndex = keyStart.colors.length; fillIndex < positions.length; fillIndex++){
                     positions[fillIndex] = positions[keyStart.colors.length - 1];
                     colors[fillIndex] = colors[keyStart.colors.length - 1];
                  }
                  break;
               }
               // Example: stop positions 0.2 and 0.6 at progress 0.5 give 0.4.
               positions[index] = MathUtils.lerp(keyStart.positions[index], keyLast.positions[index], progress);
               colors[index] = ColorInterpolation.lerp(keyStart.colors[index], progress, keyLast.colors[index]);
               index++;
            }
         }
         value = (Object)gradientColor;
         break;
      case 1:
         // The PointF kind uses the same progress on both axes here.
         value = (Object)this.interpolatePoint(keyframe, progress, progress, progress);
         break;
      default:
         PointValue point = (PointValue)value;
         if(keyframe.startValue != null && keyframe.endValue != null) {
            PointValue start = (PointValue)keyframe.startValue;
            PointValue end = (PointValue)keyframe.endValue;
            // A non-null callback result replaces interpolation and is returned as is, leaving the
            // shared point untouched.
            if(this.valueCallback != null) {
               PointValue callbackValue = (PointValue)this.valueCallback.resolve(keyframe.startFrame, keyframe.endFrame, start, end, progress, this.getInterpolatedProgress(), this.progress);
               if(callbackValue != null) {
                  value = (Object)callbackValue;
                  break;
               }
            }

            float x = MathUtils.lerp(start.x, end.x, progress);
            float y = MathUtils.lerp(start.y, end.y, progress);
            point.x = x;
            point.y = y;
            return point;
         }

         Errors.error("Missing values for keyframe.");
         value = null;
      }

      return value;
   }

   @Override
   public Object getValue(Keyframe keyframe, float progress, float xProgress, float yProgress) {
      // Only the PointF kind uses separate x and y progress; other kinds defer to the base class.
      return this.caches != 1?super.getValue(keyframe, progress, xProgress, yProgress):this.interpolatePoint(keyframe, progress, xProgress, yProgress);
   }

   public PointF interpolatePoint(Keyframe keyframe, float progress, float xProgress, float yProgress) {
      PointF point = (PointF)this.type;
      Object startValue = keyframe.startValue;
      if(startValue != null) {
         Object endValue = keyframe.endValue;
         if(endValue != null) {
            PointF start = (PointF)startValue;
            PointF end = (PointF)endValue;
            ValueCallback callback = this.valueCallback;
            if(callback != null) {
               PointF callbackValue = (PointF)callback.resolve(keyframe.startFrame, keyframe.endFrame, start, end, progress, this.getInterpolatedProgress(), this.progress);
               if(callbackValue != null) {
                  return callbackValue;
               }
            }
            float startX = start.x;
            // Each axis uses its own progress value, and the result is written into the shared
            // PointF.
            float x = ArithmeticUtils.scaleAdd(end.x, startX, xProgress, startX);
            float startY = start.y;
            point.set(x, ArithmeticUtils.scaleAdd(end.y, startY, yProgress, startY));
            return point;
         }
      }
      Errors.error("Missing values for keyframe.");
      return null;
   }
}
