package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of activity_base: the insider content goes into contentContainer, the error views show
 * when there is no network, and splashOverlay covers everything until the content is loaded. The
 * root is both mainRl and backgroundView.
 */
public final class ActivityBaseBinding implements ViewBinding {
    public final RelativeLayout root;
    public final FrameLayout contentContainer;
    public final RelativeLayout mainRl;
    public final RelativeLayout backgroundView;
    public final AppCompatTextView tryAgainImage;
    public final RelativeLayout noNetworkLayout;
    public final ProgressBar loadingView;
    public final AppCompatImageView noNetworkImage;
    public final ButtonViewBinding retryButton;
    public final RelativeLayout splashOverlay;

    public ActivityBaseBinding(RelativeLayout root, FrameLayout contentContainer, RelativeLayout mainRl,
            AppCompatTextView tryAgainImage, RelativeLayout noNetworkLayout, ProgressBar loadingView,
            AppCompatImageView noNetworkImage, ButtonViewBinding retryButton, RelativeLayout splashOverlay) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.mainRl = mainRl;
        this.backgroundView = mainRl;
        this.tryAgainImage = tryAgainImage;
        this.noNetworkLayout = noNetworkLayout;
        this.loadingView = loadingView;
        this.noNetworkImage = noNetworkImage;
        this.retryButton = retryButton;
        this.splashOverlay = splashOverlay;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivityBaseBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutIds.activity_base, null, false);
        RelativeLayout root = (RelativeLayout) view;
        return new ActivityBaseBinding(root,
                (FrameLayout) ViewBindings.findChildViewById(view, ViewIds.activityLayoutContainerFl), root,
                (AppCompatTextView) ViewBindings.findChildViewById(view, ViewIds.errorMessageTv),
                (RelativeLayout) ViewBindings.findChildViewById(view, ViewIds.errorRl),
                (ProgressBar) ViewBindings.findChildViewById(view, ViewIds.loadingProgressBar),
                (AppCompatImageView) ViewBindings.findChildViewById(view, ViewIds.logoIv),
                ButtonViewBinding.bind(ViewBindings.findChildViewById(view, ViewIds.retryBtnComponent)),
                (RelativeLayout) ViewBindings.findChildViewById(view, ViewIds.splashOverlay));
    }
}
