/*
 * Called with a string, it reads source's numeric value and marks the contact button active only
 * when the value is above threshold. It passes the value to the listener, or null when the value
 * is below threshold.
 */
package unnamed;

public final class ThresholdListener implements OneArgFunction {

   public final ValueInputHolder source;
   public final double threshold;
   public final CallbackRouter listener;

   public ThresholdListener(ValueInputHolder source, double threshold, CallbackRouter listener) {
      this.source = source;
      this.threshold = threshold;
      this.listener = listener;
   }

   @Override
   public Object invoke(Object input) {
      ((String)input).getClass();
      // The input string is only null-checked; the value comes from source.
      double data = ExifTagChecker.getNumericValue(this.source);
      ColorExtensions.setActive((ContactButtonBinding)this.source.binding, data > this.threshold);
      CallbackRouter callback = this.listener;
      c16 unit = c16.a;
      // A value exactly equal to threshold is still sent to the listener but leaves the button
      // inactive, since activation needs a strictly greater value.
      if (data < this.threshold) {
         callback.invoke(null);
         return unit;
      } else {
         callback.invoke(data);
         return unit;
      }
   }
}
