/*
 * Decides, on each intercepted touch, whether the paging container or a nested scrollable view
 * should take a drag. onInterceptTouchEvent walks from the current adapter's top fragment to its
 * binding root. There it uses findScrollableChild to locate the topmost scrollable view under the
 * finger and canScrollInOrientation to test that view in the paging orientation. It then toggles
 * setUserInputEnabled and the child's parent interception flag. touchStartX and touchStartY carry
 * the down position into later move events, while smoothScrollTo runs a separate animated page
 * change with a ValueAnimator.
 */
package ir.elrira.whygoogle.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ir.elrira.whygoogle.fragment.WhyGoogleFragment;

import unnamed.Assertions;
import unnamed.AnimatedContainer;
import unnamed.ActivityHelper;
import unnamed.FragmentAdapter;
import unnamed.IntHolder;
import unnamed.ItemAdapter;
import unnamed.LayoutBinding;
import unnamed.ScrollEndCallback;
import unnamed.ScrollEndListener;
import unnamed.ScrollUpdateListener;

// Swipe container that lets a nested view scroll along the paging orientation before the pages move.
public final class DirectionCareSwipeBackContainer extends AnimatedContainer {

    public DirectionCareSwipeBackContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set only on an ACTION_DOWN that lands on a scrollable nested view; otherwise they keep the
     * previous gesture's values, which ACTION_MOVE then subtracts from.
     */
    public float touchStartX;
    public float touchStartY;

    public static final int HORIZONTAL_ORIENTATION = RecyclerView.HORIZONTAL;

    /**
     * Only the sign of direction matters: signum turns -35.5 into -1 and 0 into 0 before the
     * view's own canScroll check. A null view yields false, and any orientation other than
     * horizontal or vertical hits the unreachable assertion before returning false.
     */
    public static boolean canScrollInOrientation(@Nullable View view, int orientation, float direction) {
        int scrollDirection = (int) Math.signum(direction);
        switch (orientation) {
            case HORIZONTAL_ORIENTATION:
                if (view != null) {
                    return view.canScrollHorizontally(scrollDirection);
                }
                return false;

            case RecyclerView.VERTICAL:
                if (view != null) {
                    return view.canScrollVertically(scrollDirection);
                }
                return false;

            default:
                Assertions.unreachable();
                return false;
        }
    }

    /**
     * Children are scanned from the last index down, so the one drawn on top wins when hit rects
     * overlap. A child that can scroll either way in the paging orientation is returned at once,
     * before its descendants are examined; otherwise the search recurses into it. Returns null for
     * a null group or when nothing under the point scrolls.
     */
    @Nullable
    public final View findScrollableChild(@Nullable ViewGroup viewGroup, float x, float y) {
        if (viewGroup == null)
            return null;

        int paginationOrientation = getOrientation();
        for (int i = viewGroup.getChildCount() - 1; -1 < i; i--) {
            View view = viewGroup.getChildAt(i);
            Rect viewRect = new Rect();
            view.getHitRect(viewRect);
            if (viewRect.contains((int) x, (int) y)) {
                View subChild = view;
                if (canScrollInOrientation(subChild, paginationOrientation, -1f) || canScrollInOrientation(subChild, paginationOrientation, 1f)) {
                    return subChild;
                }
                if (view instanceof ViewGroup) {
                    // Translates the point into the child's coordinate space: with x 150, left 100
                    // and scrollX 20, the child sees x 70.
                    subChild = findScrollableChild((ViewGroup) view, x - view.getLeft() + view.getScrollX(), y - view.getTop() + view.getScrollY());
                    if (subChild != null) {
                        return subChild;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull MotionEvent event) {

        // A single page has nothing to swipe to, so paging is turned off and no nested view is
        // searched; input stays disabled until a later event takes the other branch.
        ItemAdapter adapter = getAdapter();
        if (adapter != null && adapter.getItemCount() == 1) {
            setUserInputEnabled(false);
        } else {

            int orientation = getOrientation();
            float x = event.getX();
            float y = event.getY();

            FragmentAdapter fragmentAdapter = null;
            ItemAdapter currentAdapter = getAdapter();

            if (currentAdapter instanceof FragmentAdapter) {
                fragmentAdapter = (FragmentAdapter) currentAdapter;
            }

            View rootView = null;

            // Each link in this chain may be null; any missing step leaves rootView null, so
            // findScrollableChild returns null and paging is re-enabled below.
            if (fragmentAdapter != null) {
                ActivityHelper activityHelper = fragmentAdapter.activityHelper;
                if (activityHelper != null) {
                    WhyGoogleFragment whyGoogleFragment = activityHelper.getTopFragment();
                    if (whyGoogleFragment != null) {
                        LayoutBinding mainBinding = whyGoogleFragment.getMainBinding();
                        if (mainBinding != null) {
                            rootView = mainBinding.getRoot();
                        }
                    }
                }
            }

            // x and y are in this container's coordinates and are passed to the fragment root
            // unchanged.
            View initialTouchedView = findScrollableChild(rootView instanceof ViewGroup ? (ViewGroup) rootView : null, x, y);

            if (canScrollInOrientation(initialTouchedView, orientation, -1f) || canScrollInOrientation(initialTouchedView, orientation, 1f)) {
                if (initialTouchedView == null) {
                    setUserInputEnabled(true);
                } else {
                    // Prevent swiping when nested view need to be scrolled.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Keeping x and y to intercept swipe later.
                            touchStartX = event.getX();
                            touchStartY = event.getY();
                            break;

                        case MotionEvent.ACTION_MOVE:
                            // dx is the finger's travel since the down event. In the
                            // horizontal-dominant case, -dx feeds canScrollInOrientation, so
                            // dragging right by 60 px (dx 60) asks whether the child can scroll
                            // toward direction -1. If it can, paging is disabled and the child's
                            // parent is told not to intercept; if not, paging resumes.
                            float dx = event.getX() - touchStartX;
                            float dy = event.getY() - touchStartY;

                            // Mostly vertical movement: hand control back to the container.
                            if (Math.abs(dy) > Math.abs(dx)) {
                                setUserInputEnabled(true);
                                ViewParent parent = initialTouchedView.getParent();
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            } else if (canScrollInOrientation(initialTouchedView, orientation, -dx)) {
                                setUserInputEnabled(false);
                                ViewParent parent = initialTouchedView.getParent();
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(true);
                                }
                            } else {
                                setUserInputEnabled(true);
                                ViewParent parent = initialTouchedView.getParent();
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            }
                            break;

                        default:
                            break;
                    }
                }
            } else {
                setUserInputEnabled(true);
            }
        }

        // The superclass still gets every event and makes the actual interception decision, using
        // whichever input state was just set.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void smoothScrollTo(int position, long duration, @NonNull TimeInterpolator interpolator, int orientationMultiplier, @NonNull ScrollEndCallback endListener) {
        // Called only for its side effect: a null interpolator throws NullPointerException here
        // before any animator is built.
        interpolator.getClass();
        // Distance is pages times orientationMultiplier: going from item 2 to 4 with a multiplier
        // of 1080 gives 2160, negated to -2160 when the layout manager is right-to-left.
        int pxToDrag = (position - getCurrentItem()) * orientationMultiplier;
        ValueAnimator animator = ValueAnimator.ofInt(0, pxToDrag * (layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -1 : 1));
        // A fresh holder per animation, shared with the update listener; the end listener receives
        // the caller's callback.
        IntHolder previousValue = new IntHolder();
        animator.addUpdateListener(new ScrollUpdateListener(previousValue, this));
        animator.addListener(new ScrollEndListener(this, endListener));
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.start();
    }
}
