/*
 * Holds the views of a layout whose RelativeLayout root has a single required text child, built by
 * one of three static binders that look that child up by id and fail if it is missing. The root
 * also serves as container, and the one text view is exposed under five field names, so each of
 * them reaches the same view. kind records which binder built the object and does not change what
 * getRoot returns.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class ButtonStatusBinding implements ViewBinding {
    /**
     * 0, 1 or 2 for bindButtonText, bindButtonTextAlt and bindStatus respectively.
     */
    public final int kind;
    public final RelativeLayout root;
    public final RelativeLayout container;
    public final AppCompatTextView buttonText;
    // names other callers give the text view
    public final AppCompatTextView buttonTv;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView titleText;
    public final AppCompatTextView titleTv;

    public ButtonStatusBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, AppCompatTextView appCompatTextView, int kind) {
        this.kind = kind;
        this.root = relativeLayout;
        this.container = relativeLayout2;
        this.buttonText = appCompatTextView;
        this.buttonTv = appCompatTextView;
        this.tvTitle = appCompatTextView;
        this.titleText = appCompatTextView;
        this.titleTv = appCompatTextView;
    }

    /**
     * The given view is cast to RelativeLayout, so any other view type throws ClassCastException.
     * A missing buttonTextTv child is reported through throwNullPointer with its resource name.
     */
    public static ButtonStatusBinding bindButtonText(View view) {
        RelativeLayout relativeLayout = (RelativeLayout) view;
        int i = ViewIds.buttonTextTv;
        AppCompatTextView appCompatTextView = (AppCompatTextView) CommonUtils.findChildViewById(view, i);
        if (appCompatTextView != null) {
            return new ButtonStatusBinding(relativeLayout, relativeLayout, appCompatTextView, 0);
        }
        GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Same lookup as bindButtonText; the only difference is kind 1.
     */
    public static ButtonStatusBinding bindButtonTextAlt(View view) {
        RelativeLayout relativeLayout = (RelativeLayout) view;
        int i = ViewIds.buttonTextTv;
        AppCompatTextView appCompatTextView = (AppCompatTextView) CommonUtils.findChildViewById(view, i);
        if (appCompatTextView != null) {
            return new ButtonStatusBinding(relativeLayout, relativeLayout, appCompatTextView, 1);
        }
        GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Binds a layout whose text child has the id statusTv, and records kind 2.
     */
    public static ButtonStatusBinding bindStatus(View view) {
        RelativeLayout relativeLayout = (RelativeLayout) view;
        int i = ViewIds.statusTv;
        AppCompatTextView appCompatTextView = (AppCompatTextView) CommonUtils.findChildViewById(view, i);
        if (appCompatTextView != null) {
            return new ButtonStatusBinding(relativeLayout, relativeLayout, appCompatTextView, 2);
        }
        GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final View getRoot() {
        int i = this.kind;
        return this.root;
    }
}
