/*
 * View binding for a motor plate in two shapes: variant 0 holds a LinearLayout root with two text
 * views, variant 1 a RelativeLayout root with an image view and one text view. Each constructor
 * fills the alias fields with the same objects as root and sectionOneEt, so callers using either
 * name see the same views. Only the variant 0 shape is built through bind.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class MotorPlateBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup root;
    public final AppCompatTextView sectionOneEt;
    /**
     * Holds a text view in variant 0 but an ImageView in variant 1, which is why it is typed as
     * plain View.
     */
    public final View sectionTwoEt;
    // names other callers give the plate's views; secondSectionTv is set for the plate variant only
    public final ViewGroup rootLayout;
    public final AppCompatTextView firstSectionTv;
    public final AppCompatTextView secondSectionTv;

    public MotorPlateBinding(LinearLayout linearLayout, AppCompatTextView editText, AppCompatTextView editText2) {
        this.variant = 0;
        this.root = linearLayout;
        this.sectionOneEt = editText;
        this.sectionTwoEt = editText2;
        this.rootLayout = linearLayout;
        this.firstSectionTv = editText;
        this.secondSectionTv = editText2;
    }

    public MotorPlateBinding(RelativeLayout relativeLayout, ImageView imageView, AppCompatTextView appCompatTextView) {
        this.variant = 1;
        this.root = relativeLayout;
        this.sectionTwoEt = imageView;
        this.sectionOneEt = appCompatTextView;
        this.rootLayout = relativeLayout;
        this.firstSectionTv = appCompatTextView;
        this.secondSectionTv = null;
    }

    public static MotorPlateBinding bind(View view) {
        // The cast happens before any lookup, so a view that is not a LinearLayout throws
        // ClassCastException even when both children exist.
        LinearLayout linearLayout = (LinearLayout) view;
        int id = ViewIds.motorPlateSectionOneEt;
        AppCompatTextView sectionOne = (AppCompatTextView) CommonUtils.findChildViewById(view, id);
        if (sectionOne != null) {
            id = ViewIds.motorPlateSectionTwoEt;
            AppCompatTextView sectionTwo = (AppCompatTextView) CommonUtils.findChildViewById(view, id);
            if (sectionTwo != null) {
                return new MotorPlateBinding(linearLayout, sectionOne, sectionTwo);
            }
        }
        // id still holds the ID of the lookup that failed, so the message names the first missing
        // view.
        GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final View getRoot() {
        // Returns the same object as root, cast to the class its constructor stored:
        // RelativeLayout for variant 1, LinearLayout for variant 0.
        int i = this.variant;
        if (i != 0) {
            return (RelativeLayout) this.root;
        }
        return (LinearLayout) this.root;
    }
}
