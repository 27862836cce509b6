package ir.elrira.ghabzino.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Convenience helper to configure a [RecyclerView] with a custom [FlexboxLayoutManager].
 */
fun RecyclerView.setupFlexboxLayout(onLayoutCompleted: (() -> Unit)? = null) {
    // Touches are not split across children, so a multi-touch gesture goes to a single item.
    setMotionEventSplittingEnabled(false)
    layoutManager = object : FlexboxLayoutManager(context) {
        // The callback can run on every real layout pass, not just once.
        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            super.onLayoutChildren(recycler, state)
            // Notify only after a real layout pass, not a pre-layout one
            if (!(state?.isPreLayout ?: true))
                onLayoutCompleted?.invoke()
        }

        init {
            setFlexDirection(0)
            setFlexWrap(1)
            setJustifyContent(2)
            setAlignItems(2)
        }
    }
}
