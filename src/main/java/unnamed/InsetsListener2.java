/*
 * Passes each window-inset update to BaseInAppPaymentFragment.applyImeInsets, together with the
 * views and starting paddings captured at construction. The fields are final, but the IntHolder
 * and the int array are passed by reference. Any change the handler makes to their contents
 * therefore persists into later callbacks.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.elrira.ghabzino.ui.customView.FixedSwipeRefreshLayout;
import ir.elrira.ghabzino.ui.fragment.inAppPayment.BaseInAppPaymentFragment;

public final class InsetsListener2 implements InsetsCallback {
    public final IntHolder startBottomPadding;
    public final RecyclerView recyclerView;
    public final int[] ref;
    public final FixedSwipeRefreshLayout swipeRefreshLayout;
    public final int startTopPadding;
    public final int startLeftPadding;
    public final InitState initialPadding;

    public InsetsListener2(RecyclerView recyclerView, int[] ref, FixedSwipeRefreshLayout swipeRefreshLayout, IntHolder startBottomPadding, int startTopPadding, int startLeftPadding, InitState initialPadding) {
        this.startBottomPadding = startBottomPadding;
        this.recyclerView = recyclerView;
        this.ref = ref;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.startTopPadding = startTopPadding;
        this.startLeftPadding = startLeftPadding;
        this.initialPadding = initialPadding;
    }

    @Override
    public final WindowInsetsData onApplyInsets(View view, WindowInsetsData insets) {
        int leftPadding = this.startLeftPadding;
        InitState initState = this.initialPadding;
        return BaseInAppPaymentFragment.applyImeInsets(startBottomPadding, recyclerView, ref, swipeRefreshLayout, startTopPadding, leftPadding, initState, view, insets);
    }
}
