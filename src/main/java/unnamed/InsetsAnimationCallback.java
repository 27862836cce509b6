/*
 * Keeps a view visually in place while window insets animate, and passes each frame to an
 * AnimationHost. onPrepare records the view's screen Y before the layout change, onStart offsets
 * the view by the gap to its new Y, onProgress forwards the frame's insets and running animations
 * to the host, and onEnd removes the offset. All four callbacks share a map from each platform
 * animation to its AnimationControl; an entry is created on first sight and dropped in onEnd.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    /**
     * Read-only view over runningAnimations. It is created once and then reused, so it always
     * shows the current frame's contents.
     */
    public List<AnimationControl> unmodifiableAnimations;
    /**
     * Key is the platform animation object; it lives from the first callback for an animation
     * until onEnd.
     */
    public final HashMap<WindowInsetsAnimation, AnimationControl> animationMap;
    public final AnimationHost host;
    public ArrayList<AnimationControl> runningAnimations;

    public InsetsAnimationCallback(AnimationHost animationHost) {
        // Mode 0 is the platform's DISPATCH_MODE_STOP, so the animation is not dispatched further
        // down to child views.
        super(0);
        this.animationMap = new HashMap<>();
        this.host = animationHost;
    }

    /**
     * Looks up the control for an animation, or creates one with zero values and stores it, so
     * each callback can call this without checking first.
     */
    public final AnimationControl getOrCreateAnimation(WindowInsetsAnimation windowInsetsAnimation) {
        AnimationControl control = this.animationMap.get(windowInsetsAnimation);
        if (control == null) {
            control = new AnimationControl(0, null, 0L);
            if (Build.VERSION.SDK_INT >= 30) {
                control.callback = new InsetsAnimationWrapper(windowInsetsAnimation);
            }
            this.animationMap.put(windowInsetsAnimation, control);
        }
        return control;
    }

    @Override // android.view.WindowInsetsAnimation.Callback
    public final void onEnd(WindowInsetsAnimation windowInsetsAnimation) {
        AnimationHost animationHost = this.host;
        // Fetches or creates the entry only so the removal below always finds it.
        getOrCreateAnimation(windowInsetsAnimation);
        View view = (View) animationHost.view;
        // Clears the offset applied in onStart, now that the layout has reached its final
        // position.
        view.setTranslationY(0.0f);
        this.animationMap.remove(windowInsetsAnimation);
    }

    @Override // android.view.WindowInsetsAnimation.Callback
    public final void onPrepare(WindowInsetsAnimation windowInsetsAnimation) {
        AnimationHost animationHost = this.host;
        getOrCreateAnimation(windowInsetsAnimation);
        View view = (View) animationHost.view;
        // Reuses the host's buffer for each location read, so no array is allocated per callback.
        int[] location = (int[]) animationHost.locationBuffer;
        view.getLocationOnScreen(location);
        // The Y position before the insets change; onStart compares against it.
        animationHost.startY = location[1];
    }

    @Override // android.view.WindowInsetsAnimation.Callback
    public final WindowInsets onProgress(WindowInsets windowInsets, List<WindowInsetsAnimation> list) {
        ArrayList<AnimationControl> running = this.runningAnimations;
        // The list is allocated on the first frame and cleared on later ones, so the read-only
        // view stays valid.
        if (running == null) {
            running = new ArrayList<>(list.size());
            this.runningAnimations = running;
            List<AnimationControl> unmodifiableList = Collections.unmodifiableList(running);
            this.unmodifiableAnimations = unmodifiableList;
        } else {
            running.clear();
        }
        // Walks from the last to the first, so runningAnimations holds the animations in reverse
        // of the platform's order.
        for (int index = list.size() - 1; index >= 0; index--) {
            WindowInsetsAnimation windowInsetsAnimation = list.get(index);
            AnimationControl orCreateAnimation = getOrCreateAnimation(windowInsetsAnimation);
            // Copies the platform's current fraction into the control before the host reads it.
            orCreateAnimation.callback.setFraction(windowInsetsAnimation.getFraction());
            this.runningAnimations.add(orCreateAnimation);
        }
        AnimationHost animationHost = this.host;
        // Wraps the frame's insets once; the same object goes to the host and becomes the returned
        // insets.
        InsetsCompat of = InsetsCompat.of(null, windowInsets);
        animationHost.dispatchProgress(of, this.unmodifiableAnimations);
        return of.toWindowInsets();
    }

    @Override // android.view.WindowInsetsAnimation.Callback
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation windowInsetsAnimation, WindowInsetsAnimation.Bounds bounds) {
        AnimationHost animationHost = this.host;
        getOrCreateAnimation(windowInsetsAnimation);
        InsetsValue lowerBound = InsetsValue.of(bounds.getLowerBound());
        InsetsValue upperBound = InsetsValue.of(bounds.getUpperBound());
        View view = (View) animationHost.view;
        int[] location = (int[]) animationHost.locationBuffer;
        view.getLocationOnScreen(location);
        int screenY = location[1];
        // Worked example: a view at Y 1500 before and Y 900 after gets a translation of 600, so it
        // starts where it was and animates from there.
        animationHost.translationY = animationHost.startY - screenY;
        view.setTranslationY(animationHost.translationY);
        AnimationBounds.ensureInit();
        // Returns bounds rebuilt from the given lower and upper bounds, so the range is unchanged.
        return AnimationBounds.createBounds(lowerBound.toInsets(), upperBound.toInsets());
    }
}
