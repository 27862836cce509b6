/*
 * Inflates the about-us fragment layout into a FragmentAboutUsBinding through a shared INSTANCE,
 * which is called as a three-argument function with an inflater, a parent and an attach flag.
 * invoke inflates the layout without attaching it and adds the result to the parent itself if
 * asked. It then checks every required child id in a fixed order and builds the binding from the
 * root and six of those children. The other children are checked for presence only and are not
 * kept. If any child is absent, the error message carries the resource name of the first missing
 * id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

public final class AboutUsBindingInflater extends InflaterReference implements ThreeArgFunction {
    /**
     * Built with arity 3, the binding class, the method name and a JVM signature string. The
     * signature spells out inflate(LayoutInflater, ViewGroup, boolean) returning
     * FragmentAboutUsBinding, which matches the three casts at the top of invoke.
     */
    public static final AboutUsBindingInflater INSTANCE = new AboutUsBindingInflater(3, FragmentAboutUsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/app/databinding/FragmentAboutUsBinding;", 0);

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        LayoutInflater inflater = (LayoutInflater) object;
        ViewGroup parent = (ViewGroup) object2;
        // Unboxing the third argument means a null flag throws NullPointerException before
        // anything is inflated.
        boolean attachToParent = (Boolean) object3;
        // getClass() serves only as a null check: a null inflater fails here with
        // NullPointerException.
        inflater.getClass();
        // Passing the parent with attachToRoot false lets the inflater use it for the root's
        // layout parameters, and attaching is left to the next step. With a null parent and
        // attachToParent true, addView throws NullPointerException.
        View view = inflater.inflate(R.layout.fragment_about_us, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // each required child is looked up in turn; the first missing one is reported
        int viewId = ViewIds.contactUsLl;
        // viewId is set before each lookup, so when a check fails it still holds the id that was
        // not found. The error message at the end depends on this ordering.
        if ((LinearLayout) CommonUtils.findChildViewById(view, viewId) != null) {
            viewId = ViewIds.contactUsTitleTv;
            if ((AppCompatTextView) CommonUtils.findChildViewById(view, viewId) != null) {
                viewId = ViewIds.emailIv;
                AppCompatImageView emailIv = (AppCompatImageView) CommonUtils.findChildViewById(view, viewId);
                if (emailIv != null) {
                    viewId = ViewIds.instagramIv;
                    AppCompatImageView instagramIv = (AppCompatImageView) CommonUtils.findChildViewById(view, viewId);
                    if (instagramIv != null) {
                        viewId = ViewIds.logoIv;
                        if ((AppCompatImageView) CommonUtils.findChildViewById(view, viewId) != null) {
                            viewId = ViewIds.phoneIv;
                            AppCompatImageView phoneIv = (AppCompatImageView) CommonUtils.findChildViewById(view, viewId);
                            if (phoneIv != null) {
                                viewId = ViewIds.storyTitleTv;
                                if ((AppCompatTextView) CommonUtils.findChildViewById(view, viewId) != null) {
                                    viewId = ViewIds.storyTv;
                                    if ((AppCompatTextView) CommonUtils.findChildViewById(view, viewId) != null) {
                                        viewId = ViewIds.targetTitleTv;
                                        if ((AppCompatTextView) CommonUtils.findChildViewById(view, viewId) != null) {
                                            viewId = ViewIds.targetTv;
                                            if ((AppCompatTextView) CommonUtils.findChildViewById(view, viewId) != null) {
                                                viewId = ViewIds.telegramIv;
                                                AppCompatImageView telegramIv = (AppCompatImageView) CommonUtils.findChildViewById(view, viewId);
                                                if (telegramIv != null) {
                                                    viewId = ViewIds.twitterIv;
                                                    AppCompatImageView twitterIv = (AppCompatImageView) CommonUtils.findChildViewById(view,
                                                            viewId);
                                                    if (twitterIv != null) {
                                                        viewId = ViewIds.versionTv;
                                                        AppCompatTextView versionTv = (AppCompatTextView) CommonUtils.findChildViewById(view,
                                                                viewId);
                                                        if (versionTv != null) {
                                                            viewId = ViewIds.visionTitleTv;
                                                            if ((AppCompatTextView) CommonUtils.findChildViewById(view, viewId) != null) {
                                                                viewId = ViewIds.visionTv;
                                                                if ((AppCompatTextView) CommonUtils.findChildViewById(view, viewId) != null) {
                                                                    // The root is cast to NestedScrollView, so a layout
                                                                    // whose root is another view type throws
                                                                    // ClassCastException here.
                                                                    return new FragmentAboutUsBinding((NestedScrollView) view, emailIv,
                                                                            instagramIv, phoneIv, telegramIv, twitterIv, versionTv);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the failing id into
        // its full resource name for the message.
        GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        // Only reached if the preceding call returns instead of throwing.
        return null;
    }

    /**
     * Passes all five values unchanged to InflaterReference.
     */
    public AboutUsBindingInflater(int n, Class clazz, String string2, String string3, int n2) {
        super(n, clazz, string2, string3, n2);
    }
}
