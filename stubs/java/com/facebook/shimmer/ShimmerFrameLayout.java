// Stand-in for Facebook's Shimmer library (com.facebook.shimmer:shimmer), which the registry doesn't
// serve: the loading placeholder frame of the home screen. It keeps whether the shimmer runs; no
// animation is drawn.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    private boolean shimmerStarted;
    private boolean shimmerVisible = true;

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showShimmer(boolean startShimmer) {
        shimmerVisible = true;
        if (startShimmer) shimmerStarted = true;
    }

    public void hideShimmer() {
        shimmerStarted = false;
        shimmerVisible = false;
    }

    public boolean isShimmerStarted() {
        return shimmerStarted;
    }

    public boolean isShimmerVisible() {
        return shimmerVisible;
    }
}
