/*
 * Runs once an animation ends: fires the click listener of the holder's ClickHandler on the
 * holder's view, if one is set, then resets the view's alpha to 1 and its horizontal translation
 * to 0, and applies the stored height through its layout params.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class AnimationEndListener extends AnimatorListenerAdapter {

    public final ExpandHolder owner;
    public final ViewGroup.LayoutParams layoutParams;
    public final int targetHeight;

    public AnimationEndListener(ExpandHolder holder, ViewGroup.LayoutParams params, int height) {
        this.owner = holder;
        this.layoutParams = params;
        this.targetHeight = height;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ExpandHolder holder = this.owner;
        ClickState clickState = holder.state;
        View view = holder.view;

        // The cast requires the state's handler to be a ClickHandler; any other object throws
        // ClassCastException here.
        ClickHandler handler = (ClickHandler) clickState.handler;
        View.OnClickListener listener = handler.getClickListener();

        if (listener != null) {
            listener.onClick(view);
        }

        view.setAlpha(1.0F);
        view.setTranslationX(0.0F);
        this.layoutParams.height = this.targetHeight;
        view.setLayoutParams(this.layoutParams);
    }
}
