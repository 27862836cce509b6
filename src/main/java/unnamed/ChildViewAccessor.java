/*
 * Gives index-based access to child views, their positions, decorated start edges and the parent's
 * end.
 */
package unnamed;

import android.view.View;

public interface ChildViewAccessor {
    int getChildCount();

    View getChildAt(int index);

    int getPosition(View child);

    int getDecoratedStart(View child);

    int getParentEnd();
}
