/*
 * Handles list item clicks in one of two ways, selected by kind. Kind 0 passes the clicked
 * position to a dialog's click listener and then dismisses the dialog unless its params ask to
 * keep it open. Any other kind treats the click as a day on a MaterialCalendarGridView.
 * Out-of-range positions and days that fail the calendar's check are ignored. Otherwise the day is
 * passed on, each SelectionListener is told of the new selection, and the adapters of the
 * calendar's RecyclerViews are refreshed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendarGridView;

import java.util.Iterator;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    /**
     * primary and secondary change meaning with kind: DialogParams and DialogController for kind
     * 0, a pager adapter and the calendar grid for any other kind.
     */
    public final Object primary;
    public final int kind;
    public final Object secondary;

    public ItemClickHandler(int n, Object value, Object other) {
        this.kind = n;
        this.primary = value;
        this.secondary = other;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int kindArg = this.kind;
        Object primaryArg = this.primary;
        Object secondaryArg = this.secondary;
        switch (kindArg) {
            case 0: {
                DialogParams params = (DialogParams)primaryArg;
                DialogInterface.OnClickListener clickListener = params.onClickListener;
                DialogController controller = (DialogController)secondaryArg;
                clickListener.onClick(controller.dialog, position);
                // The listener runs first, so it is called while the dialog is still showing.
                if (!params.keepOpenOnClick) {
                    controller.dialog.dismiss();
                }

                return;
            }
            default: {
                MaterialCalendarGridView grid;
                grid = (MaterialCalendarGridView)secondaryArg;
                com.google.android.material.datepicker.o monthAdapter = grid.a();
                com.google.android.material.datepicker.p pagerAdapter;
                // The range check is inclusive: a position equal to either bound goes on, and
                // anything before or after it returns with no change.
                if (position < monthAdapter.a() || position > monthAdapter.c()) {
                    return;
                }

                pagerAdapter = (com.google.android.material.datepicker.p)primaryArg;
                com.google.android.material.datepicker.i dayListener;
                dayListener = pagerAdapter.f;
                long day = grid.a().getItem(position);
                com.google.android.material.datepicker.l calendar;
                calendar = dayListener.a;
                if (!calendar.d.c.T(day)) {
                    return;
                }

                calendar.c.m0(day);
                Iterator listeners = calendar.a.iterator();

                RecyclerView recyclerView;
                while (listeners.hasNext()) {
                    SelectionListener listener;
                    listener = (SelectionListener)listeners.next();
                    // Every listener gets the selection as read after the new day was applied.
                    listener.onSelectionChanged(calendar.c.b0());
                }

                recyclerView = calendar.m_2;
                recyclerView.getAdapter().f();
                recyclerView = calendar.j;
                // j is checked for null before use; m_2 is used directly.
                if (recyclerView != null) {
                    recyclerView.getAdapter().f();
                }

                return;
            }
        }
    }
}
