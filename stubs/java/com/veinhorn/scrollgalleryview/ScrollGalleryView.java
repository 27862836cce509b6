package com.veinhorn.scrollgalleryview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import k8.d_2;
import p8.a_2;

/**
 * Stand-in for ScrollGalleryView (com.veinhorn.scrollgalleryview, not served), under the
 * shortened member names the app calls: a horizontal row of images loaded with Glide, each as
 * wide and high as the settings' thumbnail size.
 */
public class ScrollGalleryView extends HorizontalScrollView {
    private final LinearLayout row;

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    /** Starts building the gallery shown in the given view. */
    public static Builder q(ScrollGalleryView view) {
        return new Builder(view);
    }

    public static final class Builder {
        private final ScrollGalleryView view;
        private d_2 settings;

        Builder(ScrollGalleryView view) {
            this.view = view;
        }

        /** Sets the gallery settings. */
        public Builder b(d_2 settings) {
            this.settings = settings;
            return this;
        }

        /** Adds one image. */
        public Builder a(a_2 media) {
            ImageView image = new ImageView(view.getContext());
            int size = settings == null ? LinearLayout.LayoutParams.WRAP_CONTENT : settings.thumbnailSize;
            view.row.addView(image, new LinearLayout.LayoutParams(size, size));
            Glide.with(image).load(media.url).into(image);
            return this;
        }

        public ScrollGalleryView build() {
            return view;
        }
    }
}
