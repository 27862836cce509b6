/*
 * Base for axis helpers that measure child views and offset them along one layout axis; subclasses
 * supply every measurement. The constructor taking h starts offset at Integer.MIN_VALUE with a
 * Rect as scratch, while the LayoutHost constructor starts it at 0 with a LayoutScratch.
 * createForOrientation builds the helper for axis 0 or 1.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public abstract class OrientationHelper {
  /**
   * Compared against getTotalSpace; Integer.MIN_VALUE marks it as unset.
   */
  public int offset;
  public final Object tmp;
  public final Object layout;
  
  public OrientationHelper(androidx.recyclerview.widget.h paramLayout) {
    this.offset = Integer.MIN_VALUE;
    this.tmp = new Rect();
    this.layout = paramLayout;
  }
  
  public OrientationHelper(LayoutHost paramLayoutHost) {
    this.offset = 0;
    this.tmp = new LayoutScratch();
    this.layout = paramLayoutHost;
  }
  
  public abstract int getDecoratedEnd(View paramView);
  
  public abstract int getDecoratedMeasurement(View paramView);
  
  public abstract int getDecoratedMeasurementInOther(View paramView);
  
  public abstract int getDecoratedStart(View paramView);
  
  public abstract int getEndAfterPadding();
  
  public abstract int getEndPadding();
  
  public abstract int getEndPosition();
  
  public abstract int getStartAfterPadding();
  
  public abstract int getStartPadding();
  
  public abstract int getStartPosition();
  
  public abstract int getTotalSpace();
  
  public int getTotalSpaceChange() {
    // An unset offset gives a change of 0; otherwise, e.g. total space 500 and offset 420 gives
    // 80.
    if (Integer.MIN_VALUE == this.offset)
      return 0; 
    return getTotalSpace() - this.offset;
  }
  
  public abstract int getTransformedEnd(View paramView);
  
  public abstract int getTransformedStart(View paramView);
  
  public abstract void offsetChildren(int paramInt);
  
  public static OrientationHelper createForOrientation(androidx.recyclerview.widget.h paramLayout, int paramInt) {
    // Orientations 0 and 1 each get an AxisOrientationHelper for that axis; any other value is
    // reported as invalid and null is returned, so callers must pass 0 or 1.
    if (paramInt != 0) {
      if (paramInt == 1) {
        return new AxisOrientationHelper(paramLayout, 1);
      } 
      Errors.report("invalid orientation");
      return null;
    } 
    return new AxisOrientationHelper(paramLayout, 0);
  }
}
