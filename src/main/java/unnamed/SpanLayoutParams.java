/*
 * Layout params for a child view that add a spanInfo slot to RecyclerLayoutParams. Each
 * constructor only passes its arguments to the matching superclass constructor, so spanInfo stays
 * null until it is set.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class SpanLayoutParams extends RecyclerLayoutParams {
  public SpanInfo spanInfo;
  
  public SpanLayoutParams(int paramInt1, int paramInt2) {
    super(paramInt1, paramInt2);
  }
  
  public SpanLayoutParams(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
  }
  
  public SpanLayoutParams(ViewGroup.LayoutParams paramLayoutParams) {
    super(paramLayoutParams);
  }
  
  public SpanLayoutParams(ViewGroup.MarginLayoutParams paramMarginLayoutParams) {
    super(paramMarginLayoutParams);
  }
}
