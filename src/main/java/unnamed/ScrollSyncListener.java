/*
 * A list scroll listener that, on every onScroll callback, passes the scrolled list and the two
 * stored views to ScrollSynchronizer.syncViews; scroll-state changes are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

public final class ScrollSyncListener implements android.widget.AbsListView.OnScrollListener {

    public final View firstView;
    public final View secondView;

    public ScrollSyncListener(final View firstView, final View secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // Only the list view is passed on; the first visible item index and the item counts are
        // not used.
        ScrollSynchronizer.syncViews(view, firstView, secondView);
    }

    @Override
    public final void onScrollStateChanged(final AbsListView view, final int scrollState) {

    }
}
