/*
 * A RatingBar that runs a theme check, then passes its attributes to a RatingBarBitmapHelper. Once
 * that helper holds a sample tile bitmap, the bar widens its measured width to one tile per star.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

public final class BitmapRatingBar extends RatingBar {
    public final RatingBarBitmapHelper bitmapHelper;

    public BitmapRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, AttrIds.ratingBarStyle);
        ThemeChecker.checkTheme(this, getContext());
        RatingBarBitmapHelper helper = new RatingBarBitmapHelper(0, this);
        this.bitmapHelper = helper;
        helper.loadFromAttributes(attrs, AttrIds.ratingBarStyle);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap bitmap = (Bitmap) this.bitmapHelper.sampleTile;
        if (bitmap != null) {
            // Example: 5 stars and a 24px tile request 120px, resolved against the width spec. The
            // height keeps what the superclass measured.
            setMeasuredDimension(View.resolveSizeAndState(getNumStars() * bitmap.getWidth(), widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}
