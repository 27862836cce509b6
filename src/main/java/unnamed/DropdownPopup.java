/*
 * Contract for a popup that shows adapter items and tracks a selected position, title, background,
 * size and offsets, so callers can drive it without knowing the concrete popup.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface DropdownPopup {
    void dismiss();

    Drawable getBackground();

    int getHeight();

    int getSelectedPosition();

    CharSequence getTitle();

    boolean isShowing();

    void setAdapter(ListAdapter listAdapter);

    void setBackground(Drawable drawable);

    void setBounds(int first, int second);

    void setHorizontalOffset(int offset);

    void setSelection(int position);

    void setTitle(CharSequence charSequence);

    void setVerticalOffset(int offset);
}
