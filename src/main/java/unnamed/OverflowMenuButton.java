/*
 * Image button that opens its presenter's overflow menu when clicked. Construction applies the
 * action-overflow button style, makes the view clickable, focusable, visible and enabled, uses the
 * content description as tooltip text, and attaches a touch listener built around the view.
 * setFrame keeps the background's ripple hotspot square around the padded centre.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

public final class OverflowMenuButton extends AppCompatImageView implements r6 {

    public final OverflowMenuPresenter presenter;

    public OverflowMenuButton(OverflowMenuPresenter overflowMenuPresenter, Context context) {
        super(context, null, exoPlayerControlViewStyle.actionOverflowButtonStyle);
        this.presenter = overflowMenuPresenter;
        setClickable(true);
        setFocusable(true);
        setVisibility(0);
        setEnabled(true);
        TextWatcherUtils.setTooltipText(this, getContentDescription());
        setOnTouchListener(new OverflowTouchListener(this, this));
    }

    @Override // unnamed.r6
    public final boolean b() {
        return false;
    }

    @Override // unnamed.r6
    public final boolean a() {
        return false;
    }

    // Keeps the background's touch hotspot a square centred on the padded content.
    @Override
    public final boolean setFrame(int i, int i2, int i3, int i4) {
        boolean frame = super.setFrame(i, i2, i3, i4);
        Drawable drawable = getDrawable();
        Drawable background = getBackground();
        if (!(drawable == null || background == null)) {
            int width = getWidth();
            int height = getHeight();
            // Example: a 100x60 view with left padding 10 and no other padding gives a half-side
            // of 50 and a centre of (55, 30), so the hotspot bounds are (5, -20, 105, 80).
            int max = Math.max(width, height) / 2;
            int horizontalPadding = getPaddingLeft() - getPaddingRight();
            int verticalPadding = getPaddingTop() - getPaddingBottom();
            int centerX = (width + horizontalPadding) / 2;
            int centerY = (height + verticalPadding) / 2;
            background.setHotspotBounds(centerX - max, centerY - max, centerX + max, centerY + max);
        }
        return frame;
    }

    @Override
    public final boolean performClick() {
        // If an attached click listener already handled the click, the menu is not shown.
        // Otherwise the click sound plays and the presenter shows the menu. In both cases the
        // click is reported as handled.
        if (super.performClick()) {
            return true;
        }
        playSoundEffect(0);
        this.presenter.showOverflowMenu();
        return true;
    }
}
