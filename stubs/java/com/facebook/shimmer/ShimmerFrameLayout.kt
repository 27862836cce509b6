// Stand-in for Facebook's Shimmer library (com.facebook.shimmer:shimmer), which the registry doesn't
// serve: the loading placeholder frame of the home screen. It keeps whether the shimmer runs; no
// animation is drawn.
package com.facebook.shimmer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ShimmerFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var isShimmerStarted = false
        private set
    var isShimmerVisible = true
        private set

    fun showShimmer(startShimmer: Boolean) {
        isShimmerVisible = true
        if (startShimmer) isShimmerStarted = true
    }

    fun hideShimmer() {
        isShimmerStarted = false
        isShimmerVisible = false
    }
}
