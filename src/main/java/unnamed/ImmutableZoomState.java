/*
 * Value object holding a zoom ratio, its maximum and minimum, and a linear zoom value; equality,
 * hashing and the string form all use all four floats.
 */
package unnamed;

public final class ImmutableZoomState {
   public final float zoomRatio;
   public final float maxZoomRatio;
   public final float minZoomRatio;
   public final float linearZoom;

   public ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (o instanceof ImmutableZoomState) {
         ImmutableZoomState other = (ImmutableZoomState)o;
         // floatToIntBits makes NaN equal to itself and tells 0.0f apart from -0.0f, unlike ==, so
         // equals stays consistent with hashCode.
         if (Float.floatToIntBits(zoomRatio) == Float.floatToIntBits(other.zoomRatio) && Float.floatToIntBits(maxZoomRatio) == Float.floatToIntBits(other.maxZoomRatio) && Float.floatToIntBits(minZoomRatio) == Float.floatToIntBits(other.minZoomRatio) && Float.floatToIntBits(linearZoom) == Float.floatToIntBits(other.linearZoom)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Starts from the zoom ratio bits, XORs in 1000003, then folds in each later field in
      // declaration order as hash * 1000003 ^ bits; int overflow wraps silently.
      int hash = (int)Float.floatToIntBits(zoomRatio);
      hash = (hash ^ 1000003) * 1000003 ^ (int)Float.floatToIntBits(maxZoomRatio);
      return ((hash * 1000003 ^ (int)Float.floatToIntBits(minZoomRatio)) * 1000003 ^ (int)Float.floatToIntBits(linearZoom));
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ImmutableZoomState{zoomRatio=");
      builder.append(zoomRatio);
      builder.append(", maxZoomRatio=");
      builder.append(maxZoomRatio);
      builder.append(", minZoomRatio=");
      builder.append(minZoomRatio);
      builder.append(", linearZoom=");
      builder.append(linearZoom);
      builder.append("}");
      return builder.toString();
   }
}
