package com.alirezabdn.whyfinal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Stand-in for the whyfinal library's NonFinalViewPager2 (com.alirezabdn.whyfinal, not served), a
 * ViewPager2 that may be extended. androidx's ViewPager2 is final, so this view holds one and hands
 * it every call.
 */
public class NonFinalViewPager2 extends FrameLayout implements PagerView {
    private final ViewPager2 pager;

    public NonFinalViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Page events; a(position) is ViewPager2's onPageSelected.
     */
    public abstract static class OnPageChangeCallback {
        public void a(int position) {
        }
    }

    public void registerOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                callback.a(position);
            }
        });
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return pager.getAdapter();
    }

    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        pager.setAdapter(adapter);
    }

    public int getOrientation() {
        return pager.getOrientation();
    }

    @Override
    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        pager.setCurrentItem(item, smoothScroll);
    }

    public boolean isUserInputEnabled() {
        return pager.isUserInputEnabled();
    }

    public void setUserInputEnabled(boolean enabled) {
        pager.setUserInputEnabled(enabled);
    }

    public boolean beginFakeDrag() {
        return pager.beginFakeDrag();
    }

    public boolean fakeDragBy(float offsetPx) {
        return pager.fakeDragBy(offsetPx);
    }

    public boolean endFakeDrag() {
        return pager.endFakeDrag();
    }
}
