/*
 * Reports the height a view took in its last measure pass, with special handling for hidden views
 * and ScrollViews.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;

public final class ViewHeightMeasurer {
    public View view;
    public boolean enabled;
    public int offset;

    public final int measureHeight() {
        View target = this.view;
        // 8 is View.GONE, and a gone view counts as zero height.
        if(target.getVisibility() == 8) {
            return 0;
        }
        if(target instanceof ScrollView) {
            int padding = ((ScrollView)target).getPaddingBottom() + ((ScrollView)target).getPaddingTop();
            // A ScrollView reports the full content height: its first child's measured height plus
            // top and bottom padding, for example 1200 + 16 + 16 = 1232.
            return ((ScrollView)target).getChildAt(0).getMeasuredHeight() + padding;
        }
        return target.getMeasuredHeight();
    }
}
