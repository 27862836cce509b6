/*
 * Decides, touch by touch, whether a swipe moves this pager or a scrollable view inside the top
 * fragment's content. Each intercepted event first goes through handleInterceptTouchEvent, which
 * finds the scrollable view under the touch with getFirstScrollableChild and then sets
 * isUserInputEnabled and the view parent's disallow-intercept flag; only after that does the base
 * pager make its own intercept decision. initialX and initialY carry the down point from one event
 * to the next. setCurrentItem is a separate path that moves between pages with an animated fake
 * drag.
 */
package ir.elrira.whygoogle.widget

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alirezabdn.whyfinal.widget.NonFinalViewPager2
import ir.elrira.whygoogle.activity.SwipableWhyGoogleActivity
import kotlin.math.abs
import kotlin.math.sign

class RtlSwipeBackContainer(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeablePager(context, attrs) {

    /**
     * These hold the raw point of the last ACTION_DOWN that reached the scrollable branch, and
     * ACTION_MOVE measures dx and dy from it.
     */
    private var initialX: Float = 0.0F
    private var initialY: Float = 0.0F
    private fun canViewScroll(view: View?, orientation: Int, delta: Float): Boolean {
        // Negating the sign turns a finger delta into a scroll direction: a delta of -1.0 asks
        // about direction 1 and a delta of 1.0 asks about direction -1. A null view counts as not
        // scrollable.
        val direction = -delta.sign.toInt()

        return when (orientation) {
            RecyclerView.HORIZONTAL -> view?.canScrollHorizontally(direction) ?: false
            RecyclerView.VERTICAL -> view?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    // By default the search starts at the root view of the top fragment.
    private fun getFirstScrollableChild(
        group: ViewGroup? = (adapter as? SwipableWhyGoogleActivity.WhyGoogleFragmentAdapter)?.fragmentActivity?.topFragment?.mainBinding?.root as? ViewGroup,
        x: Float,
        y: Float
    ): View? {
        group ?: return null
        val orientation: Int = orientation
        // Children are walked from last to first, so a view drawn over its siblings is tested
        // before the views beneath it.
        var i = group.childCount - 1
        while (i >= 0) {
            val child = group.getChildAt(i)
            val childRect: Rect = Rect()
            child.getHitRect(childRect)
            // x comes in mirrored across the pager's width and y as it is; each level hands the
            // point on in the child's own coordinates.
            if (childRect.contains(x.toInt(), y.toInt())) {
                val scrollable = canViewScroll(child, orientation, -1.0f) ||
                    canViewScroll(child, orientation, 1.0f)
                if (scrollable) {
                    return child
                } else if (child is ViewGroup) {
                    // Only a group that cannot scroll is searched further. For example, with
                    // child.left 100 and scrollX 0, an x of 880 becomes 780 inside the child. A
                    // null result moves the search on to the next sibling.
                    val nextScrollableChild = getFirstScrollableChild(
                        child,
                        x - child.left + child.scrollX,
                        y - child.top + child.scrollY
                    )
                    if (nextScrollableChild != null) return nextScrollableChild
                }
            }
            i--
        }
        return null
    }

    private fun handleInterceptTouchEvent(event: MotionEvent) {
        // A pager with a single page never takes swipes, and returning here leaves it disabled
        // without doing any hit test.
        if (adapter != null && adapter!!.itemCount == 1) {
            isUserInputEnabled = false
            return
        }

        val orientation = orientation

        // The x is mirrored, so with a width of 1080, x 200 tests column 880.
        val scrollableView = getFirstScrollableChild(
            x = width - event.x,
            y = event.y
        )
        val canViewScroll = canViewScroll(scrollableView, orientation, -1.0F) ||
            canViewScroll(scrollableView, orientation, 1.0F)
        // When nothing scrollable is under the finger, including when there is no root group, the
        // swipe goes to the pager.
        if (!canViewScroll)
            isUserInputEnabled = true
        else {
            scrollableView ?: run {
                isUserInputEnabled = true
                return
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = event.x
                    initialY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx: Float = event.x - initialX
                    val dy: Float = event.y - initialY
                    // A move that is mostly vertical hands control back to the pager and lets the
                    // ancestors intercept again.
                    if (abs(dy) > abs(dx)) {
                        isUserInputEnabled = true
                        scrollableView.parent?.requestDisallowInterceptTouchEvent(false)
                    } else if (canViewScroll(scrollableView, orientation, -dx)) {
                        isUserInputEnabled = false
                        scrollableView.parent?.requestDisallowInterceptTouchEvent(true)
                    } else {
                        isUserInputEnabled = true
                        scrollableView.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // The state is updated first so that the base class's intercept decision sees the new
        // isUserInputEnabled value.
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    fun onPageSettled(callback: () -> Unit) {
        // Each call registers one more callback. That callback re-enables input unless the adapter
        // has a single page, and it invokes callback only when its override of a receives position
        // 0.
        registerOnPageChangeCallback(object : NonFinalViewPager2.OnPageChangeCallback() {
            override fun a(position: Int) {
                super.a(position)

                isUserInputEnabled = !(adapter != null && adapter!!.itemCount == 1)


                when (position) {
                    0 -> {
                        callback.invoke()
                    }
                }
            }


        })
    }



    override fun setCurrentItem(item: Int, duration: Long, interpolator: TimeInterpolator, pageSize: Int, onEnd: (() -> Unit)?) {
        // The distance is one pageSize per page: a pageSize of 1080 going from currentItem 2 to
        // item 0 gives -2160, which reaches fakeDragBy negated, for 2160 px in total.
        val pxToDrag: Int = pageSize * (item - currentItem)
        val animator = ValueAnimator.ofInt(0, pxToDrag)
        var previousValue = 0
        val container = this
        animator.addUpdateListener {
            // previousValue makes each frame pass only its step since the last frame, because
            // fakeDragBy takes relative offsets.
            val currentValue = it.animatedValue as Int
            val currentPxToDrag = (currentValue - previousValue).toFloat()
            container.fakeDragBy(-currentPxToDrag)
            previousValue = currentValue
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                container.beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator) {
                container.endFakeDrag()
                onEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.interpolator = interpolator
        animator.duration = duration
        animator.start()
    }

}
